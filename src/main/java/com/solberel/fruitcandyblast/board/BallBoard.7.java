package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.Array;
import com.solberel.fruitcandyblast.c.HomeButton;
import java.util.ArrayList;

/**
 * Board screen that owns the Box2D world, the ball bodies built from it and the static lists
 * shared by its effects and sprites.
 */
public class BallBoard extends BaseScreen {
  public static boolean blueBallLocked;
  private int movesLeft;
  private static Array<com.badlogic.gdx.graphics.g2d.g.a_2> ballEffects;
  private c.a.h boardState;
  private com.badlogic.gdx.graphics.g2d.k bottomPanel;
  private boolean isShuffling;
  private boolean boardLocked;
  private int launchState;
  private boolean isBoosterArmed;
  private int cellCount;
  private float gravityScale;
  public static boolean isPaused;
  private com.badlogic.gdx.graphics.g2d.k flashSprite;
  public static ArrayList<com.badlogic.gdx.graphics.g2d.f> pendingSprites;
  public com.badlogic.gdx.graphics.g2d.k shine;
  public com.badlogic.gdx.graphics.g2d.k frame;
  public com.badlogic.gdx.graphics.g2d.k shadow;
  private Array<BodyGroup> ballPhysicsJoints;
  public com.badlogic.gdx.graphics.g2d.k ground;
  private World physicsWorld;
  public static ArrayList<BodyImage> movingItems;
  public static ArrayList<BodySprite> obstacles;
  public com.badlogic.gdx.graphics.g2d.k backdrop;
  public static ArrayList<BoardEffect> activeParticles;
  public com.badlogic.gdx.graphics.g2d.k bombTexture;
  private static Array<com.badlogic.gdx.graphics.g2d.g.a_2> activeAnimations;
  private boolean cascadeActive;
  private boolean comboActive;
  private boolean fired;
  public com.badlogic.gdx.graphics.g2d.k specialSprite;
  private boolean animating;
  private boolean boardDirty;
  private boolean animationLocked;
  private int stepCount;
  private HomeButton hintButton;
  public static boolean autoShuffle;
  public static boolean finished;
  ArrayList<com.badlogic.gdx.math.a_2> points;

  // Builds four linked ball bodies in a 2x2 grid; the mode picks which of them are static.
  private void buildRope(float x, float y, String category, int mode, com.badlogic.gdx.u.m image) {
    Body[] ballBodies = new Body[4];
    BodyDef bodyDef = new BodyDef();
    FixtureDef fixtureDef = new FixtureDef();
    MassData mass = new MassData();
    CircleShape circle = new CircleShape();
    PolygonShape polygon = new PolygonShape();
    float originX = x;
    float originY = y;
    // Pixel offsets of 36 lay the balls out as 0 and 1 on the top row, and 2 and 3 one row below.
    // For example, (100, 500) gives (100,500), (136,500), (100,464) and (136,464).
    for(int i = 0; i < 4; i++) {
      // Pixel coordinates are divided by 100 to get world units.
      bodyDef.position.a(originX / 100.0F, originY / 100.0F);
      originX += 36.0F;
      if(i == 1) {
        originX = x;
        originY -= 36.0F;
      }
      // Mode 1 pins the left column (0, 2), mode 2 the right column (1, 3), mode 3 the top row and
      // mode 4 the bottom row. Any other mode keeps the BodyDef's current type for all four.
      if(mode != 1) {
        if(mode != 2) {
          BodyDef.BodyType type;
          if(mode != 3) {
            if(mode == 4) {
              type = (i == 2 || i == 3) ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
              bodyDef.type = type;
            }
          } else {
            type = (i == 0 || i == 1) ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
            bodyDef.type = type;
          }
        } else {
          BodyDef.BodyType type = (i == 1 || i == 3) ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
          bodyDef.type = type;
        }
      } else {
        BodyDef.BodyType type = (i == 0 || i == 2) ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
        bodyDef.type = type;
      }
      ballBodies[i] = physicsWorld.createBody(bodyDef);
      ballBodies[i].setUserData(category);
      Shape ballShape = new CircleShape();
      // 0.12 world units is 12 pixels at the 1/100 scale, so neighbours 36 pixels apart do not
      // touch.
      ballShape.setRadius(0.12F);
      fixtureDef.b = 0.1F;
      fixtureDef.shape = ballShape;
      ballBodies[i].createFixture(fixtureDef).setUserData(category);
      // The mass is set after the fixture is created, so the fixed tiny mass replaces the one
      // derived from the fixture.
      mass = ballBodies[i].getMassData();
      mass.mass = 3.0E-4F;
      ballBodies[i].setMassData(mass);
    }
    DistanceJointDef jointDef = new DistanceJointDef();
    // A joint is made for every ordered pair, so each pair is linked twice, giving 12 joints in
    // all.
    for(int i = 0; i < 4; i++) {
      for(int j = 0; j < 4; j++) {
        if(j != i) {
          {
            jointDef.initialize(ballBodies[i], ballBodies[j], ballBodies[i].g(), ballBodies[j].g());
            jointDef.collideConnected = false;
            jointDef.frequencyHz = 5.0F;
            jointDef.dampingRatio = 0.5F;
            physicsWorld.createJoint(jointDef);
          }
        }
      }
    }
    ballPhysicsJoints.add(new BodyGroup(ballBodies, image));
  }

