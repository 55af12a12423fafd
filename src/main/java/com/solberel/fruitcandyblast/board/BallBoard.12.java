package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.Random;

// This file is an excerpt of the BallBoard class. It holds the code that spawns balls, ice squares
// and mud, builds the ground bodies, loads the particle effect pools and creates the bridge of joints.
// Members used here but declared in other sections of the class:
//   private void addCircleBody(float x, float y, BodyType bodyType, String label, com.badlogic.gdx.graphics.g2d.k texture)
//   void addWeldJoint(World world, Body bodyA, Body bodyB, boolean collide, float ratio, Vector2 anchorA, Vector2 anchorB)
public class BallBoard extends BaseScreen {
    private static ParticleEffectPool atlasFruit;
    private static ParticleEffectPool atlasBackground;
    private static ParticleEffectPool atlasEffect;
    private static ParticleEffectPool atlasBooster;
    private static ParticleEffectPool atlasPopup;
    private static ParticleEffectPool ramboPool;
    private static ParticleEffectPool atlasBonus;
    private static ParticleEffectPool atlasUi;
    public static ArrayList<BallSprite> balls;
    public static ArrayList<ParticleFxList> activeParticles;
    public static ArrayList<SmallBodySprite> iceSquares;
    public static boolean blueBallLocked;
    public static boolean autoShuffle;
    public static boolean finished;
    private static ParticleEffectPool iceEffectPool;
    private static ParticleEffectPool redBallPool;
    private static ParticleEffectPool blueBallPool;
    private static ParticleEffectPool greenBallPool;
    private static ParticleEffectPool yellowBallPool;
    private static Array<ParticleEffectPool.PooledEffect> activeAnimations;
    private int iceSquaresLeft;
    private float elapsedTime;
    private boolean isSwapping;
    public com.badlogic.gdx.graphics.g2d.k boardSprite;
    public com.badlogic.gdx.graphics.g2d.k iceBallShadow;
    public com.badlogic.gdx.graphics.g2d.k background;
    private boolean boardLocked;
    private Body bottomBody;
    public com.badlogic.gdx.graphics.g2d.k mudTexture;
    private Body cursorBody;
    public com.badlogic.gdx.graphics.g2d.k redBallTexture;
    private Body leftWallBody;
    public com.badlogic.gdx.graphics.g2d.k greenBallTexture;
    private Body rightWallBody;
    public com.badlogic.gdx.graphics.g2d.k blueBallTexture;
    public com.badlogic.gdx.graphics.g2d.k shadow;
    public com.badlogic.gdx.graphics.g2d.k spriteW;
    private int dropDelay;
    ArrayList<com.badlogic.gdx.math.a_2> points;
    private Body[][] bodyGrid;
    private Body[] bodyRow;
    private Body[] columnBodies;
    private boolean cascadeActive;
    private boolean flagI3;
    private int ballSpawnsLeft;
    private boolean canDrop;
    private boolean isBusy;
    private boolean canSpawnMud;
    private boolean animating;
    private boolean animationLocked;
    private ArrayList<DualSprite> frozenBlocks;

    public com.badlogic.gdx.graphics.g2d.k gridSprite;
    public com.badlogic.gdx.graphics.g2d.k backgroundTexture;
    public com.badlogic.gdx.graphics.g2d.k a1Region;
    public com.badlogic.gdx.graphics.g2d.k panelTexture;
    public com.badlogic.gdx.graphics.g2d.k overlayTexture;
    public com.badlogic.gdx.graphics.g2d.k actionButton;
    public com.badlogic.gdx.graphics.g2d.k backgroundSprite;

    private World physicsWorld;
    private com.solberel.fruitcandyblast.c.ContactHandler levelData;
    private Random random;

