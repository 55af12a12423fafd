package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.solberel.fruitcandyblast.c.ContactHandler;
import java.util.ArrayList;
import java.util.Random;

/**
 * Screen that runs the ball board. The ball, sprite, obstacle and particle lists are static, so
 * every instance and any other class share them and see each other's changes.
 */
public class BallBoard extends BaseScreen {

    public static ArrayList<ParticleFxList> activeParticles;
    public static boolean useAllColors;
    public static boolean blueBallLocked;
    public static ArrayList<BodySprite> obstacles;
    public static ArrayList<BodyRenderer> sprites;
    public static ArrayList<BallSprite> selectedBalls;
    public static ArrayList<BallSprite> balls;
    public static com.badlogic.gdx.graphics.g2d.k regionTitle;
    public static com.badlogic.gdx.graphics.g2d.k greenBallHighlight, redBallHighlight, blueBallHighlight, regionLight;
    public com.badlogic.gdx.graphics.g2d.k panelSprite;
    public com.badlogic.gdx.graphics.g2d.k ballOverlay;

    public com.badlogic.gdx.graphics.g2d.k activeColorBall;

    public com.badlogic.gdx.graphics.g2d.k yellowBallTexture;
    public com.badlogic.gdx.graphics.g2d.k blueTargetTexture;
    public com.badlogic.gdx.graphics.g2d.k bombCandySprite;
    public com.badlogic.gdx.graphics.g2d.k greenBallTexture2;
    public com.badlogic.gdx.graphics.g2d.k background;
    public com.badlogic.gdx.graphics.g2d.k backdrop;
    public com.badlogic.gdx.graphics.g2d.k tileRegion;
    private Body rightWallBody;
    public com.badlogic.gdx.graphics.g2d.k greenTargetTexture;
    private Body cursorBody;
    public com.badlogic.gdx.graphics.g2d.k gridSprite;
    private Body leftWallBody;
    public com.badlogic.gdx.graphics.g2d.k backgroundTexture;
    public com.badlogic.gdx.graphics.g2d.k fishSprite;
    public com.badlogic.gdx.graphics.g2d.k actionButton;
    public com.badlogic.gdx.graphics.g2d.k backgroundSprite;
    private Body[] columnBodies;
    private Body bottomBody;
    ArrayList<com.badlogic.gdx.math.a_2> points;
    private World physicsWorld;
    private ArrayList<BodySpriteDrawer> animationList;
    private ArrayList<SpriteMover> dropList;
    private ContactHandler levelData;
    private Random random;
    int comboCount;
    private ArrayList<FadingSprite> cages;
    private boolean isLocked;
    private boolean fired;
    private boolean canSpawnMud;
    private boolean cp;
    private int idleCounter;
    private boolean isCellSelected;
    private com.badlogic.gdx.utils.a_2<BodyGroup> effectsPool;
    private boolean boardLocked;
    private boolean boardDirty;
    private boolean ballsFalling;
    private boolean isDropping;
    private boolean isAnimating;
    private boolean pendingCheck;
    private boolean isBusy;
    private ArrayList<DualSprite> iceBlocks;
    private int cellCount;