  private void updateLaunch(com.badlogic.gdx.graphics.g2d.l spriteBatch) {
    // The hint only starts when nothing is animating, shuffling, queued or auto-shuffling. Setting
    // isShuffling here also stops it from starting again on later frames.
    if(!autoShuffle && !animating && !cascadeActive && !animationLocked && activeParticles.isEmpty() && activeAnimations.size == 0 && !isShuffling && ballEffects.size == 0 && pendingSprites.size() == 0) {
      // Only levels up to 15 show this hint, and only while exactly five moves are left.
      if(LevelMapScreen.selectedLevel > 15) {
      } else {
        if(movesLeft == 5) {
          if(!finished) {
            isShuffling = true;
            isBoosterArmed = true;
            launchState = 1;
            createSparkEffect(50.0F, 900.0F, 50.0F, 300.0F, 0.0F, 1.0F, 1.5F);
          }
        }
      }
    }
    // While the booster is armed and the board is idle, the shine is drawn at the launcher panel's
    // current position, and boardState is advanced by the frame delta.
    if(!animating && !cascadeActive && !animationLocked && !autoShuffle && isBoosterArmed) {
      spriteBatch.a(shine, bottomPanel.o(), bottomPanel.p(), 380.0F, 151.0F);
      boardState.a(Gdx.graphics.b());
    }
    // The armed state clears once a hint has started and boardState reports 0.
    if(launchState == 1 && boardState.a() == 0) {
      launchState = 0;
      isBoosterArmed = false;
    }
  }

  // Draws a number centred on (x, y) from digit regions; values above six digits show as 999999.
  public static void drawScore(com.badlogic.gdx.graphics.g2d.l batch, com.badlogic.gdx.graphics.g2d.n[] numbers, int value, float x, float y, int digitWidth, int digitHeight) {
    com.badlogic.gdx.graphics.g2d.n digit;
    if(value > -1) {
      {
        if(value < 10) {
          digit = numbers[value];
          batch.a(digit, x, y, digitWidth, digitHeight);
        } else
          if(value < 100) {
          {
            digit = numbers[value / 10];
            batch.a(digit, x - digitWidth / 3, y, digitWidth, digitHeight);
            digit = numbers[value % 10];
            batch.a(digit, x + digitWidth / 3, y, digitWidth, digitHeight);
          }
        } else
          if(value < 1000) {
          {
            digit = numbers[value / 100];
            batch.a(digit, x - digitWidth / 3 * 2, y, digitWidth, digitHeight);
            digit = numbers[value % 100 / 10];
            batch.a(digit, x, y, digitWidth, digitHeight);
            digit = numbers[value % 100 % 10];
            batch.a(digit, x + digitWidth / 3 * 2, y, digitWidth, digitHeight);
          }
        } else
          if(value < 10000) {
          {
            digit = numbers[value / 1000];
            batch.a(digit, x - digitWidth / 3 * 3, y, digitWidth, digitHeight);
            digit = numbers[value % 1000 / 100];
            batch.a(digit, x - digitWidth / 3 * 1, y, digitWidth, digitHeight);
            digit = numbers[value % 1000 % 100 / 10];
            batch.a(digit, x + digitWidth / 3 * 1, y, digitWidth, digitHeight);
            digit = numbers[value % 1000 % 100 % 10];
            batch.a(digit, x + digitWidth / 3 * 3, y, digitWidth, digitHeight);
          }
        } else
          if(value < 100000) {
          {
            digit = numbers[value / 10000];
            batch.a(digit, x - digitWidth / 3 * 4, y, digitWidth, digitHeight);
            digit = numbers[value % 10000 / 1000];
            batch.a(digit, x - digitWidth / 3 * 2, y, digitWidth, digitHeight);
            digit = numbers[value % 10000 % 1000 / 100];
            batch.a(digit, x, y, digitWidth, digitHeight);
            digit = numbers[value % 10000 % 1000 % 100 / 10];
            batch.a(digit, x + digitWidth / 3 * 2, y, digitWidth, digitHeight);
            digit = numbers[value % 10000 % 1000 % 100 % 10];
            batch.a(digit, x + digitWidth / 3 * 4, y, digitWidth, digitHeight);
          }
        } else {
          // Values from 100000 up use the six-digit layout. Anything at or above 1000000 is
          // clamped first, so the leading index stays below 10.
          if(value >= 1000000) {
            value = 999999;
          }
          digit = numbers[value / 100000];
          batch.a(digit, x - digitWidth / 3 * 5, y, digitWidth, digitHeight);
          digit = numbers[value % 100000 / 10000];
          batch.a(digit, x - digitWidth / 3 * 3, y, digitWidth, digitHeight);
          digit = numbers[value % 100000 % 10000 / 1000];
          batch.a(digit, x - digitWidth / 3 * 1, y, digitWidth, digitHeight);
          digit = numbers[value % 100000 % 10000 % 1000 / 100];
          batch.a(digit, x + digitWidth / 3 * 1, y, digitWidth, digitHeight);
          digit = numbers[value % 100000 % 10000 % 1000 % 100 / 10];
          batch.a(digit, x + digitWidth / 3 * 3, y, digitWidth, digitHeight);
          digit = numbers[value % 100000 % 10000 % 1000 % 100 % 10];
          batch.a(digit, x + digitWidth / 3 * 5, y, digitWidth, digitHeight);
        }
      }
    }
  }