    /**
     * Each call adds at most one ball, and only while ballSpawnsLeft is above zero and canDrop is
     * set. The counter drops by one per ball, so repeated calls stop once it reaches zero.
     */
    private void spawnBall() {
        BodyDef ballDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        new MassData();
        new CircleShape();
        if (ballSpawnsLeft > 0 && canDrop) {
            Body newBody;
            MassData massData;
            int ballScore;
            // Only the last two spawns carry a score. With 2 left the ball gets 10, with 1 left it
            // gets 5, and every earlier ball gets 0.
            if (ballSpawnsLeft == 2) {
                ballScore = 10;
            } else if (ballSpawnsLeft == 1) {
                ballScore = 5;
            } else {
                ballScore = 0;
            }
            // nextInt(4) yields 0..3, so exactly one case below runs on every call that passes the
            // guard.
            int ballColor = random.nextInt(4);
            // 60..419 and 850..1199 become 0.60..4.19 and 8.50..11.99 after the division by 100
            // below.
            int spawnXMs = random.nextInt(360) + 60;
            int spawnYMs = random.nextInt(350) + 850;
            switch (ballColor) {
                case 0:
                    ballDef.b.a((spawnXMs / 100.0f), (spawnYMs / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("redBall");
                    Shape ballShape = new CircleShape();
                    // Every colour uses the same radius and the same fixture values. Only the
                    // label, the texture and the field that keeps the body differ between cases.
                    ballShape.setRadius(0.28f);
                    fixtureDef.b = 0.0f;
                    fixtureDef.d = 0.01f;
                    fixtureDef.c = 0.3f;
                    fixtureDef.shape = ballShape;
                    newBody.createFixture(fixtureDef).setUserData("redBall");
                    // The mass data is read back, changed and written again, so only the one
                    // member set here differs from what the fixture produced.
                    massData = newBody.getMassData();
                    massData.a = 0.001f;
                    newBody.setMassData(massData);
                    bottomBody = newBody;
                    balls.add(new BallSprite(bottomBody, redBallTexture, ballScore));
                    break;
                case 1:
                    ballDef.b.a((spawnXMs / 100.0f), (spawnYMs / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("blueBall");
                    Shape circleShape = new CircleShape();
                    circleShape.setRadius(0.28f);
                    fixtureDef.b = 0.0f;
                    fixtureDef.d = 0.01f;
                    fixtureDef.c = 0.3f;
                    fixtureDef.shape = circleShape;
                    newBody.createFixture(fixtureDef).setUserData("blueBall");
                    massData = newBody.getMassData();
                    massData.a = 0.001f;
                    newBody.setMassData(massData);
                    leftWallBody = newBody;
                    balls.add(new BallSprite(leftWallBody, blueBallTexture, ballScore));
                    break;
                case 2:
                    ballDef.b.a((spawnXMs / 100.0f), (spawnYMs / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("greenBall");
                    Shape polygonShape = new CircleShape();
                    polygonShape.setRadius(0.28f);
                    fixtureDef.b = 0.0f;
                    fixtureDef.d = 0.01f;
                    fixtureDef.c = 0.3f;
                    fixtureDef.shape = polygonShape;
                    newBody.createFixture(fixtureDef);
                    massData = newBody.getMassData();
                    massData.a = 0.001f;
                    newBody.setMassData(massData);
                    cursorBody = newBody;
                    balls.add(new BallSprite(cursorBody, greenBallTexture, ballScore));
                    break;
                case 3:
                    ballDef.b.a((spawnXMs / 100.0f), (spawnYMs / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("yellowBall");
                    Shape shape = new CircleShape();
                    shape.setRadius(0.28f);
                    fixtureDef.b = 0.0f;
                    fixtureDef.d = 0.01f;
                    fixtureDef.c = 0.3f;
                    fixtureDef.shape = shape;
                    newBody.createFixture(fixtureDef);
                    massData = newBody.getMassData();
                    massData.a = 0.001f;
                    newBody.setMassData(massData);
                    rightWallBody = newBody;
                    balls.add(new BallSprite(rightWallBody, shadow, ballScore));
                    break;
            }
            ballSpawnsLeft--;
        }
    }

    /**
     * Works like spawnBall but is counted by dropDelay. It makes a 0.52 by 0.52 box (half extents
     * 0.26) and tracks it in frozenBlocks instead of balls.
     */
    private void spawnIceBall() {
        BodyDef ballDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        new MassData();
        new PolygonShape();
        if (dropDelay > 0) {
            int spawnXMs = random.nextInt(360) + 60;
            int spawnYMs = random.nextInt(350) + 850;
            ballDef.b.a((spawnXMs / 100.0f), (spawnYMs / 100.0f));
            ballDef.type = BodyType.DynamicBody;
            Body newBody = physicsWorld.createBody(ballDef);
            newBody.setUserData("iceBall");
            PolygonShape rectShape = new PolygonShape();
            rectShape.setAsBox(0.26f, 0.26f);
            fixtureDef.b = 0.01f;
            fixtureDef.d = 0.1f;
            fixtureDef.c = 0.0f;
            fixtureDef.shape = rectShape;
            newBody.createFixture(fixtureDef);
            MassData massData = newBody.getMassData();
            massData.a = 0.001f;
            newBody.setMassData(massData);
            frozenBlocks.add(new DualSprite(newBody, boardSprite, iceBallShadow));
            dropDelay--;
        }
    }

    /**
     * Runs only while the board is idle: no cascade, animation, shuffle, lock or finish, and no
     * pooled or listed effects alive. isBusy is cleared whether or not a ball was converted, so
     * each time isBusy is set allows one attempt.
     */
    private void convertBallToMud() {
        if (canSpawnMud && isBusy && !cascadeActive && !animating && !autoShuffle && !animationLocked && !finished && activeAnimations.size == 0 && activeParticles.isEmpty()) {
            int targetBallIndex = 0;
            boolean confirmTarget = false;
            if (canDrop) {
                int i = 0;
                while (true) {
                    // Only the first 15 entries of balls are examined, and balls must hold at
                    // least that many or get throws.
                    if (i >= 15) {
                        break;
                    }
                    // With canDrop set the first ball that is not fixed is chosen. Otherwise the
                    // first one that is not special is chosen.
                    if (!balls.get(i).fixed) {
                        targetBallIndex = i;
                        confirmTarget = true;
                        break;
                    }
                    i++;
                }
            } else {
                int i2 = 0;
                while (true) {
                    if (i2 >= 15) {
                        break;
                    }
                    if (!balls.get(i2).special) {
                        targetBallIndex = i2;
                        confirmTarget = true;
                        break;
                    }
                    i2++;
                }
            }
            if (confirmTarget) {
                // The coordinates are copied before destroyBody, because a destroyed Box2D body
                // may no longer be used.
                float bodyX = balls.get(targetBallIndex).body.e().a;
                float bodyY = balls.get(targetBallIndex).body.e().b;
                physicsWorld.destroyBody(balls.get(targetBallIndex).body);
                // The sprite is removed at the same index as its body, so balls never keeps an
                // entry whose body is gone.
                balls.remove(targetBallIndex);
                // The mud is a static body placed where the removed ball was.
                addCircleBody(bodyX, bodyY, BodyType.StaticBody, "mud", mudTexture);
            }
            isBusy = false;
        }
    }

    /**
     * Nothing spawns until elapsedTime reaches 4.0. After that, each call adds one 0.5 by 0.5 box
     * while iceSquaresLeft is above zero.
     */
    private void spawnIceSquare() {
        if (elapsedTime >= 4.0f) {
            Body newBody;
            BodyDef bodyDef = new BodyDef();
            FixtureDef fixtureDef = new FixtureDef();
            new MassData();
            new PolygonShape();
            if (iceSquaresLeft > 0) {
                int spawnXMs = random.nextInt(360) + 60;
                int spawnYMs = random.nextInt(350) + 850;
                bodyDef.b.a((spawnXMs / 100.0f), (spawnYMs / 100.0f));
                bodyDef.type = BodyType.DynamicBody;
                newBody = physicsWorld.createBody(bodyDef);
                PolygonShape shape = new PolygonShape();
                shape.setAsBox(0.25f, 0.25f);
                fixtureDef.b = 0.01f;
                fixtureDef.d = 0.1f;
                fixtureDef.c = 0.0f;
                fixtureDef.shape = shape;
                newBody.createFixture(fixtureDef).setUserData("iceSqure");
                MassData massData = newBody.getMassData();
                massData.a = 0.001f;
                newBody.setMassData(massData);
                iceSquares.add(new SmallBodySprite(newBody));
                iceSquaresLeft--;
                // isSwapping is cleared only when a square was actually added.
                isSwapping = false;
            }
        }
    }

    /**
     * Two static boxes of 0.01 by 16 (setAsBox takes half extents 0.005 and 8.0). They are stored
     * in columnBodies[0] and [1], so that array needs at least two slots.
     */
    private void createGround() {
        BodyDef groundDef = new BodyDef();
        FixtureDef groundFixtureDef = new FixtureDef();
        physicsWorld.createBody(groundDef);
        new PolygonShape();
        groundDef.b.a(0.0f, 8.0f);
        groundDef.type = BodyType.StaticBody;

        Body groundBody = physicsWorld.createBody(groundDef);
        PolygonShape groundShape = new PolygonShape();
        groundShape.setAsBox(0.005f, 8.0f);
        groundFixtureDef.shape = groundShape;
        groundFixtureDef.b = 0.0f;
        groundBody.createFixture(groundFixtureDef).setUserData("ground");
        columnBodies[0] = groundBody;

        // The same BodyDef and FixtureDef are reused. The second body differs from the first only
        // in the values changed here.
        groundDef.b.a(4.8f, 8.0f);
        groundDef.type = BodyType.StaticBody;

        groundBody = physicsWorld.createBody(groundDef);
        groundShape = new PolygonShape();
        groundShape.setAsBox(0.005f, 8.0f);
        groundFixtureDef.shape = groundShape;
        groundFixtureDef.b = 0.0f;
        groundBody.createFixture(groundFixtureDef).setUserData("ground");
        columnBodies[1] = groundBody;
    }

    /**
     * Every pool starts with one free effect and keeps at most 50 freed ones. The pools are
     * static, so each call replaces the pools used by every BallBoard.
     */
    private void loadParticles() {
        ParticleEffect effect = new ParticleEffect();
        // Images referenced by each effect file are looked up in the particles/ directory.
        effect.load(Gdx.files.b("particles/icebreak.p"), Gdx.files.b("particles/"));
        iceEffectPool = new ParticleEffectPool(effect, 1, 50);
        ParticleEffect effect2 = new ParticleEffect();
        effect2.load(Gdx.files.b("particles/explosionYellow.p"), Gdx.files.b("particles/"));
        yellowBallPool = new ParticleEffectPool(effect2, 1, 50);
        ParticleEffect effect3 = new ParticleEffect();
        effect3.load(Gdx.files.b("particles/explosionRed.p"), Gdx.files.b("particles/"));
        redBallPool = new ParticleEffectPool(effect3, 1, 50);
        ParticleEffect effect4 = new ParticleEffect();
        effect4.load(Gdx.files.b("particles/explosionGreen.p"), Gdx.files.b("particles/"));
        greenBallPool = new ParticleEffectPool(effect4, 1, 50);
        ParticleEffect effect5 = new ParticleEffect();
        effect5.load(Gdx.files.b("particles/explosionBlue.p"), Gdx.files.b("particles/"));
        blueBallPool = new ParticleEffectPool(effect5, 1, 50);
        ParticleEffect effect6 = new ParticleEffect();
        effect6.load(Gdx.files.b("particles/foduAnim.p"), Gdx.files.b("particles/"));
        atlasBackground = new ParticleEffectPool(effect6, 1, 50);
        ParticleEffect effect7 = new ParticleEffect();
        effect7.load(Gdx.files.b("particles/wing"), Gdx.files.b("particles/"));
        atlasPopup = new ParticleEffectPool(effect7, 1, 50);
        ParticleEffect effect8 = new ParticleEffect();
        effect8.load(Gdx.files.b("particles/horiVertiPower.p"), Gdx.files.b("particles/"));
        effect8.a(2.2f);
        atlasBooster = new ParticleEffectPool(effect8, 1, 50);
        ParticleEffect effect9 = new ParticleEffect();
        effect9.load(Gdx.files.b("particles/bomb"), Gdx.files.b("particles/"));
        effect9.a(2.0f);
        atlasEffect = new ParticleEffectPool(effect9, 1, 50);
        ParticleEffect effect10 = new ParticleEffect();
        effect10.load(Gdx.files.b("particles/explosion.p"), Gdx.files.b("particles/"));
        ramboPool = new ParticleEffectPool(effect10, 1, 50);
        ParticleEffect effect11 = new ParticleEffect();
        effect11.load(Gdx.files.b("particles/bombLevelFail.p"), Gdx.files.b("particles/"));
        effect11.a(2.0f);
        atlasBonus = new ParticleEffectPool(effect11, 1, 50);
        ParticleEffect effect12 = new ParticleEffect();
        effect12.load(Gdx.files.b("particles/explosionDiamond.p"), Gdx.files.b("particles/"));
        atlasFruit = new ParticleEffectPool(effect12, 1, 50);
        ParticleEffect effect13 = new ParticleEffect();
        effect13.load(Gdx.files.b("particles/mudBreak.p"), Gdx.files.b("particles/"));
        atlasUi = new ParticleEffectPool(effect13, 1, 50);
    }

    /**
     * Builds a 2 by 11 grid of tiny circles in bodyGrid, 10 boxes in bodyRow, and the welds and
     * distance joints that tie them together.
     */
    private void createBridge() {
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        new MassData();
        new CircleShape();
        new PolygonShape();

        int i;
        for (i = 0; i < 2; i++) {
            for (int j = 0; j < 11; j++) {
                // The x values are -0.6, 0.0 … 5.4 in steps of 0.6. The y value uses integer
                // division, so row 0 gets 160/100 = 1.0 and row 1 gets 220/100 = 2.0.
                bodyDef.b.a((((float) (j * 60)) - 60.0f) / 100.0f, (float) (((i * 60) + 160) / 100.0f));
                // All of row 0 is static. Row 1 is static only at j = 0 and j = 10, so its nine
                // inner nodes can move, held only by the joints below.
                bodyDef.type = (i == 0 || (i == 1 && j == 0) || (i == 1 && j == 10)) ? BodyType.StaticBody : BodyType.DynamicBody;
                Body body = this.physicsWorld.createBody(bodyDef);
                body.setUserData("redBall");
                Shape shape = new CircleShape();
                shape.setRadius(0.01f);
                fixtureDef.b = 0.5f;
                fixtureDef.d = 0.5f;
                fixtureDef.shape = shape;
                body.createFixture(fixtureDef).setUserData("body");
                this.bodyGrid[i][j] = body;
            }
        }

        for (i = 0; i < 10; i++) {
            // Box i gets x = 0.6·i − 0.3 (−0.3 … 5.1), the midpoint between grid columns i and i +
            // 1. With half width 0.3 it spans exactly that gap.
            bodyDef.b.a((((float) (i * 60)) - 30.0f) / 100.0f, 2.2f);
            bodyDef.type = BodyType.DynamicBody;
            Body ball = this.physicsWorld.createBody(bodyDef);
            ball.setUserData("redBall");
            PolygonShape shape = new PolygonShape();
            shape.setAsBox(0.3f, 0.001f);
            fixtureDef.b = 0.5f;
            fixtureDef.d = 0.1f;
            fixtureDef.shape = shape;
            ball.createFixture(fixtureDef).setUserData("body");
            this.bodyRow[i] = ball;
        }

        // Each box is welded to the two row-1 nodes on either side of it, so bodyGrid[1] must hold
        // all 11 entries (index i + 1 reaches 10).
        for (i = 0; i < 10; i++) {
            addWeldJoint(this.physicsWorld, this.bodyRow[i], this.bodyGrid[1][i], false, 1.0f, new Vector2(this.bodyRow[i].e().a - 30.0f, this.bodyRow[i].e().b), new Vector2(this.bodyGrid[1][i].e().a, this.bodyGrid[1][i].e().b));
            addWeldJoint(this.physicsWorld, this.bodyRow[i], this.bodyGrid[1][i + 1], false, 1.0f, new Vector2(this.bodyRow[i].e().a + 30.0f, this.bodyRow[i].e().b), new Vector2(this.bodyGrid[1][i + 1].e().a, this.bodyGrid[1][i + 1].e().b));
        }

        // One definition is reused for every joint. initialize sets the bodies and anchors again
        // each time, and createJoint builds the joint from the values present at that moment.
        DistanceJointDef Joint = new DistanceJointDef();
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 11; col++) {
                // Links each node to its right neighbour, giving 2 × 10 = 20 joints.
                if (col + 1 < 11) {
                    Joint.initialize(this.bodyGrid[row][col], this.bodyGrid[row][col + 1], this.bodyGrid[row][col].g(), this.bodyGrid[row][col + 1].g());
                    // collideConnected false keeps each pair of joined bodies from colliding with
                    // each other.
                    Joint.collideConnected = false;
                    Joint.h = 4.5f;
                    Joint.i = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }

                // Links each row-0 node to the node above it in row 1, giving 11 joints.
                if (row + 1 < 2) {
                    Joint.initialize(this.bodyGrid[row][col], this.bodyGrid[row + 1][col], this.bodyGrid[row][col].g(), this.bodyGrid[row + 1][col].g());
                    Joint.collideConnected = false;
                    Joint.h = 4.5f;
                    Joint.i = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }

                // This diagonal and the next one form an X brace in each of the 10 cells, adding
                // 20 joints and bringing the total to 51.
                if (row + 1 < 2 && col + 1 < 11) {
                    Joint.initialize(this.bodyGrid[row][col], this.bodyGrid[row + 1][col + 1], this.bodyGrid[row][col].g(), this.bodyGrid[row + 1][col + 1].g());
                    Joint.collideConnected = false;
                    Joint.h = 4.5f;
                    Joint.i = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }

                if (row + 1 < 2 && col + 1 < 11) {
                    Joint.initialize(this.bodyGrid[row + 1][col], this.bodyGrid[row][col + 1], this.bodyGrid[row + 1][col].g(), this.bodyGrid[row][col + 1].g());
                    Joint.collideConnected = false;
                    Joint.h = 4.5f;
                    Joint.i = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }
            }
        }
    }

}