    // grows a group of touching same-tag balls from each special ball; a group of three or more arms it
    private void markSpecialMatches()
     {

        if (BallBoard.balls.size() > 0)
               {

               ArrayList<BallSprite> testBalls = new ArrayList();
               testBalls.clear();
               // frozen is the visited mark for one group search. It is cleared here and again
               // after each seed, so a ball taken into one special ball's group can still join the
               // next one's.
               for (int i= 0; i < BallBoard.balls.size(); i++)
               BallBoard.balls.get(i).frozen = false;
               for (int i = 0; i < BallBoard.balls.size();  i++)
               {
               // Non-special balls seed nothing and leave testBalls empty, so both size checks
               // below do nothing for them.
               testBalls.clear();
               if (BallBoard.balls.get(i).special)
               {
               testBalls.add(BallBoard.balls.get(i));
               BallBoard.balls.get(i).frozen = true;
               }
   
               // Indexed loops rather than iterators, because balls added to testBalls during the
               // scan must be visited in the same pass. l < testBalls.size() is read again on
               // every step, so the group keeps growing until no unfrozen same-tag ball is in
               // reach. An iterator loop would throw ConcurrentModificationException on the add.
               for (int j = 0; j < testBalls.size();  j++)
               {
                  for (int l = 0; l < testBalls.size(); l++)
                  {
                     for (int m = 0; m < BallBoard.balls.size(); m++)
                     {
                     float fDist1 = (float) (Math.sqrt(((BallBoard.balls.get(m).body.e().a - testBalls.get(l).body.e().a) * (BallBoard.balls.get(m).body.e().a - testBalls.get(l).body.e().a)) + ((BallBoard.balls.get(m).body.e().b - testBalls.get(l).body.e().b) * (BallBoard.balls.get(m).body.e().b - testBalls.get(l).body.e().b))));
                     // A ball is a neighbour when the Euclidean distance between the (a, b) values
                     // of e(), times 100, is at most 61. For balls from spawnBall, with radius
                     // 0.28, touching centres are 0.56 apart, so 61 leaves 0.05 of slack.
                     if (testBalls.get(l).body.f() == BallBoard.balls.get(m).body.f() && fDist1 * 100 <= 61.0f && BallBoard.balls.get(m).frozen == false)
                     {
                     testBalls.add(BallBoard.balls.get(m));
                     BallBoard.balls.get(m).frozen = true;
                     }
                     }
                  }
               }
               // Only special members of the group get hasBomb; ordinary members are left as they
               // are.
               if (testBalls.size() >= 3)
               {
                  for (int q = 0; q < testBalls.size(); q++)
                  {
                     for (int s = 0; s < BallBoard.balls.size(); s++)
                     {
                     if (testBalls.get(q).equals(BallBoard.balls.get(s)))
                     {
                        if (BallBoard.balls.get(s).special)
                        BallBoard.balls.get(s).hasBomb = true;
                     }
                     }

                  }

               }

               // A group smaller than three clears hasBomb again, so a special ball loses the flag
               // once its same-tag neighbours are gone.
               if (testBalls.size() < 3)
               {
                  for (int q = 0; q < testBalls.size(); q++)
                   {
                     for (int s = 0; s < BallBoard.balls.size(); s++)
                     {
                     if (testBalls.get(q).equals(BallBoard.balls.get(s)))
                     {
                        if (BallBoard.balls.get(s).special)
                        BallBoard.balls.get(s).hasBomb = false;
                     }
                     }
                  }
               }
               for (int o = 0; o < BallBoard.balls.size(); o++)
               BallBoard.balls.get(o).frozen = false;
            }

        }
     }
     /**
      * Marks each obstacle within 0.73 (73 after scaling by 100) of balls[i] as active. i must be
      * a valid index into balls, and obstacles are never set inactive here.
      */
     private void activateNearbyObstacles(int i)
     {
        for (int j = 0; j < obstacles.size(); j++) // obstacles close to the ball become active
        { 
          float fDist1 = (float) (Math.sqrt(((BallBoard.balls.get(i).body.e().a - obstacles.get(j).body.e().a) * (BallBoard.balls.get(i).body.e().a - obstacles.get(j).body.e().a)) + (BallBoard.balls.get(i).body.e().b - obstacles.get(j).body.e().b) * (BallBoard.balls.get(i).body.e().b - obstacles.get(j).body.e().b)));
          if (fDist1 * 100 <= 73.0f)
              obstacles.get(j).active = true;
        }
     }
     private void updateCageBlock()
     {
     
        // Runs only when canSpawnMud; otherwise isBusy keeps its old value. isBusy ends false if
        // some selected ball is within 0.61 of a cage, and true otherwise, including when nothing
        // is selected.
        if (canSpawnMud)
        {
         boolean cellLocked = false;
         for (int j = 0; j < selectedBalls.size(); j++) // any selected ball next to a cage
         {
         for (int i = 0; i < cages.size(); i++)
         {
            float fDist1 = (float) (Math.sqrt(((selectedBalls.get(j).body.e().a - cages.get(i).body.e().a) * (selectedBalls.get(j).body.e().a - cages.get(i).body.e().a)) + ((selectedBalls.get(j).body.e().b - cages.get(i).body.e().b) * (selectedBalls.get(j).body.e().b - cages.get(i).body.e().b))));
            if (fDist1 * (float) 100 <= 61.0f)
            {
               cellLocked = true;
               // break leaves only the cage loop. The outer loop goes on, which cannot change the
               // result because cellLocked is never reset.
               break;
            }
         }

         }

         if (cellLocked)
            isBusy = false;
         else
            isBusy = true;
         }
     }
     /**
      * k must be a valid index into balls. Each level marker whose tag equals the ball's f() gets
      * a particle and, while not completed, one fewer remaining. Two markers with the same tag
      * both count.
      */
     private void spawnCollectEffect(int k)
     {
     
         for (int i = 0; i < LevelMapScreen.levelMarkers.size(); i++) 
         { 
         if (LevelMapScreen.levelMarkers.get(i).tag == BallBoard.balls.get(k).body.f())
         {
            // The ball's e() values times 100 match the scale spawnBall divides by. The start is
            // offset by a third of the region's n() and half of its h().
            activeParticles.add(new ParticleFxList(BallBoard.balls.get(k).body.e().a * (float) 100 - LevelMapScreen.levelMarkers.get(i).region.n() / 3.0f, BallBoard.balls.get(k).body.e().b * (float) 100 - LevelMapScreen.levelMarkers.get(i).region.h() / 2.0f, 0.7f, (LevelMapScreen.levelMarkers.get(i).region), LevelMapScreen.levelMarkers.get(i).targetX - 5.0f, LevelMapScreen.levelMarkers.get(i).targetY - 10.0f));
            if (!LevelMapScreen.levelMarkers.get(i).completed)
               LevelMapScreen.levelMarkers.get(i).remaining--;
         }
         }
     
     }
     // decides whether the selected balls form an accepted shape around the first one
     private boolean checkSelectionShape()
     {
     
         ArrayList<BallSprite> testBalls = new ArrayList();
         for (int k = 0; k < selectedBalls.size(); k++)
            selectedBalls.get(0).selected = false;
         // selectedBalls must not be empty, or get(0) throws IndexOutOfBoundsException. ballZero
         // is marked selected so the sCount pass, which starts at index 0, never counts it.
         BallSprite ballZero = selectedBalls.get(0);
         selectedBalls.get(0).selected = true;
         int sCount = 0;
         boolean bMuddy = false;
         int formCount = 0;
         // First test: once a third unselected neighbour of ballZero within 0.61 turns up, look
         // for any ball from index 1 with two unselected balls within 0.63 of it. Finding one sets
         // bMuddy and ends all three loops.
         for (int j = 1; (j < selectedBalls.size()) && (bMuddy != true); j++)
         {  
         float fDist1 = (float) (Math.sqrt(((selectedBalls.get(j).body.e().a - ballZero.body.e().a) * (selectedBalls.get(j).body.e().a - ballZero.body.e().a)) + ((selectedBalls.get(j).body.e().b - ballZero.body.e().b) * (selectedBalls.get(j).body.e().b - ballZero.body.e().b))));
         if (fDist1 * (float) 100 <= 61.0f && (!selectedBalls.get(j).selected))
         {
         formCount++;
         if (formCount == 3)
         {
            for (int i = 1; (i < selectedBalls.size()) && (bMuddy != true); i++)
            {
               // formCount is reused here as a per-ball counter, so after this pass it no longer
               // counts the neighbours of ballZero.
               formCount = 0;
               for (int q = 1; q < selectedBalls.size(); q++)
               {
                  if (q != i)
                  {
                     float fDist2 = (float) (Math.sqrt(((selectedBalls.get(i).body.e().a - selectedBalls.get(q).body.e().a) * (selectedBalls.get(i).body.e().a - selectedBalls.get(q).body.e().a)) + ((selectedBalls.get(i).body.e().b - selectedBalls.get(q).body.e().b) * (selectedBalls.get(i).body.e().b - selectedBalls.get(q).body.e().b))));
                     if ((fDist2 * 100.0f <= 63.0f) && (!selectedBalls.get(q).selected))
                     {
                     formCount = formCount + 1;
                     if (formCount == 2)
                     {
                         // bMuddy is set only when formCount has just reached 2, and every loop
                         // stops right after. So formCount == 2 always holds whenever bMuddy is
                         // true.
                         bMuddy = true;
                         break;
                     }
                     }
                  }
               }
            }
         }

         }
         }
         // The second test starts with the flags cleared for everything but ballZero. The
         // neighbours of ballZero are then marked selected, so the next pass skips them.
         for (int w = 1; w < selectedBalls.size(); w++)
         selectedBalls.get(w).selected = false;
         for (int w = 1; w < selectedBalls.size(); w++)
         {
         float fDist1 = (float) (Math.sqrt(((selectedBalls.get(w).body.e().a - ballZero.body.e().a) * (selectedBalls.get(w).body.e().a - ballZero.body.e().a)) + ((selectedBalls.get(w).body.e().b - ballZero.body.e().b) * (selectedBalls.get(w).body.e().b - ballZero.body.e().b)) ));
         if ((fDist1 * 100.0f <= 61.0f) && (!selectedBalls.get(w).selected))
         {
         selectedBalls.get(w).selected = true;
         testBalls.add(selectedBalls.get(w));
         }
         }
         // With exactly two neighbours of ballZero, count for each of them the balls within 0.61
         // that are neither ballZero nor one of the two. A ball near both neighbours counts twice,
         // so sCount == 2 can come from one shared ball.
         if (testBalls.size() == 2)
         {
         for (int e = 0; e < testBalls.size(); e++)
         {
         for (int r = 0; r < selectedBalls.size(); r++)
         {
         float fDist1 = (float) (Math.sqrt(((selectedBalls.get(r).body.e().a - testBalls.get(e).body.e().a) * (selectedBalls.get(r).body.e().a - testBalls.get(e).body.e().a)) + ((selectedBalls.get(r).body.e().b - testBalls.get(e).body.e().b) * (selectedBalls.get(r).body.e().b - testBalls.get(e).body.e().b))));
         if (fDist1 * 100.0f <= 61.0f && (!selectedBalls.get(r).selected))
         sCount++;
         }
         }

         }

         // The result is also kept in isCellSelected. The selected flags of ballZero and its
         // neighbours stay set after the return.
         if ((sCount == 2) || (formCount == 2 && bMuddy))
         {
         isCellSelected = true;
         return true;
         }
         else
         {
         isCellSelected = false;
         return false;
         }
     }
     private void spreadVisibility()
     {
     
        // Only the first active sprite is used. Every inactive sprite within 1.5 of it (150 after
        // scaling) turns visible, then the break ends the search. Visibility is only switched on
        // here.
        if (sprites.size() > 0)
        {
         int j = 0;
         for (int i = 0; i < sprites.size(); i++)
         {
         if (sprites.get(i).isActive)
         {
            for (; j < sprites.size(); j++)
            {
               float fDist1 = (float) (Math.sqrt(((sprites.get(j).body.e().a - sprites.get(i).body.e().a) * (sprites.get(j).body.e().a - sprites.get(i).body.e().a)) + ((sprites.get(j).body.e().b - sprites.get(i).body.e().b) * (sprites.get(j).body.e().b - sprites.get(i).body.e().b)) ));
               if (fDist1 * (float) 100 <= 150.0f && (sprites.get(j).isActive == false))
                  (sprites.get(j)).isVisible = true;
            }
            break;
         }
         }
        }
     }
     private void checkSparkDistance()
     {
     
        if (sprites.size() > 0)
        {
         for (int i = 0; i < points.size(); i++) 
         {
         for (int j = 0; j < sprites.size(); j++)
         {
         // points are compared with the sprite's e() values times 100, so they live on the scaled
         // side: 50 here equals 0.5 unscaled. Sprites are only made visible, never hidden.
         float fDist1 = (float) (Math.sqrt((points.get(i).a - sprites.get(j).body.e().a * (float) 100) * (points.get(i).a - sprites.get(j).body.e().a * (float) 100) + (points.get(i).b - sprites.get(j).body.e().b * (float) 100) * (points.get(i).b - sprites.get(j).body.e().b * (float) 100)));
         if (fDist1 <= 50.0f)
           (sprites.get(j)).isVisible = true;
         }
        }
        }
     }
     // drops one new ball of a random colour from above the board while refills remain
     private void spawnBall()
     {
        // Nothing happens while ballsFalling or once cellCount is 0. Each call that passes adds at
        // most one ball.
        if ((cellCount > 0) && (!ballsFalling))
        {
         BodyDef bodyDef = new BodyDef();
         FixtureDef fixtureDef = new FixtureDef();
         MassData mB = new MassData();
         Shape shape = new CircleShape();
         int i;
         // 8 colours with useAllColors, 2 on level 1, 4 otherwise. useAllColors wins over the
         // level check.
         if ((useAllColors))
            i = random.nextInt(8);
         else if ((LevelMapScreen.selectedLevel == 1))
            i = random.nextInt(2);
         else
            i = random.nextInt(4);
         // x in 60..419 and y in 850..1199 become 0.60..4.19 and 8.50..11.99 after the division by
         // 100.
         int x = random.nextInt(360) + 60;
         int y = random.nextInt(350) + 850;
         if ((isLocked))
         {
         // The two branches map numbers to colours differently. Locked gives 0 red, 1 blue, 2
         // green, 3 yellow; unlocked gives 0 red, 1 green, 2 blue, 3 yellow. On level 1 only 0 and
         // 1 come up, so locked boards get red and blue, unlocked ones red and green.
         switch (i)
         {
         case 0:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body redBall = this.physicsWorld.a(bodyDef);
            redBall.a("redBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            redBall.a(fixtureDef).a("redBall");
            mB = redBall.d();
            mB.a = 0.001f;
            redBall.a(mB);
            // bottomBody, leftWallBody, cursorBody and rightWallBody hold the newest red, blue,
            // green and yellow body. Each spawn of that colour overwrites it.
            this.bottomBody = redBall;
            balls.add(new BallSprite(this.bottomBody, this.gridSprite, this.redBallHighlight, this.background, this.ballOverlay));
            break;
         case 1:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body blueBall = this.physicsWorld.a(bodyDef);
            blueBall.a("blueBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            blueBall.a(fixtureDef).a("blueBall");
            mB = blueBall.d();
            mB.a = 0.001f;
            blueBall.a(mB);
            this.leftWallBody = blueBall;
            balls.add(new BallSprite(this.leftWallBody, this.backgroundTexture, this.blueBallHighlight, this.background, this.ballOverlay));

            break;
         case 2:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body greenBall = this.physicsWorld.a(bodyDef);
            greenBall.a("greenBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            greenBall.a(fixtureDef);
            mB = greenBall.d();
            mB.a = 0.001f;
            greenBall.a(mB);
            this.cursorBody = greenBall;
            balls.add(new BallSprite(this.cursorBody, this.greenBallTexture2, this.greenBallHighlight, this.background, this.ballOverlay));
            break;
         case 3:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body yellowBall = this.physicsWorld.a(bodyDef);
            yellowBall.a("yellowBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            yellowBall.a(fixtureDef);
            mB = yellowBall.d();
            mB.a = 0.001f;
            yellowBall.a(mB);
            this.rightWallBody = yellowBall;
            // The locked yellow ball takes activeColorBall and regionLight, while the unlocked one
            // takes yellowBallTexture and regionTitle.
            balls.add(new BallSprite(this.rightWallBody, this.activeColorBall, this.regionLight, this.background, this.ballOverlay));

            break;

         }


         }
         else
         {
         switch (i)
         {
         case 0:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body redBall = this.physicsWorld.a(bodyDef);
            redBall.a("redBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            redBall.a(fixtureDef).a("redBall");
            mB = redBall.d();
            mB.a = 0.001f;
            redBall.a(mB);
            this.bottomBody = redBall;
            balls.add(new BallSprite(this.bottomBody, this.gridSprite, this.redBallHighlight, this.background, this.ballOverlay));

            break;
         case 1:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body greenBall = this.physicsWorld.a(bodyDef);
            greenBall.a("greenBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            greenBall.a(fixtureDef);
            mB = greenBall.d();
            mB.a = 0.001f;
            greenBall.a(mB);
            this.cursorBody = greenBall;
            balls.add(new BallSprite(this.cursorBody, this.greenBallTexture2, this.greenBallHighlight, this.background, this.ballOverlay));
            break;
         case 2:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body blueBall = this.physicsWorld.a(bodyDef);
            blueBall.a("blueBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            blueBall.a(fixtureDef).a("blueBall");
            mB = blueBall.d();
            mB.a = 0.001f;
            blueBall.a(mB);
            this.leftWallBody = blueBall;
            balls.add(new BallSprite(this.leftWallBody, this.backgroundTexture, this.blueBallHighlight, this.background, this.ballOverlay));
            break;
         case 3:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body yellowBall = this.physicsWorld.a(bodyDef);
            yellowBall.a("yellowBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            yellowBall.a(fixtureDef);
            mB = yellowBall.d();
            mB.a = 0.001f;
            yellowBall.a(mB);
            this.rightWallBody = yellowBall;
            balls.add(new BallSprite(this.rightWallBody, this.yellowBallTexture, this.regionTitle, this.background, this.ballOverlay));

            break;
         // Cases 4 to 7 come up only with useAllColors. They repeat the four colours with the same
         // body names but a different third BallSprite argument.
         case 4:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body redBall1 = this.physicsWorld.a(bodyDef);
            redBall1.a("redBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            redBall1.a(fixtureDef).a("redBall");
            mB = redBall1.d();
            mB.a = 0.001f;
            redBall1.a(mB);
            this.bottomBody = redBall1;
            balls.add(new BallSprite(this.bottomBody, this.gridSprite, this.fishSprite, this.background, this.ballOverlay));
            break;
         case 5:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body blueBall1 = this.physicsWorld.a(bodyDef);
            blueBall1.a("blueBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            blueBall1.a(fixtureDef).a("blueBall");
            mB = blueBall1.d();
            mB.a = 0.001f;
            blueBall1.a(mB);
            this.leftWallBody = blueBall1;
            balls.add(new BallSprite(this.leftWallBody, this.backgroundTexture, this.blueTargetTexture, this.background, this.ballOverlay));
            break;
         case 6:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body greenBall1 = this.physicsWorld.a(bodyDef);
            greenBall1.a("greenBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            greenBall1.a(fixtureDef);
            mB = greenBall1.d();
            mB.a = 0.001f;
            greenBall1.a(mB);
            this.cursorBody = greenBall1;
            balls.add(new BallSprite(this.cursorBody, this.greenBallTexture2, this.greenTargetTexture, this.background, this.ballOverlay));
            break;
          case 7:

            bodyDef.b.a(x / 100f, y / 100f);
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            Body yellowBall1 = this.physicsWorld.a(bodyDef);
            yellowBall1.a("yellowBall");
            shape = new CircleShape();
            shape.a(0.28f);
            fixtureDef.b = 0;
            fixtureDef.d = 0.01f;
            fixtureDef.c = 0.3f;
            fixtureDef.a = shape;
            yellowBall1.a(fixtureDef);
            mB = yellowBall1.d();
            mB.a = 0.001f;
            yellowBall1.a(mB);
            this.rightWallBody = yellowBall1;
            balls.add(new BallSprite(this.rightWallBody, this.yellowBallTexture, this.bombCandySprite, this.background, this.ballOverlay));
            break;
         }
         }
         // cellCount never drops below zero because the guard needs it positive. Only the spawn
         // that uses up the last refill switches to dropping and zeroes idleCounter and
         // comboCount.
         cellCount--;
         if (cellCount == 0) 
         {
            isDropping = true;
            idleCounter = 0;
            comboCount = 0;
         }

        }
     }
 }