  private void setHint(com.badlogic.gdx.graphics.g2d.n hintRegion, float offsetX, float offsetY) {
    hintButton = new HomeButton(hintRegion, offsetX, offsetY);
  }

  private void removeJoints(Body body) {
    Array edges = body.getJointList();
    while(edges.size > 0) {
      JointEdge edge = (JointEdge)edges.get(0);
      physicsWorld.destroyJoint(edge.joint);
    }
  }

  /**
   * Anchors are given in pixels and converted to world units at 1/100.
   */
  private void addWeldJoint(World physicsWorld, Body physicsBody, Body physicsBody2, boolean collide, float lowerBound, com.badlogic.gdx.math.m upperBound, com.badlogic.gdx.math.m oldPosA) {
    WeldJointDef weldJointDef = new WeldJointDef();
    weldJointDef.bodyA = physicsBody;
    weldJointDef.bodyB = physicsBody2;
    weldJointDef.collideConnected = collide;
    weldJointDef.localAnchorA.a(upperBound.a / 100.0F, upperBound.b / 100.0F);
    weldJointDef.localAnchorB.a(oldPosA.a / 100.0F, oldPosA.b / 100.0F);
    weldJointDef.type = JointDef.JointType.WeldJoint;
    physicsWorld.createJoint(weldJointDef);
  }

  private void addSprite(float posX, float posY, float scaleX, float scaleY, float rotateBy) {
    flashSprite = new com.badlogic.gdx.graphics.g2d.k();
    flashSprite.f(posX);
    flashSprite.g(posY);
    c.a.d_2 effect = c.a.d_2.b(flashSprite, 3, 0.5F);
    effect.a(scaleX, scaleY);
    effect.a(c.a.k.a_2.c);
    effect.a(rotateBy);
    ((c.a.d_2)effect).a(boardState);
  }

  private void addLauncher(float x, float y, float scaleX, float scaleY, float duration, float delay, float rotateBy) {
    bottomPanel = new com.badlogic.gdx.graphics.g2d.k();
    // A fresh boardState replaces any earlier one. updateLaunch reads it, and addSprite attaches
    // its effect to whichever instance is current.
    boardState = new c.a.h();
    bottomPanel.f(x);
    bottomPanel.g(y);
    c.a.d_2 effect = c.a.d_2.b(bottomPanel, 3, delay);
    effect.a(scaleX, scaleY);
    effect.a(c.a.k.a_2.d);
    effect.a(duration);
    c.a.a_2 repeated = ((c.a.d_2)effect);
    repeated.a(1, rotateBy);
    ((c.a.d_2)repeated).a(boardState);
  }

  private void addBody(float posX, float posY, BodyDef.BodyType bodyType, String userData, com.badlogic.gdx.graphics.g2d.k imageSprite) {
    BodyDef bodyDef = new BodyDef();
    FixtureDef fixtureDef = new FixtureDef();
    PolygonShape shape = new PolygonShape();
    // Unlike buildRope, the position is taken as world units with no pixel scaling.
    bodyDef.position.a(posX, posY);
    bodyDef.type = bodyType;
    Body body = physicsWorld.createBody(bodyDef);
    body.setUserData(userData);
    // Half-extents of 0.29 give a square of 0.58 units per side.
    shape.setAsBox(0.29F, 0.29F);
    fixtureDef.d = 0.5F;
    fixtureDef.d = 0.0F;
    fixtureDef.b = 0.0F;
    fixtureDef.shape = shape;
    body.createFixture(fixtureDef);
    // Bodies drawn with the bomb or ground sprite count as obstacles. All others are tracked as
    // moving items.
    if(imageSprite != bombTexture && imageSprite != ground) {
      movingItems.add(new BodyImage(body, imageSprite));
    } else {
      obstacles.add(new BodySprite(body, imageSprite));
    }
  }

}
