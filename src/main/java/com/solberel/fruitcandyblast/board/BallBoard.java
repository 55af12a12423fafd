package com.solberel.fruitcandyblast.board;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.Random;

/**
 * BaseScreen subclass whose board state is split between static and instance fields. Static fields
 * belong to the class, not to one BallBoard, so they keep their values when a new BallBoard is
 * constructed. Anything that must start fresh has to be reset explicitly.
 */
public class BallBoard extends BaseScreen {
    private static com.badlogic.gdx.graphics.g2d.g atlasFruit;
    private static com.badlogic.gdx.graphics.g2d.g atlasBackground;
    private static com.badlogic.gdx.graphics.g2d.g atlasEffect;
    private static com.badlogic.gdx.graphics.g2d.g atlasBooster;
    private static com.badlogic.gdx.graphics.g2d.g atlasPopup;
    private static com.badlogic.gdx.graphics.g2d.g ramboPool;
    private static com.badlogic.gdx.graphics.g2d.g atlasBonus;
    private static com.badlogic.gdx.graphics.g2d.g atlasUi;
    public static com.badlogic.gdx.graphics.g2d.k yellowBallRegion;
    public static com.badlogic.gdx.graphics.g2d.k greenBallRegion;
    public static com.badlogic.gdx.graphics.g2d.k redBallRegion;
    public static com.badlogic.gdx.graphics.g2d.k blueBallRegion;
    public static com.badlogic.gdx.graphics.g2d.k yellowBallGlow;
    /**
     * These public static lists have no initializer, so they are null until some code assigns
     * them, and touching one before that throws NullPointerException. Being static and public, one
     * list is shared by every instance and by any caller.
     */
    public static ArrayList<BallSprite> ballList;
    public static ArrayList<BallSprite> matchGroup;
    public static ArrayList<BallSprite> activeBallList;
    public static ArrayList<BodySprite> targetList;
    public static ArrayList<BodyImage> movingItems;
    public static ArrayList<BodyRenderer> bubbleList;
    public static ArrayList<com.badlogic.gdx.graphics.g2d.f> pendingSprites;
    public static ArrayList<ParticleFxList> particleList;
    public static ArrayList<SmallBodySprite> iceSquares;
    /**
     * Static flags and counters take Java defaults (false, 0) once, at class load. Constructing
     * another BallBoard does not reset them, so a value left by one board is seen by the next.
     */
    public static int comboCount4;
    public static boolean isPaused;
    public static boolean hasItemB;
    public static boolean hammerArmed;
    public static boolean isBonusActive;
    public static boolean autoShuffle;
    public static boolean bonusOneDone;
    public static boolean blueBallLockedFlag;
    public static boolean bonusThreeDone2;
    public static boolean bonusFourDone;
    public static boolean isHintShown;
    public static boolean finished;
    public static boolean ballsAnimating;
    public static boolean useAllColors;
    /**
     * Null until assigned; nothing here sizes these arrays.
     */
    public static com.badlogic.gdx.graphics.g2d.n[] bombFrames;
    public static com.badlogic.gdx.graphics.g2d.n[] bombFrames2;
    public static com.badlogic.gdx.graphics.g2d.n[] bombFrames3;
    private static com.badlogic.gdx.graphics.g2d.g atlasLevelSelect;
    private static com.badlogic.gdx.graphics.g2d.g atlasShop;
    private static com.badlogic.gdx.graphics.g2d.g atlasHelp;
    private static com.badlogic.gdx.graphics.g2d.g atlasSplash;
    private static com.badlogic.gdx.graphics.g2d.g atlasExtra;
    /**
     * Unlike the lists above, this one is created at class load and shared by all instances.
     * Static initialization runs in textual order, so it exists before the static block below
     * runs.
     */
    public static com.badlogic.gdx.utils.a_2<ParticleFx> cellEffects = new com.badlogic.gdx.utils.a_2<>();
    /**
     * Assigned in the static block below, once per class load, not per instance.
     */
    private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> iceEffects;
    private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> activeAnimations;
    private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> ballEffects;
    /**
     * Zeroed in the static block, which runs once per class load, so these carry over from one
     * BallBoard to the next unless other code resets them.
     */
    public static int comboCounter;
    public static int secondaryCounter;
    public com.badlogic.gdx.graphics.g2d.k spriteA0;
    public com.badlogic.gdx.graphics.g2d.k spriteA1;
    public com.badlogic.gdx.graphics.g2d.k spriteB0;
    public com.badlogic.gdx.graphics.g2d.k spriteB1;
    private int counterB2;
    public com.badlogic.gdx.graphics.g2d.k spriteC0;
    public com.badlogic.gdx.graphics.g2d.k spriteC1;
    public com.badlogic.gdx.graphics.g2d.k spriteD0;
    public com.badlogic.gdx.graphics.g2d.k spriteD1;
    public com.badlogic.gdx.graphics.g2d.k spriteE;
    public com.badlogic.gdx.graphics.g2d.k spriteE0;
    public com.badlogic.gdx.graphics.g2d.k spriteE1;
    public com.badlogic.gdx.graphics.g2d.k spriteF0;
    public com.badlogic.gdx.graphics.g2d.k spriteF1;
    public com.badlogic.gdx.graphics.g2d.k spriteG0;
    public com.badlogic.gdx.graphics.g2d.k spriteG1;
    private com.badlogic.gdx.graphics.g2d.f bonusText;
    private int counterG3;
    public com.badlogic.gdx.graphics.g2d.k spriteH0;
    public com.badlogic.gdx.graphics.g2d.k spriteH1;
    com.badlogic.gdx.u.i handler;
    private float valueH3;
    public com.badlogic.gdx.graphics.g2d.k spriteI0;
    public com.badlogic.gdx.graphics.g2d.k spriteI1;
    com.badlogic.gdx.graphics.glutils.n shader;
    private boolean flagI3;
    public com.badlogic.gdx.graphics.g2d.k spriteJ0;
    public com.badlogic.gdx.graphics.g2d.k spriteJ1;
    private int counterJ2;
    Body bodyJ3;
    public com.badlogic.gdx.graphics.g2d.k spriteK0;
    public com.badlogic.gdx.graphics.g2d.k spriteK1;
    private int counterK2;
    private int counterK4;
    public com.badlogic.gdx.graphics.g2d.k spriteL1;
    public com.badlogic.gdx.graphics.g2d.k spriteM1;
    public com.badlogic.gdx.graphics.g2d.k spriteN1;
    private int counterN2;
    public com.badlogic.gdx.graphics.g2d.k spriteO;
    public com.badlogic.gdx.graphics.g2d.k spriteO0;
    public com.badlogic.gdx.graphics.g2d.k spriteO1;
    public com.badlogic.gdx.graphics.g2d.k spriteP;
    public com.badlogic.gdx.graphics.g2d.k spriteP1;
    private com.badlogic.gdx.graphics.g2d.k spriteP2;
    private boolean flagP3;
    public com.badlogic.gdx.graphics.g2d.k spriteQ;
    public com.badlogic.gdx.graphics.g2d.k spriteQ1;
    private com.badlogic.gdx.graphics.g2d.k spriteQ2;
    private com.badlogic.gdx.physics.box2d.f fixtureDef;
    public com.badlogic.gdx.graphics.g2d.k spriteR;
    public com.badlogic.gdx.graphics.g2d.k spriteR1;
    public com.badlogic.gdx.graphics.g2d.k spriteS;
    public com.badlogic.gdx.graphics.g2d.k spriteS1;
    public com.badlogic.gdx.graphics.g2d.k spriteT0;
    public com.badlogic.gdx.graphics.g2d.k spriteT1;
    private int counterT2;
    public com.badlogic.gdx.graphics.g2d.k spriteU0;
    private float valueU1;
    public com.badlogic.gdx.graphics.g2d.k spriteV0;
    private float valueV1;
    private int counterV2;
    int counterW1;
    public com.badlogic.gdx.graphics.g2d.k spriteX;
    public com.badlogic.gdx.graphics.g2d.k spriteX0;
    int counterX1;
    private SpriteMover arrowEffect;
    private boolean stateA3;
    public com.badlogic.gdx.graphics.g2d.k imageE0;
    public com.badlogic.gdx.graphics.g2d.k imageF0;
    public com.badlogic.gdx.graphics.g2d.k imageG0;
    public com.badlogic.gdx.graphics.g2d.k imageH0;
    public com.badlogic.gdx.graphics.g2d.k imageH1;
    public com.badlogic.gdx.graphics.g2d.k imageI0;
    public com.badlogic.gdx.graphics.g2d.k imageI1;
    private boolean stateI4;
    private Body redBallBody;
    public com.badlogic.gdx.graphics.g2d.k imageJ0;
    public com.badlogic.gdx.graphics.g2d.k imageJ1;
    private Body greenBallBody;
    public com.badlogic.gdx.graphics.g2d.k imageK0;
    public com.badlogic.gdx.graphics.g2d.k imageK1;
    private Body blueBallBody;
    public com.badlogic.gdx.graphics.g2d.k imageL0;
    public com.badlogic.gdx.graphics.g2d.k imageL1;
    private Body yellowBallBody;
    public com.badlogic.gdx.graphics.g2d.k imageM0;
    public com.badlogic.gdx.graphics.g2d.k imageM1;
    private float amountM3;
    public com.badlogic.gdx.graphics.g2d.k imageN0;
    public com.badlogic.gdx.graphics.g2d.k imageN1;
    private int indexN2;
    private float amountN3;
    public com.badlogic.gdx.graphics.g2d.k imageO0;
    public com.badlogic.gdx.graphics.g2d.k imageO1;
    private int indexO2;
    public com.badlogic.gdx.graphics.g2d.k imageP1;
    public com.badlogic.gdx.graphics.g2d.k imageQ0;
    public com.badlogic.gdx.graphics.g2d.k imageQ1;
    public com.badlogic.gdx.graphics.g2d.k imageR0;
    public com.badlogic.gdx.graphics.g2d.k imageR1;
    private boolean stateR2;
    public com.badlogic.gdx.graphics.g2d.k imageS0;
    public com.badlogic.gdx.graphics.g2d.k imageS1;
    private com.solberel.fruitcandyblast.c.HomeButton ballViewA;
    public com.badlogic.gdx.graphics.g2d.k imageT0;
    public com.badlogic.gdx.graphics.g2d.k imageT1;
    private com.solberel.fruitcandyblast.c.HomeButton ballViewB;
    public com.badlogic.gdx.graphics.g2d.k imageU0;
    public com.badlogic.gdx.graphics.g2d.k imageU1;
    private com.badlogic.gdx.u.m leftTimer;
    public com.badlogic.gdx.graphics.g2d.k imageV0;
    public com.badlogic.gdx.graphics.g2d.k imageV1;
    private com.badlogic.gdx.u.m rightTimer;
    public com.badlogic.gdx.graphics.g2d.k imageW;
    public com.badlogic.gdx.graphics.g2d.k imageW0;
    public com.badlogic.gdx.graphics.g2d.k imageW1;
    private com.badlogic.gdx.u.m fallTimer;
    private int indexW3;
    public com.badlogic.gdx.graphics.g2d.k imageX;
    public com.badlogic.gdx.graphics.g2d.k imageX0;
    public com.badlogic.gdx.graphics.g2d.k imageX1;
    private com.badlogic.gdx.u.m swapTimer;
    public com.badlogic.gdx.graphics.g2d.k imageY0;
    public com.badlogic.gdx.graphics.g2d.k imageY1;
    private com.badlogic.gdx.u.m shakeTimer;
    public com.badlogic.gdx.graphics.g2d.k imageZ;
    public com.badlogic.gdx.graphics.g2d.k imageZ0;
    public com.badlogic.gdx.graphics.g2d.k imageZ1;
    /**
     * The only instance list created at declaration. Every other list field here is either static
     * or null until assigned, so code that may run before setup should not assume they exist.
     */
    private ArrayList<BallSprite> candyList = new ArrayList<>();
    /**
     * Package-private, so other classes in the board package can read and replace these directly.
     */
    ArrayList<com.badlogic.gdx.math.a_2> points;
    /**
     * Null until assigned. Box2D bodies belong to the World that created them, so entries here
     * become invalid once that world destroys them or is disposed.
     */
    private Body[][] bodyGrid;
    private Body[] bodyRow;
    com.badlogic.gdx.math.a_2 touchCircle;
    com.badlogic.gdx.graphics.g2d.l batch2;
    private int counterD2;
    private com.badlogic.gdx.utils.a_2<BodyGroup> bodyGroups;
    private Body[] ballBodies;
    /**
     * Package-private flags, false on each new instance.
     */
    boolean isFirstRun;
    boolean isSecondRun;
    boolean bonusPending;
    private boolean stateF4;
    private boolean stateJ4;
    private int indexK4;
    private int indexL4;
    private int indexM4;
    private int indexN4;
    private int indexO4;
    private boolean stateP4;
    private boolean stateQ4;
    private int indexR4;
    private boolean stateS4;
    private boolean stateT4;
    private boolean stateU4;
    private int indexV4;
    private int indexW4;
    private boolean stateX4;
    private boolean stateY4;
    private boolean stateZ4;
    private boolean flagA4;
    private boolean flagB4;
    private boolean flagC4;
    private boolean flagD4;
    private boolean flagH4;
    int counterI4;
    private boolean flagJ4;
    private boolean flagN4;
    private boolean flagO4;
    private int counterE4;
    private boolean flagW3;
    private boolean flagX3;
    private boolean flagY3;
    private boolean flagF4;
    private boolean flagG4;
    private boolean flagF3;
    private boolean stateL3;
    private boolean stateK3;
    private boolean stateJ3;
    private float valueO3;
    private boolean stateI3;
    private boolean stateH3;
    private boolean stateG3;
    private boolean stateF3;
    private int indexX3;
    private boolean stateE3;
    private boolean stateD3;
    private boolean stateC3;
    private boolean stateB3;
    private boolean flagZ2;
    private int counterM2;
    private boolean flagE3;
    private boolean flagD3;
    private boolean flagC3;
    private float valueM4;
    private boolean flagL4;
    private boolean flagB3;
    private boolean flagA3;
    private boolean flagY2;
    private boolean flagV3;
    com.badlogic.gdx.graphics.g2d.k spriteU3;
    private int counterA2;
    private float valueL3;
    private float valueN3;
    private float valueM3;
    private boolean stateG4;
    private boolean stateH4;
    private boolean stateT2;
    private boolean stateZ3;
    private boolean stateY3;
    private com.solberel.fruitcandyblast.c.HomeButton[] buttonsMain;
    private com.solberel.fruitcandyblast.c.HomeButton[] buttonsNext;
    private com.solberel.fruitcandyblast.c.HomeButton[] bottomEffects;
    private com.solberel.fruitcandyblast.c.HomeButton[] bombEffect;
    private boolean flagW2;
    private boolean flagX2;
    private int counterU2;
    private int counterS2;
    private int counterR2;
    private int counterL2;
    private float valueE2;
    private float valueF2;
    private int counterC2;
    private int indexZ2;
    private boolean stateS2;
    private c.a.h timelineRunner;
    private ArrayList<DualSprite> frozenBlocks;
    private ArrayList<BodyMeshRenderer> jellyBlocks;
    private ArrayList<DualSprite> iceBlocks;
    private ArrayList<BodySpriteDrawer> animationList;
    private ArrayList<SpriteMover> rowCandies;
    private ArrayList<SpriteMover> bonusEffects;
    private ArrayList<SpriteMover> dropList;
    private ArrayList<SpriteMover> ballMotions;
    private ArrayList<BallSprite> boardCandies;
    private ArrayList<BodyRenderer> fallingCandies;
    private ArrayList<BodySprite2> scoreEventList;
    private ArrayList<FadingSprite> cages;
    public com.badlogic.gdx.graphics.g2d.k imageT;
    public com.badlogic.gdx.graphics.g2d.k imageV;
    public com.badlogic.gdx.graphics.g2d.k imageU;
    public com.badlogic.gdx.graphics.g2d.k imageY;
    public com.badlogic.gdx.graphics.g2d.k spriteF;
    public com.badlogic.gdx.graphics.g2d.k spriteG;
    public com.badlogic.gdx.graphics.g2d.k spriteH;
    public com.badlogic.gdx.graphics.g2d.k spriteI;
    public com.badlogic.gdx.graphics.g2d.k spriteJ;
    public com.badlogic.gdx.graphics.g2d.k spriteK;
    public com.badlogic.gdx.graphics.g2d.k spriteL;
    public com.badlogic.gdx.graphics.g2d.k spriteM;
    public com.badlogic.gdx.graphics.g2d.k spriteN;
    public com.badlogic.gdx.graphics.g2d.k spriteT;
    public com.badlogic.gdx.graphics.g2d.k spriteW;
    public com.badlogic.gdx.graphics.g2d.k spriteV;
    public com.badlogic.gdx.graphics.g2d.k spriteU;
    public com.badlogic.gdx.graphics.g2d.k spriteA;
    public com.badlogic.gdx.graphics.g2d.k spriteB;
    public com.badlogic.gdx.graphics.g2d.k spriteD;
    public com.badlogic.gdx.graphics.g2d.k spriteC;
    public com.badlogic.gdx.graphics.g2d.k imageA1;
    public com.badlogic.gdx.graphics.g2d.k spriteZ0;
    public com.badlogic.gdx.graphics.g2d.k spriteY0;
    public com.badlogic.gdx.graphics.g2d.k spriteY;
    public com.badlogic.gdx.graphics.g2d.k imageP;
    public com.badlogic.gdx.graphics.g2d.k imageQ;
    public com.badlogic.gdx.graphics.g2d.k imageS;
    public com.badlogic.gdx.graphics.g2d.k imageR;
    public com.badlogic.gdx.graphics.g2d.k spriteZ;
    public com.badlogic.gdx.graphics.g2d.k imageA0;
    public com.badlogic.gdx.graphics.g2d.k imageB0;
    public com.badlogic.gdx.graphics.g2d.k imageD0;
    public com.badlogic.gdx.graphics.g2d.k imageC0;
    public com.badlogic.gdx.graphics.g2d.k spriteN0;
    public com.badlogic.gdx.graphics.g2d.k spriteM0;
    public com.badlogic.gdx.graphics.g2d.k spriteL0;
    public com.badlogic.gdx.graphics.g2d.k imageP0;
    public com.badlogic.gdx.graphics.g2d.k spriteP0;
    public com.badlogic.gdx.graphics.g2d.k spriteQ0;
    public com.badlogic.gdx.graphics.g2d.k spriteS0;
    public com.badlogic.gdx.graphics.g2d.k spriteR0;
    public com.badlogic.gdx.graphics.g2d.k spriteW0;
    public com.badlogic.gdx.graphics.g2d.k imageB1;
    public com.badlogic.gdx.graphics.g2d.k imageC1;
    public com.badlogic.gdx.graphics.g2d.k imageD1;
    public com.badlogic.gdx.graphics.g2d.k imageE1;
    public com.badlogic.gdx.graphics.g2d.k imageF1;
    public com.badlogic.gdx.graphics.g2d.k imageG1;
    private com.badlogic.gdx.graphics.g2d.n frameV3;
    private com.badlogic.gdx.graphics.g2d.n frameU3;
    private BackdropRenderer backdropRenderer;
    com.badlogic.gdx.math.k scratchVecA;
    com.badlogic.gdx.math.k scratchVecB;
    com.badlogic.gdx.math.k scratchVecC;
    /**
     * A Box2D World holds native memory that is freed only by dispose(), not by garbage
     * collection. The Body fields in this class depend on it staying alive.
     */
    private World physicsWorld;
    private com.solberel.fruitcandyblast.c.ContactHandler levelData;
    /**
     * Null until assigned; no seed is set here.
     */
    private Random random;
    private com.badlogic.gdx.u.j camera2;

    static {
        // Two lists are allocated here and discarded.
        new ArrayList<>();
        new ArrayList<>();
        iceEffects = new com.badlogic.gdx.utils.a_2<>();
        activeAnimations = new com.badlogic.gdx.utils.a_2<>();
        ballEffects = new com.badlogic.gdx.utils.a_2<>();
        // These assignments run after the declarations above and only once per class load. They
        // set the same values a fresh class would already have, and they do not run again for
        // later instances.
        comboCounter = 0;
        secondaryCounter = 0;
    }
}
