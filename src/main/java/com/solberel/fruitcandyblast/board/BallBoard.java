package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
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
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Array;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.ContactHandler;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.InputState;
import com.solberel.fruitcandyblast.c.PageManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

/**
 * BaseScreen subclass whose board state is split between static and instance fields. Static fields
 * belong to the class, not to one BallBoard, so they keep their values when a new BallBoard is
 * constructed. Anything that must start fresh has to be reset explicitly.
 */
public class BallBoard extends BaseScreen {
    /** The fruit goal sprites. */
    public static com.badlogic.gdx.graphics.g2d.Sprite regionTitle;
    /** The balls. */
    /**
     * These public static lists have no initializer, so they are null until some code assigns
     * them, and touching one before that throws NullPointerException. Being static and public, one
     * list is shared by every instance and by any caller.
     */
    public static ArrayList<BallSprite> balls;
    /** The match group. */
    public static ArrayList<BallSprite> matchGroup;
    /** The selected balls. */
    /**
     * Kept in selection order; the last entry is the point the drag cancel distance is measured
     * from.
     */
    public static ArrayList<BallSprite> selectedBalls;
    /** The obstacles. */
    public static ArrayList<BodySprite> targetList;
    /** The moving items. */
    public static ArrayList<BodyImage> movingItems;
    /** The sprites. */
    public static ArrayList<BodyRenderer> sprites;
    /** The pending sprites. */
    public static ArrayList<com.badlogic.gdx.graphics.g2d.ParticleEffect> pendingSprites;
    /** The active particles. */
    public static ArrayList<ParticleFxList> activeParticles;
    /**
     * Static like the lists above, so every BallBoard shares it. Each constructor replaces it with
     * a new empty list.
     */
    public static ArrayList<SmallBodySprite> iceSquares;
    /**
     * Static counters and flags: one value for the whole class, reset to zero or false by each
     * constructor.
     */
    /**
     * Static flags and counters take Java defaults (false, 0) once, at class load. Constructing
     * another BallBoard does not reset them, so a value left by one board is seen by the next.
     */
    public static int postSuccessTimer;
    public static boolean isPaused;
    public static boolean hasItemB;
    public static boolean hammerArmed;
    public static boolean isBonusActive;
    public static boolean levelFailed;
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
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] bombFrames;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] bombFrames2;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] bombFrames3;
    private static com.badlogic.gdx.graphics.g2d.ParticleEffectPool atlasLevelSelect;
    private static com.badlogic.gdx.graphics.g2d.ParticleEffectPool atlasShop;
    private static com.badlogic.gdx.graphics.g2d.ParticleEffectPool atlasHelp;
    private static com.badlogic.gdx.graphics.g2d.ParticleEffectPool atlasSplash;
    private static com.badlogic.gdx.graphics.g2d.ParticleEffectPool atlasExtra;
    /**
     * Unlike the lists above, this one is created at class load and shared by all instances.
     * Static initialization runs in textual order, so it exists before the static block below
     * runs.
     */
    public static com.badlogic.gdx.utils.Array<ParticleFx> cellEffects = new com.badlogic.gdx.utils.Array<>();
    /**
     * Assigned in the static block below, once per class load, not per instance.
     */
    private static com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect> iceEffects;
    private static com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect> activeAnimations;
    private static com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect> ballEffects;
    /**
     * Holds the target of the most recent launch.
     */
    /**
     * Zeroed in the static block, which runs once per class load, so these carry over from one
     * BallBoard to the next unless other code resets them.
     */
    public static int launchTarget;
    public static int secondaryCounter;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteA0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteA1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteB0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteB1;
    private int counterB2;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteC0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteC1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteD0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteD1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteE;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteE0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteE1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteF0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteF1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteG0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteG1;
    private com.badlogic.gdx.graphics.g2d.ParticleEffect bonusText;
    private int counterG3;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteH0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteH1;
    com.badlogic.gdx.graphics.Mesh handler;
    private float valueH3;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteI0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteI1;
    com.badlogic.gdx.graphics.glutils.ShaderProgram shader;
    private boolean flagI3;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteJ0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteJ1;
    private int counterJ2;
    Body bodyJ3;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteK0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteK1;
    private int counterK2;
    private int counterK4;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteL1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteM1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteN1;
    private int counterN2;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteO;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteO0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteO1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteP;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteP1;
    private com.badlogic.gdx.graphics.g2d.Sprite spriteP2;
    private boolean flagP3;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteQ;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteQ1;
    private com.badlogic.gdx.graphics.g2d.Sprite spriteQ2;
    private com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteR;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteR1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteS;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteS1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteT0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteT1;
    private int counterT2;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteU0;
    private float valueU1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteV0;
    private float valueV1;
    private int counterV2;
    int counterW1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteX;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteX0;
    int counterX1;
    private SpriteMover arrowEffect;
    private boolean stateA3;
    public com.badlogic.gdx.graphics.g2d.Sprite imageE0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageF0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageG0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageH0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageH1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageI0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageI1;
    private boolean stateI4;
    private Body redBallBody;
    public com.badlogic.gdx.graphics.g2d.Sprite imageJ0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageJ1;
    private Body greenBallBody;
    public com.badlogic.gdx.graphics.g2d.Sprite imageK0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageK1;
    private Body blueBallBody;
    public com.badlogic.gdx.graphics.g2d.Sprite imageL0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageL1;
    private Body yellowBallBody;
    public com.badlogic.gdx.graphics.g2d.Sprite imageM0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageM1;
    private float amountM3;
    public com.badlogic.gdx.graphics.g2d.Sprite imageN0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageN1;
    private int indexN2;
    private float amountN3;
    public com.badlogic.gdx.graphics.g2d.Sprite imageO0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageO1;
    private int indexO2;
    public com.badlogic.gdx.graphics.g2d.Sprite imageP1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageQ0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageQ1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageR0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageR1;
    private boolean stateR2;
    public com.badlogic.gdx.graphics.g2d.Sprite imageS0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageS1;
    private com.solberel.fruitcandyblast.c.HomeButton ballViewA;
    public com.badlogic.gdx.graphics.g2d.Sprite imageT0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageT1;
    private com.solberel.fruitcandyblast.c.HomeButton ballViewB;
    public com.badlogic.gdx.graphics.g2d.Sprite imageU0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageU1;
    private com.badlogic.gdx.graphics.Texture leftTimer;
    public com.badlogic.gdx.graphics.g2d.Sprite imageV0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageV1;
    private com.badlogic.gdx.graphics.Texture rightTimer;
    public com.badlogic.gdx.graphics.g2d.Sprite imageW;
    public com.badlogic.gdx.graphics.g2d.Sprite imageW0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageW1;
    private com.badlogic.gdx.graphics.Texture fallTimer;
    private int indexW3;
    public com.badlogic.gdx.graphics.g2d.Sprite imageX;
    public com.badlogic.gdx.graphics.g2d.Sprite imageX0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageX1;
    private com.badlogic.gdx.graphics.Texture swapTimer;
    public com.badlogic.gdx.graphics.g2d.Sprite imageY0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageY1;
    private com.badlogic.gdx.graphics.Texture shakeTimer;
    public com.badlogic.gdx.graphics.g2d.Sprite imageZ;
    public com.badlogic.gdx.graphics.g2d.Sprite imageZ0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageZ1;
    /**
     * The only instance list created at declaration. Every other list field here is either static
     * or null until assigned, so code that may run before setup should not assume they exist.
     */
    private ArrayList<BallSprite> candyList = new ArrayList<>();
    /**
     * Package-private, so other classes in the board package can read and replace these directly.
     */
    ArrayList<com.badlogic.gdx.math.Circle> points;
    /**
     * Null until assigned. Box2D bodies belong to the World that created them, so entries here
     * become invalid once that world destroys them or is disposed.
     */
    private Body[][] bodyGrid;
    private Body[] bodyRow;
    com.badlogic.gdx.math.Circle touchCircle;
    com.badlogic.gdx.graphics.g2d.SpriteBatch hudBatch;
    private int counterD2;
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
    com.badlogic.gdx.graphics.g2d.Sprite spriteU3;
    private int counterA2;
    private float valueL3;
    private float valueN3;
    private float valueM3;
    private boolean stateG4;
    private boolean stateH4;
    private boolean stateT2;
    private boolean stateZ3;
    private boolean stateY3;
    /** The colour buttons: red, blue, green and yellow. */
    private com.solberel.fruitcandyblast.c.HomeButton[] colorButtons;
    private com.solberel.fruitcandyblast.c.HomeButton[] closeButtons;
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
    private aurelienribon.tweenengine.TweenManager tweenManager;
    private ArrayList<DualSprite> frozenBlocks;
    private ArrayList<BodyMeshRenderer> jellyBlocks;
    private ArrayList<DualSprite> iceBlocks;
    private ArrayList<BodySpriteDrawer> stickyList;
    private ArrayList<SpriteMover> rowCandies;
    private ArrayList<SpriteMover> bonusEffects;
    private ArrayList<SpriteMover> dropList;
    private ArrayList<SpriteMover> ballMotions;
    private ArrayList<BallSprite> boardCandies;
    private ArrayList<BodyRenderer> fallingCandies;
    private ArrayList<BodySprite2> scoreEventList;
    private ArrayList<FadingSprite> cages;
    public com.badlogic.gdx.graphics.g2d.Sprite imageT;
    public com.badlogic.gdx.graphics.g2d.Sprite imageV;
    public com.badlogic.gdx.graphics.g2d.Sprite imageU;
    public com.badlogic.gdx.graphics.g2d.Sprite imageY;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteF;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteG;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteH;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteI;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteJ;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteK;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteL;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteM;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteN;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteT;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteW;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteV;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteU;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteA;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteB;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteD;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteC;
    public com.badlogic.gdx.graphics.g2d.Sprite imageA1;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteZ0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteY0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteY;
    public com.badlogic.gdx.graphics.g2d.Sprite imageP;
    public com.badlogic.gdx.graphics.g2d.Sprite imageQ;
    public com.badlogic.gdx.graphics.g2d.Sprite imageS;
    public com.badlogic.gdx.graphics.g2d.Sprite imageR;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteZ;
    public com.badlogic.gdx.graphics.g2d.Sprite imageA0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageB0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageD0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageC0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteN0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteM0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteL0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageP0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteP0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteQ0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteS0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteR0;
    public com.badlogic.gdx.graphics.g2d.Sprite spriteW0;
    public com.badlogic.gdx.graphics.g2d.Sprite imageB1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageC1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageD1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageE1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageF1;
    public com.badlogic.gdx.graphics.g2d.Sprite imageG1;
    private com.badlogic.gdx.graphics.g2d.TextureRegion frameV3;
    private com.badlogic.gdx.graphics.g2d.TextureRegion frameU3;
    com.badlogic.gdx.math.Rectangle scratchVecA;
    com.badlogic.gdx.math.Rectangle scratchVecB;
    com.badlogic.gdx.math.Rectangle scratchVecC;
    /** The physics world. */
    /**
     * A Box2D World holds native memory that is freed only by dispose(), not by garbage
     * collection. The Body fields in this class depend on it staying alive.
     */
    private World physicsWorld;
    /**
     * Null until assigned; no seed is set here.
     */
    private Random random;
    private com.badlogic.gdx.graphics.OrthographicCamera worldCamera;
    public static boolean flashFading;
    public static boolean flashingIce;
    public static boolean selectionLocked;
    public com.badlogic.gdx.graphics.g2d.Sprite noMoreMatchSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite frameSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite boardSprite;
    private Body bottomBody;
    private Body leftWallBody;
    private Body rightWallBody;
    public com.badlogic.gdx.graphics.g2d.Sprite effectSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite glowSprite;
    private int moveCount;
    private Body[] columnBodies;
    private boolean isDragging;
    private boolean isSwapping;
    private int selectedColumn;
    private int selectedRow;
    private int matchCount;
    private int multiplier;
    private int chainLength;
    private boolean bonusActive;
    private int bonusStage;
    private boolean cascadeActive;
    private boolean isRefilling;
    private boolean isReshuffling;
    private int shuffleCount;
    private int shuffleTimer;
    private boolean isSoundOn;
    private boolean canTouch;
    private boolean canMatch;
    private boolean canSpawn;
    private boolean isBoardFull;
    private boolean isBoardEmpty;
    private boolean isCollapsing;
    int idleHintTimer;
    private boolean isLevelFinished;
    private boolean isFlashing;
    private boolean isFading;
    private boolean blastPending;
    private boolean bonusTwoDone;
    private boolean bonusThreeDone;
    private boolean tutorialActive;
    private boolean tutorialFinished;
    private boolean boostersEnabled;
    private boolean bombUsed;
    private boolean brushUsed;
    private boolean hammerUsed;
    private float boosterRotation;
    private boolean isBoosterActive;
    private boolean showPauseDialog;
    private boolean showCompleteDialog;
    private boolean showFailedDialog;
    private int dialogStep;
    private boolean showOutOfMoves;
    private boolean showNoMoreMatch;
    private boolean showCoinAlert;
    private boolean showMoveDialog;
    private boolean showLetsPlay;
    private int coinsSpent;
    private boolean isBlasting;
    private boolean isPainting;
    private boolean isHammering;
    private float scaleFactor;
    private boolean isScaling;
    private boolean starShown;
    private boolean goalShown;
    private boolean movesShown;
    private boolean firstFrame;
    com.badlogic.gdx.graphics.g2d.Sprite gamePageRegion;
    private int frameCounter;
    private float elapsedTime;
    private float fadeAlpha;
    private float flashAlpha;
    private boolean isFirstMove;
    private boolean hasMoved;
    private boolean isGameOver;
    private boolean isLevelComplete;
    private boolean isLevelFailed;
    /** The dialog buttons: resume, next, no, pause, home and retry. */
    private HomeButton[] buttonsMain;
    private HomeButton[] buttonsNext;
    private boolean isCounting;
    private boolean isRewarding;
    private int rewardCount;
    private int starCount;
    private int bonusScore;
    private int targetScore;
    private float scoreX;
    private float scoreY;
    private int displayedScore;
    private int displayedMoves;
    private boolean scoreChanged;
    /** The ball sprites. */
    public com.badlogic.gdx.graphics.g2d.Sprite gridSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite backgroundTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite greenBallTexture2;
    public com.badlogic.gdx.graphics.g2d.Sprite blueBombSprite;
    public Sprite greenBombSprite;
    public Sprite redBombSprite;
    public Sprite blueStripedSprite;
    public Sprite greenStripedSprite;
    public Sprite redStripedSprite;
    public Sprite greenRamboSprite;
    public Sprite redRamboSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite candyRegion;
    public com.badlogic.gdx.graphics.g2d.Sprite background;
    private boolean starsAwarded;
    public com.badlogic.gdx.graphics.g2d.Sprite boardSprite2;
    private boolean boardDirty;
    private boolean chainEnabled;
    private boolean fired;
    public com.badlogic.gdx.graphics.g2d.Sprite bombGreen;
    public com.badlogic.gdx.graphics.g2d.Sprite hintHighlightSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite hudSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite panelSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite boosterThreeTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite overlaySprite;
    public com.badlogic.gdx.graphics.g2d.Sprite actionButton;
    public com.badlogic.gdx.graphics.g2d.Sprite iconSprite;
    public static boolean blueBallLocked;
    public Sprite specialSprite;
    public Sprite blueHoriVerSprite;
    public Sprite greenHoriVerSprite;
    public Sprite lockBallSprite;
    public Sprite flashSprite2;
    public Sprite ground;
    public Sprite bombRed;
    public Sprite aRegion;
    private boolean launchEnabled;
    private boolean flashToggle;
    private boolean isVibrating;
    private float glowRadius;
    private int idleTicks;
    private boolean launchPending;
    private boolean hasSelection;
    private int launchTick;
    private boolean comboActive;
    private boolean isHintVisible;
    private int movesLeft;
    private float effectX;
    private float effectY;
    private ContactHandler contactHandler;
    private boolean shouldFire;
    private float offsetY;
    public static TextureRegion[] numberBlackFrames;
    private boolean isAnimating;
    public Sprite blueRamboSprite;
    public Sprite arrowSprite;
    public Sprite bRegion;
    public Sprite a1Region;
    public Sprite fingerSprite;
    private boolean effectsActive;
    private int idleCounter;
    private boolean isLevelStarted;
    private boolean isInputLocked;
    private boolean isSoundPlaying;
    private boolean isMatchFound;
    private boolean dragging;
    private int sweepStep;
    private int cellCount;
    private boolean isReady;
    private ParticleEffect particleEffect;
    com.badlogic.gdx.graphics.Mesh lastMesh;
    Body ballBody;
    public Sprite tileSprite;
    private FixtureDef loaderFixtureDef;
    public Sprite shadowSprite;
    public Sprite highlightSprite;
    private int ballCount;
    private boolean launchStarted;
    private int targetIndex;
    private boolean ballsCleared;
    private int ballSpawnsLeft;
    private boolean countdownLevel;
    private boolean animating;
    private boolean animationLocked;
    /**
     * pendingSpecialColor holds the selection colour (1 red, 2 blue, 3 green, 4 yellow) and pendingSpecialType the
     * special type (1 to 3); 0 in both means no pending special.
     */
    private int pendingSpecialColor;
    private int pendingSpecialType;
    private boolean isCellSelected;
    public Sprite bonusSprite;
    public Sprite markerSprite;
    private com.badlogic.gdx.graphics.g2d.Sprite bottomPanel;
    private boolean isShuffling;
    private int launchState;
    private boolean isBoosterArmed;
    private float starScaleY;
    public com.badlogic.gdx.graphics.g2d.Sprite outOfMovesSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite frame;
    public com.badlogic.gdx.graphics.g2d.Sprite shadow;
    public com.badlogic.gdx.graphics.g2d.Sprite backdrop;
    private int stepCount;
    private int swapIndex;
    int gridRows;
    BallSprite hammerTarget;
    public com.badlogic.gdx.graphics.g2d.Sprite ballLayerRegion;
    public com.badlogic.gdx.graphics.g2d.Sprite blueBallGlow;
    public com.badlogic.gdx.graphics.g2d.Sprite greenBallGlow;
    public com.badlogic.gdx.graphics.g2d.Sprite redBallGlow;
    public com.badlogic.gdx.graphics.g2d.Sprite yellowBallGlowAlt;
    public com.badlogic.gdx.graphics.g2d.Sprite colorBombSprite;
    private boolean ballSwapPending;
    private boolean boardIdle;
    private boolean isComboReady;
    private boolean hintShown;
    private boolean hintPaused;
    private int activeBoosterType;
    private boolean isSpawnPending;
    private int comboScore;
    public com.badlogic.gdx.graphics.g2d.Sprite countdownTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite ballBorderRegion;
    public com.badlogic.gdx.graphics.g2d.Sprite ballDimRegion;
    public com.badlogic.gdx.graphics.g2d.Sprite ballRimRegion;
    private PulseAnimator backdropRenderer;
    private com.badlogic.gdx.graphics.OrthographicCamera screenView;
    public static int levelScore;
    private Sprite popupPanel;
    public Sprite blueBallTexture;
    private float starScaleX;
    ArrayList<com.badlogic.gdx.math.Circle> circleList;
    private boolean isBombActive;
    private boolean isPowerUp;
    private boolean isSpecialActive;
    private boolean isTimerRunning;
    private boolean touchLocked;
    private boolean isEligible;
    private boolean isBusy;
    private boolean isPaintingEnabled;
    private int leftoverMoves;
    public Sprite boosterTwoRegion;
    public Sprite boosterOneRegion;
    public Sprite starSprite;
    public Sprite losePanelBg;
    public Sprite winPanelBg;
    public Sprite boostPanelBg;
    public Sprite lockIcon;
    public Sprite bestScoreLabel;
    public Sprite scoreLabel;
    public Sprite finishPanelBg;
    public Sprite letsPlaySprite;
    com.badlogic.gdx.math.Rectangle boosterOneArea;
    com.badlogic.gdx.math.Rectangle boosterTwoArea;
    com.badlogic.gdx.math.Rectangle boosterThreeArea;
    private int levelMoves;
    private int lastCellIndex;
    private boolean isSpawnDone;
    private boolean isSpawnBlocked;
    private boolean isSpawnRedOnly;
    private boolean iceOver;
    private int stalemateTimer;
    public static com.badlogic.gdx.graphics.g2d.Sprite greenBallHighlight, redBallHighlight, blueBallHighlight, unlockBallSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite ballOverlay;
    public com.badlogic.gdx.graphics.g2d.Sprite yellowBallTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite blueTargetTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite bombCandySprite;
    public com.badlogic.gdx.graphics.g2d.Sprite tileRegion;
    public com.badlogic.gdx.graphics.g2d.Sprite greenTargetTexture;
    private Body cursorBody;
    public com.badlogic.gdx.graphics.g2d.Sprite fishSprite;
    int comboCount;
    private boolean isLocked;
    private boolean canSpawnMud;
    private boolean cp;
    private com.badlogic.gdx.utils.Array<BodyGroup> effectsPool;
    private boolean ballsFalling;
    private boolean pendingCheck;
    private static ParticleEffectPool atlasFruit;
    private static ParticleEffectPool atlasBackground;
    private static ParticleEffectPool atlasEffect;
    private static ParticleEffectPool atlasBooster;
    private static ParticleEffectPool atlasPopup;
    private static ParticleEffectPool ramboPool;
    private static ParticleEffectPool atlasBonus;
    private static ParticleEffectPool atlasUi;
    private static ParticleEffectPool iceEffectPool;
    private static ParticleEffectPool redBallPool;
    private static ParticleEffectPool blueBallPool;
    private static ParticleEffectPool greenBallPool;
    private static ParticleEffectPool yellowBallPool;
    private int iceSquaresLeft;
    public com.badlogic.gdx.graphics.g2d.Sprite iceBallShadow;
    public com.badlogic.gdx.graphics.g2d.Sprite mudTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite redBallTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite greenBallTexture;
    private int dropDelay;
    public com.badlogic.gdx.graphics.g2d.Sprite panelTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite overlayTexture;
    public static boolean gameFlag;
    private static com.badlogic.gdx.graphics.g2d.ParticleEffectPool effectPool;
    private int failTimer;
    public com.badlogic.gdx.graphics.g2d.Sprite hingeSprite;
    private boolean isSlowMotion;
    public com.badlogic.gdx.graphics.g2d.Sprite axleSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite iceCrackSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite blockSprite;
    private int hudAngle;
    public com.badlogic.gdx.graphics.g2d.Sprite bottomRegion;
    public com.badlogic.gdx.graphics.g2d.Sprite boardBackground;
    public com.badlogic.gdx.graphics.g2d.Sprite wheelBaseSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite wheelSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite progressRegion;
    public com.badlogic.gdx.graphics.g2d.Sprite pivotSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite blueTexture;
    private com.badlogic.gdx.graphics.Texture jellyTexture;
    public com.badlogic.gdx.graphics.g2d.Sprite boardFrame;
    private int dropCount;
    private int bonusPoints;
    private boolean isDebugDraw;
    private boolean movesConverted;
    private boolean isJellyLevel;
    private int freezeTimer;
    private boolean coinsPulse;
    private boolean movesPulse;
    private boolean pauseShown;
    private float rotationAngle;
    private float swingAngle;
    private boolean swingForward;
    private boolean reverseSwing;
    private boolean finishing;
    private int counter;
    public com.badlogic.gdx.graphics.g2d.Sprite iceSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite coinSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite booster1LockedSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite hintSprite;
    public com.badlogic.gdx.graphics.g2d.Sprite pointerSprite;
    private boolean isPopupOpen;
    public static boolean isFinished;
    public Sprite launchSprite;
    public Sprite yellowBombSprite;
    public Sprite yellowStripedSprite;
    public Sprite yellowRamboSprite;
    public Sprite iceShardSprite;
    public Sprite booster2LockedSprite, booster3LockedSprite, topBarSprite, movesPanelSprite, pauseDialogSprite;
    public Sprite blueFruitIcon, greenFruitIcon, yellowFruitIcon, redFruitIcon, grapSprite, yesSprite, dimOverlay, shadeOverlay;
    private TextureRegion hideRegion, crossFbRegion;
    private boolean matchesFound;
    private int clearCount, matchScanDepth, arrowStep, coinLaunchTimer;

    static {
        // Two lists are allocated here and discarded.
        new ArrayList<>();
        new ArrayList<>();
        iceEffects = new com.badlogic.gdx.utils.Array<>();
        activeAnimations = new com.badlogic.gdx.utils.Array<>();
        ballEffects = new com.badlogic.gdx.utils.Array<>();
        // These assignments run after the declarations above and only once per class load. They
        // set the same values a fresh class would already have, and they do not run again for
        // later instances.
        launchTarget = 0;
        secondaryCounter = 0;
    }

    /**
     * Builds a fresh board. Many fields are static, so they outlive any one instance; this
     * constructor resets them, which also clears what any other holder of those fields sees.
     * LevelMapScreen.selectedLevel and unlockedLevels, and FruitCandyGame.assets, must all be
     * set before construction, because they are read here without null checks.
     */
    public BallBoard(PageManager manager) {
        super(manager);
        new ArrayList<>();
        new ArrayList<>();
        this.points = new ArrayList<>();
        Body[][] bodyTable = new Body[4][27];
        bodyGrid = new Body[2][11];
        bodyRow = new Body[10];
        touchCircle = new com.badlogic.gdx.math.Circle();
        new com.badlogic.gdx.math.Circle();
        hudBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        new com.badlogic.gdx.math.Rectangle();
        moveCount = 0;
        new com.badlogic.gdx.math.Rectangle();
        new com.badlogic.gdx.graphics.glutils.ShapeRenderer();
        effectsPool = new com.badlogic.gdx.utils.Array<>();
        columnBodies = new Body[2];
        isFirstRun = false;
        isSecondRun = false;
        bonusPending = false;
        isDragging = false;
        isSwapping = false;
        selectedColumn = 0;
        selectedRow = 0;
        matchCount = 0;
        this.multiplier = 1;
        chainLength = 0;
        bonusPending = false;
        bonusActive = false;
        bonusStage = 0;
        cascadeActive = false;
        isRefilling = false;
        isReshuffling = false;
        shuffleCount = 0;
        shuffleTimer = 0;
        isSoundOn = true;
        isHintShown = false;
        canTouch = true;
        canMatch = true;
        canSpawn = true;
        isBoardFull = false;
        isBoardEmpty = false;
        isCollapsing = false;
        idleHintTimer = 0;
        isLevelFinished = false;
        isFlashing = false;
        isFading = false;
        // Only world 1, level 1 runs the tutorial. There the bomb, brush and hammer boosters and
        // pause all start disabled; every other level starts with them enabled and no tutorial
        // step.
        if (LevelMapScreen.selectedLevel == 1 && LevelMapScreen.unlockedLevels == 1) {
            bonusStage = 1;
            blastPending = false;
            bonusTwoDone = false;
            bonusThreeDone = false;
            hasSelection = true;
            tutorialActive = true;
            tutorialFinished = false;
            boostersEnabled = false;
        } else {
            bonusStage = 0;
            blastPending = true;
            bonusTwoDone = true;
            bonusThreeDone = true;
            tutorialActive = false;
            tutorialFinished = false;
            boostersEnabled = true;
        }
        bombUsed = false;
        // bombArmed, brushArmed and hammerArmed are static. Clearing them here keeps a booster
        // armed on the previous board from carrying into this one.
        isBonusActive = false;
        brushUsed = false;
        hammerUsed = false;
        postSuccessTimer = 0;
        boosterRotation = 0.0F;
        isBoosterActive = false;
        selectionLocked = false;
        showPauseDialog = false;
        showCompleteDialog = false;
        showFailedDialog = false;
        dialogStep = 0;
        showOutOfMoves = false;
        showNoMoreMatch = false;
        showCoinAlert = false;
        showMoveDialog = false;
        ballsAnimating = false;
        showLetsPlay = false;
        // The round score and combo live in RoundStats, not in this board, so they are zeroed here
        // to start each level from nothing.
        levelScore = 0;
        coinsSpent = 0;
        flashFading = false;
        flashingIce = false;
        isBlasting = false;
        isPainting = false;
        isHammering = false;
        scaleFactor = 1.0F;
        isScaling = false;
        resetState();
        starShown = false;
        goalShown = false;
        movesShown = false;
        firstFrame = true;
        gamePageRegion = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("gamepage"));
        frameCounter = 0;
        elapsedTime = 0.0F;
        fadeAlpha = 0.0F;
        flashAlpha = 0.0F;
        isFirstMove = true;
        hasMoved = false;
        isGameOver = false;
        isLevelComplete = false;
        isPaused = false;
        hammerArmed = false;
        hasItemB = false;
        isLevelFailed = false;
        buttonsMain = new HomeButton[6];
        buttonsNext = new HomeButton[2];
        colorButtons = new HomeButton[4];
        closeButtons = new HomeButton[1];
        isCounting = false;
        levelFailed = false;
        isRewarding = false;
        rewardCount = 0;
        starCount = 0;
        bonusScore = 0;
        targetScore = 0;
        scoreX = 0.0F;
        scoreY = 0.0F;
        displayedScore = 0;
        displayedMoves = 0;
        scoreChanged = false;
        aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
        tweenManager = new aurelienribon.tweenengine.TweenManager();
        frozenBlocks = new ArrayList<>();
        // Each static list gets a new instance rather than being cleared. A reference to an
        // earlier list kept elsewhere still holds the old contents and does not see this board's
        // items.
        balls = new ArrayList<>();
        matchGroup = new ArrayList<>();
        selectedBalls = new ArrayList<>();
        targetList = new ArrayList<>();
        movingItems = new ArrayList<>();
        sprites = new ArrayList<>();
        pendingSprites = new ArrayList<>();
        activeParticles = new ArrayList<>();
        jellyBlocks = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        iceBlocks = new ArrayList<>();
        iceSquares = new ArrayList<>();
        stickyList = new ArrayList<>();
        rowCandies = new ArrayList<>();
        bonusEffects = new ArrayList<>();
        dropList = new ArrayList<>();
        ballMotions = new ArrayList<>();
        boardCandies = new ArrayList<>();
        fallingCandies = new ArrayList<>();
        scoreEventList = new ArrayList<>();
        cages = new ArrayList<>();
        new ArrayList<>();
        // labelItems was created empty just above, so this clear leaves it empty either way.
        scoreEventList.clear();
        gridSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("red"));
        backgroundTexture = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("blue"));
        greenBallTexture2 = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("green"));
        blueBombSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("bombblue"));
        greenBombSprite = new Sprite(FruitCandyGame.assets.getTexture("bombgreen"));
        redBombSprite = new Sprite(FruitCandyGame.assets.getTexture("bombred"));
        blueStripedSprite = new Sprite(FruitCandyGame.assets.getTexture("powerblue"));
        greenStripedSprite = new Sprite(FruitCandyGame.assets.getTexture("powergreen"));
        redStripedSprite = new Sprite(FruitCandyGame.assets.getTexture("powerred"));
        blueRamboSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("ramboblue"));
        greenRamboSprite = new Sprite(FruitCandyGame.assets.getTexture("rambogreen"));
        redRamboSprite = new Sprite(FruitCandyGame.assets.getTexture("rambored"));
        launchSprite = new Sprite(FruitCandyGame.assets.getTexture("bird"));
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("progressbar"));
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("progressbarbg"));
        yellowBallTexture = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("yellow"));
        yellowRamboSprite = new Sprite(FruitCandyGame.assets.getTexture("ramboyellow"));
        yellowStripedSprite = new Sprite(FruitCandyGame.assets.getTexture("poweryellow"));
        yellowBombSprite = new Sprite(FruitCandyGame.assets.getTexture("bombyellow"));
        aRegion = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("bomb"));
        bRegion = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("brush"));
        boosterThreeTexture = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("humer"));
        coinSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("coins"));
        booster1LockedSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("bomb_inactive"));
        booster2LockedSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("brush_inactive"));
        booster3LockedSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("humer_inactive"));
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("pauseButton"));
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("hammersprite"));
        new com.badlogic.gdx.graphics.Texture(Gdx.files.internal("res/images/hammersprite.png"));
        starSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("star"));
        starSprite.setOrigin(FruitCandyGame.assets.getTexture("star").getWidth() / 2,
                FruitCandyGame.assets.getTexture("star").getHeight() / 2);
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("targetbg"));
        blueFruitIcon = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("blueFruit"));
        greenFruitIcon = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("greenFruit"));
        yellowFruitIcon = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("yellowFruit"));
        redFruitIcon = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("redFruit"));
        topBarSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("header_play"));
        grapSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("grap"));
        yesSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("yes"));
        dimOverlay = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("trans"));
        shadeOverlay = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("trans_light"));
        losePanelBg = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("levelfailed"));
        winPanelBg = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("levelcomplete"));
        pauseDialogSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("goal"));
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("fruitbase"));
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("retry"));
        boostPanelBg = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("pausedDialog"));
        movesPanelSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("moves"));
        lockIcon = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("cross"));
        bestScoreLabel = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("bestScore"));
        scoreLabel = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("score"));
        new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("movesBlack"));
        fingerSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("fingure"));
        hintHighlightSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("highlight"));
        finishPanelBg = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("dialog_move"));
        flashSprite2 = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("coine_arert"));
        outOfMovesSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("outofmove"));
        noMoreMatchSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("noMoreMatch"));
        letsPlaySprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("lets_play"));
        // These four fruit goal sprites are static and replaced on every construction. A reference
        // taken from an earlier board still points at the old object.
        blueBallHighlight = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("blue_fruit"));
        redBallHighlight = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("red_fruit"));
        greenBallHighlight = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("green_fruit"));
        regionTitle = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("yellow_fruit"));
        setupSprites();
        hideRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("hide"));
        setHint(hideRegion, 360.0F, 510.0F);
        crossFbRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("crossFB"));
        backdropRenderer = new PulseAnimator(0.0005F, 0.00033333333F, 0.9F, 0.9F);
        initBoardView(crossFbRegion, backdropRenderer);
        com.badlogic.gdx.graphics.g2d.TextureRegion resumeRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("resumebutton"),
                90, 90);
        // Slot order matches the field comment: 0 resume, 1 next, 2 no, 3 pause, 4 home, 5 retry.
        // Pause alone is built at 60 by 60; the rest are 90 by 90.
        buttonsMain[0] = new HomeButton(resumeRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion nextRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("nextbutton"),
                90, 90);
        buttonsMain[1] = new HomeButton(nextRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion noRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("nobutton"),
                90, 90);
        buttonsMain[2] = new HomeButton(noRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion pauseRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("pauseButton"),
                60, 60);
        buttonsMain[3] = new HomeButton(pauseRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion homeRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("homebutton"),
                90, 90);
        buttonsMain[4] = new HomeButton(homeRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion retryRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("retry"),
                90, 90);
        buttonsMain[5] = new HomeButton(retryRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion redRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("red"),
                60, 60);
        // Slot order matches the field comment: 0 red, 1 blue, 2 green, 3 yellow, built from the
        // same atlas names as the plain ball sprites.
        colorButtons[0] = new HomeButton(redRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion blueRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("blue"),
                60, 60);
        colorButtons[1] = new HomeButton(blueRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion greenRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("green"),
                60, 60);
        colorButtons[2] = new HomeButton(greenRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion yellowRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("yellow"),
                60, 60);
        colorButtons[3] = new HomeButton(yellowRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion wideNextRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("nextbutton"),
                130, 60);
        // Both entries come from the same "nextbutton" atlas image at 130 by 60, but each has its
        // own region and button object.
        buttonsNext[0] = new HomeButton(wideNextRegion, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion secondWideNextRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("nextbutton"),
                130, 60);
        buttonsNext[1] = new HomeButton(secondWideNextRegion, camera);
        // closeButtons[0] is filled only when Assets.showCloseButton is set. Otherwise it stays
        // null, so any use of it has to check for null first.
        if (FruitCandyGame.assetsLoaded) {
            com.badlogic.gdx.graphics.g2d.TextureRegion closeRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("cross_i"),
                    50, 50);
            closeButtons[0] = new HomeButton(closeRegion, camera);
        }
        boosterOneArea = new com.badlogic.gdx.math.Rectangle(241.0F, 80.0F, 60.0F, 60.0F);
        boosterTwoArea = new com.badlogic.gdx.math.Rectangle(307.0F, 82.0F, 51.0F, 51.0F);
        boosterThreeArea = new com.badlogic.gdx.math.Rectangle(372.0F, 78.0F, 56.0F, 56.0F);
        new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("gamepage"), 0, 0, 480, 800);
        // Gravity points down the y axis at 3 units per second squared. The second argument lets
        // Box2D put resting bodies to sleep.
        physicsWorld = new World(new Vector2(0.0F, -3.0F), true);
        contactHandler = new ContactHandler();
        physicsWorld.setContactListener(contactHandler);
        new com.badlogic.gdx.physics.box2d.Box2DDebugRenderer();
        random = new Random();
        createGround();
        createBoard();
        // Spread the level markers evenly along the top of the screen.
        for (int index = 0; index < LevelMapScreen.goalIcons.size(); index++) {
            BouncingIcon marker = LevelMapScreen.goalIcons.get(index);
            // Integer arithmetic: 240 is divided by the marker count plus one before the multiply,
            // and the result is then shifted left by 40. With 3 markers the step is 240 / 4 = 60,
            // giving x = 20, 80 and 140. With 6 markers, 240 / 7 truncates to 34, giving x = -6,
            // 28, 62 and so on. Small values can go negative. An empty list skips the loop.
            marker.x = 240 / (LevelMapScreen.goalIcons.size() + 1) * (index + 1) - 15 - 25;
            // Every marker gets the same height, so they form a single row.
            LevelMapScreen.goalIcons.get(index).y = 755.0F;
        }
        worldCamera = new com.badlogic.gdx.graphics.OrthographicCamera();
        worldCamera.setToOrtho(false, 4.8F, 8.0F);
        slidePopupIn(60.0F, 900.0F, 60.0F, 210.0F, 1.5F);
    }

    /**
     * Removes every ice block that has been hit twice: the blast code sets flipped on the first
     * hit and flagged on the second. A block with only one of the two stays on the board.
     */
    private void breakIceBlocks() {
        for (int i = 0; i < iceBlocks.size(); i++) {
            // Both flags must be set. Setting flagged alone does not remove a block.
            if (iceBlocks.get(i).flipped && iceBlocks.get(i).flagged)
            {
                // Blocks of kind 1 are still destroyed, but they spawn no particles, play no sound
                // and do not lower the goal counter.
                if (iceBlocks.get(i).kind != 1)
                {
                    // The start point is the body's .a/.b scaled by 100, minus half the
                    // hintHighlightSprite size. The target is marker 0's icon with its position shifted by
                    // (-5, -10). For example, .a = 2.4 with a 60-wide texture starts at x = 240 -
                    // 30 = 210.
                    activeParticles.add(new ParticleFxList(iceBlocks.get(i).body.getPosition().x * 100f - hintHighlightSprite.getWidth() / 2f, iceBlocks.get(i).body.getPosition().y * 100f - hintHighlightSprite.getHeight() / 2f, 0.7f, LevelMapScreen.goalIcons.get(0).iconSprite, LevelMapScreen.goalIcons.get(0).x-5.0f, LevelMapScreen.goalIcons.get(0).y-10.f));
                    // Sounds in this class play only when MenuScreen.soundMuted is false.
                    if (MenuScreen.soundMuted == false)
                        FruitCandyGame.assets.getFont("ice_break").play();

                    // The counter stops dropping once marker 0 is completed, so extra breaks after
                    // the goal is met do not change it.
                    if (LevelMapScreen.goalIcons.get(0).completed == false)
                        LevelMapScreen.goalIcons.get(0).value--;
                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                    effect.setPosition(iceBlocks.get(i).body.getPosition().x * 100f, iceBlocks.get(i).body.getPosition().y * 100f);
                     iceEffects.add(effect);
                }
                // The body leaves the physics world before its entry leaves the list, so no list
                // entry outlives its body.
                physicsWorld.destroyBody(iceBlocks.get(i).body);
                iceBlocks.remove(i);
                // Restarting at -1 makes the next pass begin at index 0 after a removal, so no
                // entry is skipped when later indices shift down. The loop ends only after a full
                // pass with no removal.
                i = -1;
            }
        }
    }

    /**
     * Pops jelly groups marked ready, but only when chainEnabled is set. Each group is read as
     * holding at least four bodies, bodies[0] to bodies[3].
     */
    private void popBallChains() {
        if (chainEnabled) {
            for (int i = 0; i < jellyBlocks.size(); i++) {
                if (jellyBlocks.get(i).ready) {
                    // The score particle and the colour effect both take their position from
                    // bodies[0] alone, with fixed offsets added to its scaled coordinates.
                    activeParticles.add(new ParticleFxList(jellyBlocks.get(i).bodies[0].getPosition().x * 100f + 5f, jellyBlocks.get(i).bodies[0].getPosition().y * 100f - 30, 0.9f, LevelMapScreen.goalIcons.get(0).iconSprite, LevelMapScreen.goalIcons.get(0).x-5.0f, LevelMapScreen.goalIcons.get(0).y-10.f));

                    // The effect pool is picked by the string form of bodies[0].getUserData(). A name that
                    // matches none of the four colours gets no colour effect, but the group is
                    // still destroyed.
                    if (jellyBlocks.get(i).bodies[0].getUserData().toString() == "blueBall") {
                        ParticleEffectPool.PooledEffect effect = blueBallPool.obtain();
                        effect.scaleEffect(2f);
                        effect.setPosition(jellyBlocks.get(i).bodies[0].getPosition().x * 100f + 18f, jellyBlocks.get(i).bodies[0].getPosition().y * 100f - 18f);
                         ballEffects.add(effect);
                    }
                    else if (jellyBlocks.get(i).bodies[0].getUserData().toString() == "greenBall") {
                        ParticleEffectPool.PooledEffect effect = greenBallPool.obtain();
                        effect.scaleEffect(2f);
                        effect.setPosition(jellyBlocks.get(i).bodies[0].getPosition().x * 100f + 18f, jellyBlocks.get(i).bodies[0].getPosition().y * 100f - 18f);
                         ballEffects.add(effect);
                    }
                    else if (jellyBlocks.get(i).bodies[0].getUserData().toString() == "redBall") {
                        ParticleEffectPool.PooledEffect effect = redBallPool.obtain();
                        effect.scaleEffect(2f);
                        effect.setPosition(jellyBlocks.get(i).bodies[0].getPosition().x * 100f + 18f, jellyBlocks.get(i).bodies[0].getPosition().y * 100f - 18f);
                         ballEffects.add(effect);
                    }
                    else if (jellyBlocks.get(i).bodies[0].getUserData().toString() == "yellowBall") {
                        ParticleEffectPool.PooledEffect effect = yellowBallPool.obtain();
                        effect.scaleEffect(2f);
                        effect.setPosition(jellyBlocks.get(i).bodies[0].getPosition().x * 100f + 18f, jellyBlocks.get(i).bodies[0].getPosition().y * 100f - 18f);
                         ballEffects.add(effect);
                    }

                    // Joints are cleared on all four bodies before any body is destroyed, so no
                    // body is destroyed while another loop step still works on its joints.
                    for (int j = 0; j < 4; j++)
                        removeJoints(jellyBlocks.get(i).bodies[j]);

                    for (int j = 0; j < 4; j++)
                        physicsWorld.destroyBody(jellyBlocks.get(i).bodies[j]);

                    // Removed only after all four bodies are gone, because the loops above read
                    // the group through its list index.
                    jellyBlocks.remove(i);
                    i--;

                    // This counts one popped group, not four bodies.
                    if (LevelMapScreen.goalIcons.get(0).completed == false)
                        LevelMapScreen.goalIcons.get(0).value--;

                }

            }
        }
    }

    /**
     * Destroys every cage whose done flag was set by a blast, with a burst from the atlasUi pool
     * at the cage position.
     */
    private void breakCrates()
    {
        if (cages.size()>0)
        {
            for (int i = 0; i < cages.size(); i++) {
                if (cages.get(i).active) {

                    ParticleEffectPool.PooledEffect effect = atlasUi.obtain();
                    effect.setPosition(cages.get(i).body.getPosition().x * 100f, cages.get(i).body.getPosition().y * 100f);
                     ballEffects.add(effect);

                    physicsWorld.destroyBody(cages.get(i).body);
                    cages.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Fires every sprite marked isActive. The effect pool and sound are chosen by the name family
     * of the body's getUserData() string: power, bomb or rambo, each in four colours. A sprite whose name
     * fits no family is still destroyed, with no effect.
     */
    private void activateSpecialCandies() {
        if (sprites.size() > 0) {
            for (int i = 0; i < sprites.size(); i++) {
                if (sprites.get(i).isActive) {
                    if (sprites.get(i).body.getUserData() .toString() == "powerRed" || sprites.get(i).body.getUserData() .toString() == "powerBlue" ||
                            sprites.get(i).body.getUserData() .toString() == "powerGreen" || sprites.get(i).body.getUserData() .toString() == "powerYellow") {
                        ParticleEffectPool.PooledEffect effect = atlasBooster.obtain();
                        effect.setPosition(sprites.get(i).body.getPosition().x * 100f, sprites.get(i).body.getPosition().y * 100f);
                         ballEffects.add(effect);
                        if (MenuScreen.soundMuted == false)
                            FruitCandyGame.assets.getFont("horzintalvertical").play();

                    } else if (sprites.get(i).body.getUserData() .toString() == "bombRed" || sprites.get(i).body.getUserData() .toString() == "bombBlue" ||
                            sprites.get(i).body.getUserData() .toString() == "bombGreen" || sprites.get(i).body.getUserData() .toString() == "bombYellow") {
                        ParticleEffectPool.PooledEffect effect = atlasEffect.obtain();
                        effect.setPosition(sprites.get(i).body.getPosition().x * 100f, sprites.get(i).body.getPosition().y * 100f);
                         ballEffects.add(effect);
                        if (MenuScreen.soundMuted == false)
                            FruitCandyGame.assets.getFont("bomb_blastSound").play();
                    }
                    else if (sprites.get(i).body.getUserData() .toString() == "ramboRed" || sprites.get(i).body.getUserData() .toString() == "ramboBlue" ||
                        sprites.get(i).body.getUserData() .toString() == "ramboGreen" || sprites.get(i).body.getUserData() .toString() == "ramboYellow") {
                        ParticleEffectPool.PooledEffect effect = ramboPool.obtain();
                        effect.setPosition(sprites.get(i).body.getPosition().x * 100f, sprites.get(i).body.getPosition().y * 100f);
                         ballEffects.add(effect);
                        if (MenuScreen.soundMuted == false)
                            FruitCandyGame.assets.getFont("rambopower").play();
                    }
                    // The body is destroyed even when no name branch matched.
                    physicsWorld.destroyBody(sprites.get(i).body);
                    sprites.remove(i);
                    // Restart from index 0 after each removal, the same way breakIceBlocks does,
                    // so the loop only ends after a pass that removes nothing.
                    i = -1;
                }
            }
        }
    }

    /**
     * For each visible special sprite, marks everything in its blast area. Power candies hit along
     * two lines through touchCircle; bombs hit a circle around their own body. The shared clean-up
     * methods then run right after each blast.
     */
    private void propagateSpecialBlasts() {
        if (sprites.size() > 0) {
            for (int i = 0; i < sprites.size(); i++) {
                if (sprites.get(i).isVisible) {
                    if (sprites.get(i).body.getUserData() .toString() == "powerRed" || sprites.get(i).body.getUserData() .toString() == "powerBlue" || sprites.get(i).body.getUserData() .toString() == "powerGreen" || sprites.get(i).body.getUserData() .toString() == "powerYellow") {
                        // points is reused across sprites and cleared first, so one blast never
                        // tests another blast's sample points.
                        points.clear();

                        // sample points along the row and the column of the touch position
                        float incrementX = touchCircle.y;
                        // First batch: the second coordinate is fixed at touchCircle.b and the
                        // first runs 30, 90, ... up to 30 + 7 * 60 = 450 over 8 points.
                        float incrementY = 30.0f;
                        for (int m = 0; m < 8; m++) {

                            com.badlogic.gdx.math.Circle point = new com.badlogic.gdx.math.Circle(incrementY, incrementX, 30);
                            points.add(point);
                            incrementY += 60.0f;
                        }

                        // Second batch: the first coordinate is fixed at touchCircle.a and the
                        // second runs 30 to 30 + 12 * 60 = 750 over 13 points.
                        incrementX = touchCircle.x;
                        incrementY = 30.0f;
                        for (int m = 0; m < 13; m++) {

                            com.badlogic.gdx.math.Circle point = new com.badlogic.gdx.math.Circle(incrementX, incrementY, 30);
                            points.add(point);
                            incrementY += 60.0f;
                        }

                        for (int j = 0; j < points.size(); j++) {
                            for (int k = 0; k < balls.size(); k++) {
                                // Body values are scaled by 100 so they share units with the
                                // sample points. A body counts as hit within 50 of any point.
                                // Points 60 apart with radius 50 overlap, so a line leaves no
                                // gaps.
                                float distance = (float) Math.sqrt((((float) (balls.get(k).body.getPosition().x) * 100f - points.get(j).x) *
                                                ((balls.get(k).body.getPosition().x) * 100f - points.get(j).x)) +
                                        (((float) (balls.get(k).body.getPosition().y) * 100f - points.get(j).y) *
                                                ((balls.get(k).body.getPosition().y) * 100f - points.get(j).y)));
                                if (distance <= 50) {
                                    balls.get(k).highlighted = true;
                                    // For power candies, only a ball hit marks the sprite active.
                                    // Obstacles, ice, cages and jelly caught by the line do not.
                                    sprites.get(i).isActive = true;
                                }
                            }
                            for (int k = 0; k < targetList.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).x - (targetList.get(k).body.getPosition().x) * 100f) *
                                                (points.get(j).x - (targetList.get(k).body.getPosition().x) * 100f)) +
                                        ((points.get(j).y - (targetList.get(k).body.getPosition().y) * 100f) *
                                                (points.get(j).y - (targetList.get(k).body.getPosition().y) * 100f)));
                                if (distance <= 50) {
                                    targetList.get(k).active = true;
                                }
                            }
                            for (int k = 0; k < frozenBlocks.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).x - (frozenBlocks.get(k).body.getPosition().x) * 100f) *
                                                (points.get(j).x - (frozenBlocks.get(k).body.getPosition().x) * 100f)) +
                                        ((points.get(j).y - (frozenBlocks.get(k).body.getPosition().y) * 100f) *
                                                (points.get(j).y - (frozenBlocks.get(k).body.getPosition().y) * 100f)));
                                if (distance <= 50) {
                                    // Ice takes two hits. The first sets flipped and plays a
                                    // sound; every later hit sets flagged silently. One blast can
                                    // do both if two sample points lie within 50 of the same
                                    // block.
                                    if (frozenBlocks.get(k).flipped == false) {
                                        frozenBlocks.get(k).flipped = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.setPosition((frozenBlocks.get(k).body.getPosition().x) * 100f, (frozenBlocks.get(k).body.getPosition().y) * 100f);
                                         iceEffects.add(effect);
                                        if (MenuScreen.soundMuted == false)
                                            FruitCandyGame.assets.getFont("ice_break").play();
                                    } else {
                                        frozenBlocks.get(k).flagged = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.setPosition((frozenBlocks.get(k).body.getPosition().x) * 100f, (frozenBlocks.get(k).body.getPosition().y) * 100f);
                                         iceEffects.add(effect);
                                    }
                                }
                            }
                            for (int k = 0; k < iceBlocks.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).x - (iceBlocks.get(k).body.getPosition().x) * 100f) *
                                                (points.get(j).x - (iceBlocks.get(k).body.getPosition().x) * 100f)) +
                                        ((points.get(j).y - (iceBlocks.get(k).body.getPosition().y) * 100f) *
                                                (points.get(j).y - (iceBlocks.get(k).body.getPosition().y) * 100f)));
                                if (distance <= 50) {
                                    if (iceBlocks.get(k).flipped == false) {
                                        iceBlocks.get(k).flipped = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.setPosition((iceBlocks.get(k).body.getPosition().x) * 100f, (iceBlocks.get(k).body.getPosition().y) * 100f);
                                         iceEffects.add(effect);
                                        if (MenuScreen.soundMuted == false)
                                            FruitCandyGame.assets.getFont("ice_break").play();
                                    } else {
                                        iceBlocks.get(k).flagged = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.setPosition((iceBlocks.get(k).body.getPosition().x) * 100f, (iceBlocks.get(k).body.getPosition().y) * 100f);
                                         iceEffects.add(effect);
                                    }
                                }
                            }
                            for (int k = 0; k < cages.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).x - (cages.get(k).body.getPosition().x) * 100f) *
                                                (points.get(j).x - (cages.get(k).body.getPosition().x) * 100f)) +
                                        ((points.get(j).y - (cages.get(k).body.getPosition().y) * 100f) *
                                                (points.get(j).y - (cages.get(k).body.getPosition().y) * 100f)));
                                if (distance <= 50) {
                                    cages.get(k).active = true;
                                }
                            }
                            // Jelly is tested only when chains are enabled, matching
                            // popBallChains. Any one of the four bodies in range marks the whole
                            // group.
                            if (chainEnabled) {
                                for (int k = 0; k < jellyBlocks.size(); k++) {
                                    for (int m = 0; m < 4; m++) {
                                        float distance = (float) Math.sqrt(((points.get(j).x - (jellyBlocks.get(k).bodies[m].getPosition().x) * 100f) *
                                                        (points.get(j).x - (jellyBlocks.get(k).bodies[m].getPosition().x) * 100f)) +
                                                ((points.get(j).y - (jellyBlocks.get(k).bodies[m].getPosition().y) * 100f) *
                                                        (points.get(j).y - (jellyBlocks.get(k).bodies[m].getPosition().y) * 100f)));
                                        if (distance <= 50) {
                                            jellyBlocks.get(k).ready = true;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (sprites.get(i).body.getUserData() .toString() == "bombRed" || sprites.get(i).body.getUserData() .toString() == "bombBlue" ||
                            sprites.get(i).body.getUserData() .toString() == "bombGreen" || sprites.get(i).body.getUserData() .toString() == "bombYellow") {
                        // Bomb distance is measured on unscaled values and multiplied by 100
                        // afterwards, which equals scaling both ends first. An unscaled distance
                        // of 1.4 gives 140 and is hit; 1.6 gives 160 and is not.
                        for (int j = 0; j < balls.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.getPosition().x -  balls.get(j).body.getPosition().x) *
                                            ((sprites.get(i).body.getPosition().x) -  balls.get(j).body.getPosition().x)) +
                                            ((sprites.get(i).body.getPosition().y -  balls.get(j).body.getPosition().y) *
                                                    (( sprites.get(i).body.getPosition().y) -  balls.get(j).body.getPosition().y))
                            );

                            if (distance * 100f <= 150) {
                                balls.get(j).highlighted = true;
                                sprites.get(i).isActive = true;
                            }
                        }
                        // For bombs, obstacles also mark the sprite active, unlike the power-candy
                        // path.
                        for (int j = 0; j < targetList.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.getPosition().x -  targetList.get(j).body.getPosition().x) *
                                            ((sprites.get(i).body.getPosition().x) -  targetList.get(j).body.getPosition().x)) +
                                            ((sprites.get(i).body.getPosition().y -  targetList.get(j).body.getPosition().y) *
                                                    (( sprites.get(i).body.getPosition().y) -  targetList.get(j).body.getPosition().y))
                            );

                            if (distance * 100f <= 150) {
                                targetList.get(j).active = true;
                                sprites.get(i).isActive = true;
                            }
                        }
                        for (int j = 0; j < frozenBlocks.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.getPosition().x -  frozenBlocks.get(j).body.getPosition().x) *
                                            ((sprites.get(i).body.getPosition().x) -  frozenBlocks.get(j).body.getPosition().x)) +
                                            ((sprites.get(i).body.getPosition().y -  frozenBlocks.get(j).body.getPosition().y) *
                                                    (( sprites.get(i).body.getPosition().y) -  frozenBlocks.get(j).body.getPosition().y))
                            );

                            // Same two-hit rule as the power path: the first hit flips the block,
                            // a later hit flags it for breakIceBlocks.
                            if (distance * 100f <= 150) {
                                if (frozenBlocks.get(j).flipped == false) {
                                    frozenBlocks.get(j).flipped = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.setPosition((frozenBlocks.get(j).body.getPosition().x) * 100f, (frozenBlocks.get(j).body.getPosition().y) * 100f);
                                     iceEffects.add(effect);
                                    if (MenuScreen.soundMuted == false)
                                        FruitCandyGame.assets.getFont("ice_break").play();
                                } else {
                                    frozenBlocks.get(j).flagged = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.setPosition((frozenBlocks.get(j).body.getPosition().x) * 100f, (frozenBlocks.get(j).body.getPosition().y) * 100f);
                                     iceEffects.add(effect);
                                }
                            }
                        }
                        for (int j = 0; j < iceBlocks.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.getPosition().x -  iceBlocks.get(j).body.getPosition().x) *
                                            ((sprites.get(i).body.getPosition().x) -  iceBlocks.get(j).body.getPosition().x)) +
                                            ((sprites.get(i).body.getPosition().y -  iceBlocks.get(j).body.getPosition().y) *
                                                    (( sprites.get(i).body.getPosition().y) -  iceBlocks.get(j).body.getPosition().y))
                            );

                            if (distance * 100f <= 150) {
                                if (iceBlocks.get(j).flipped == false) {
                                    iceBlocks.get(j).flipped = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.setPosition((iceBlocks.get(j).body.getPosition().x) * 100f, (iceBlocks.get(j).body.getPosition().y) * 100f);
                                     iceEffects.add(effect);
                                    if (MenuScreen.soundMuted == false)
                                        FruitCandyGame.assets.getFont("ice_break").play();
                                } else {
                                    iceBlocks.get(j).flagged = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.setPosition((iceBlocks.get(j).body.getPosition().x) * 100f, (iceBlocks.get(j).body.getPosition().y) * 100f);
                                     iceEffects.add(effect);
                                }
                            }
                        }
                        // Cages only get done set here. breakCrates does the destruction.
                        for (int j = 0; j < cages.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.getPosition().x -  cages.get(j).body.getPosition().x) *
                                            ((sprites.get(i).body.getPosition().x) -  cages.get(j).body.getPosition().x)) +
                                            ((sprites.get(i).body.getPosition().y -  cages.get(j).body.getPosition().y) *
                                                    (( sprites.get(i).body.getPosition().y) -  cages.get(j).body.getPosition().y))
                            );

                            if (distance * 100f <= 150) {
                                cages.get(j).active = true;
                            }
                        }
                        if (chainEnabled) {
                            for (int j = 0; j < jellyBlocks.size(); j++) {
                                for (int m = 0; m < 4; m++) {
                                    float distance = (float) Math.sqrt(
                                            ((sprites.get(i).body.getPosition().x -  jellyBlocks.get(j).bodies[m].getPosition().x) *
                                                    ((sprites.get(i).body.getPosition().x) -  jellyBlocks.get(j).bodies[m].getPosition().x)) +
                                                    ((sprites.get(i).body.getPosition().y -  jellyBlocks.get(j).bodies[m].getPosition().y) *
                                                            (( sprites.get(i).body.getPosition().y) -  jellyBlocks.get(j).bodies[m].getPosition().y))
                                    );

                                    // One body in range already marks the group, so the remaining
                                    // bodies are not checked.
                                    if (distance * 100f <= 150) {
                                        jellyBlocks.get(j).ready = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Sprites that are neither power nor bomb skip the clean-up calls below.
                        continue;
                    }
                    // The clean-up runs after every power or bomb blast, not once after the loop.
                    // Anything marked by this blast is consumed before the next sprite is
                    // examined.
                    activateSpecialCandies();
                    processMatchedBalls();
                    breakIce();
                    popBallChains();
                }
            }
        }
    }

    private void breakIce() {
        if (targetList.size() > 0) {
            for (int t = 0; t < targetList.size(); t++) {
                if (targetList.get(t).active) {
                    if (targetList.get(t).sprite == ground) {
                        // Body coordinates are scaled by 100 and offset by half the ball texture
                        // size; the particle heads for the first goal's icon, shifted 5 left and
                        // 10 down.
                        activeParticles.add(new ParticleFxList(Float.valueOf(targetList.get(t).body.getPosition().x * 100 - hintHighlightSprite.getWidth() / 2.0f), Float.valueOf(targetList.get(t).body.getPosition().y * 100 - hintHighlightSprite.getHeight() / 2.0f), Float.valueOf(0.7f), LevelMapScreen.goalIcons.get(0).iconSprite, LevelMapScreen.goalIcons.get(0).x - 5.0f, LevelMapScreen.goalIcons.get(0).y - 10.0f));
                        // The goal counter only drops while goal 0 is not completed, so extra
                        // ground breaks never push remaining below where completion left it.
                        if (!LevelMapScreen.goalIcons.get(0).completed)
                            LevelMapScreen.goalIcons.get(0).value--;
                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                        effect.setPosition(targetList.get(t).body.getPosition().x * 100, targetList.get(t).body.getPosition().y * 100);

                        iceEffects.add(effect);

                        if (!MenuScreen.soundMuted)
                            FruitCandyGame.assets.getFont("ice_break").play();
                    }
                    if (targetList.get(t).sprite == specialSprite) {
                        ParticleEffectPool.PooledEffect effect = atlasBackground.obtain();

                        effect.setPosition(targetList.get(t).body.getPosition().x * 100, targetList.get(t).body.getPosition().y * 100);

                        iceEffects.add(effect);

                        if (!MenuScreen.soundMuted)
                            FruitCandyGame.assets.getFont("stone_break").play();
                    }

                    // The body is passed to physicsWorld while its entry is still in targetList;
                    // after removal it can no longer be reached from here.
                    physicsWorld.destroyBody(targetList.get(t).body);
                    targetList.remove(t);
                    // Indices shift after a removal, so t is reset to -1 and the loop's increment
                    // restarts the scan at 0; every target flagged hit is handled exactly once.
                    t = -1;
                }
            }
        }
    }

    private void resolveBallGroup() {
        // A group needs at least three selected balls; special types 1 to 3 are triggered rather
        // than popped.
        if (selectedBalls.size() >= 3) {
            for (int i = 0; i < balls.size(); i++) {
                if (balls.get(i).showHint) {
                    if (balls.get(i).kind == 1 || balls.get(i).kind == 2 || balls.get(i).kind == 3) {
                        balls.get(i).bonus = true;
                    } else {
                        balls.get(i).highlighted = true;

                    }
                }
            }

            // If any ball in the group is blocked the list is emptied, so the size check below
            // fails and the group falls through to the branch that deselects every ball.
            for (int i = 0; i < selectedBalls.size(); i++) {

                if (selectedBalls.get(i).frozen)
                    selectedBalls.clear();
            }
        }
        if (selectedBalls.size() >= 3) {

            // The effect is placed at the last ball in the chain.
            effectX = selectedBalls.get(selectedBalls.size() - 1).body.getPosition().x * 100.0f;
            effectY = selectedBalls.get(selectedBalls.size() - 1).body.getPosition().y * 100.0f;

            if (chainEnabled) {
                for (int i = 0; i < selectedBalls.size(); i++)
                    checkObstacleHits(i);

            }

            boardCandies.clear();

            hasSelection = false;
            comboActive = false;

            idleTicks = 0;
            resetTurnState();
            // This fires only on level 1 with only one level unlocked, and only once, because
            // chainLength moves from 0 to 1; isBoardEmpty then blocks special taps in tapBall.
            if (LevelMapScreen.unlockedLevels == 1 && LevelMapScreen.selectedLevel == 1 && chainLength == 0) {
                isBoardEmpty = true;
                chainLength = 1;
            }

            isVibrating = true;
            glowRadius = 0.0f;

            if (launchEnabled) {
                launchTick = 0;

                launchPending = true;
                blueBallLocked = true;

            }

            // Exactly four balls earn this bonus; five or more do not.
            if (selectedBalls.size() == 4)
                checkSelectionShape();

            // detectBallType is skipped when the first ball in the group uses lockBallSprite.
            if (selectedBalls.get(0).sprite != lockBallSprite)
                readSelectionColor();

            // The list is cleared only after the size and first-element checks, which both read
            // it.
            selectedBalls.clear();

            updateSpecialState();
            // One move is spent per resolved group, regardless of its length.
            movesLeft--;
            fired = true;
            isHintVisible = true;

            if (!MenuScreen.soundMuted)
                FruitCandyGame.assets.getFont("ball_break").play();

            spawnBallEffect();
        } else {
            // With fewer than three balls the selection is cancelled and no move is spent.
            for (int i = 0; i < balls.size(); i++) {
                balls.get(i).showHint = false;
            }
        }
    }

    private void tapBall() {
        for (int i = 0; i < balls.size(); i++) {
            touchCircle.set(balls.get(i).body.getPosition().x * 100.0f, balls.get(i).body.getPosition().y * 100.0f, 30.0f);

            // A tap counts only when both press and release fall inside the same 30-radius circle
            // around a ball; input Y is taken as 800 minus the raw value.
            if (touchCircle.contains(InputState.touchUpX, 800 - InputState.touchUpY)) {
                if (touchCircle.contains(InputState.touchDownX, 800 - InputState.touchDownY) && !isBoardEmpty) {
                    if (balls.get(i).kind == 2 && balls.get(i).body.getUserData().toString() == "redBall" || balls.get(i).kind == 2 && balls.get(i).body.getUserData().toString() == "blueBall" || balls.get(i).kind == 2 && balls.get(i).body.getUserData().toString() == "greenBall" || balls.get(i).kind == 2 && balls.get(i).body.getUserData().toString() == "yellowBall") {
                        comboActive = false;

                        fallingCandies.clear();

                        // Circles along the tapped ball's row and column
                        points.clear();
                        // The first loop keeps touchCircle.b fixed and steps the other coordinate
                        // from 30 by 60, giving eight centres 30, 90, ..., 450.
                        float j = touchCircle.y;
                        float h = 30.0f;

                        for (int double4 = 0; double4 < 8; double4++) {
                            com.badlogic.gdx.math.Circle circle = new com.badlogic.gdx.math.Circle(h, j, 30.0f);
                            points.add(circle);
                            h += 60.0f;

                        }
                        // The second loop keeps touchCircle.a fixed and gives thirteen centres 30,
                        // 90, ..., 750.
                        j = touchCircle.x;
                        h = 30.0f;

                        for (int double4 = 0; double4 < 13; double4++) {
                            com.badlogic.gdx.math.Circle circle = new com.badlogic.gdx.math.Circle(j, h, 30.0f);
                            points.add(circle);

                            h += 60.0f;
                        }

                        for (int index = 0; index < points.size(); index++) {
                            for (int f = 0; f < balls.size(); f++) {
                                float firstX = balls.get(f).body.getPosition().x * 100.0f;
                                float secondX = points.get(index).x;
                                float firstY = balls.get(f).body.getPosition().y * 100.0f;
                                float secondY = points.get(index).y;

                                float deltaX = firstX - secondX;
                                float deltaY = firstY - secondY;
                                float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                                // Along the row and column sweep, anything whose centre lies
                                // within 50 of a circle centre is hit.
                                if (distance <= 50.0f && balls.get(f).kind != 1 || distance <= 50.0f && balls.get(f).kind != 2 || distance <= 50.0f && balls.get(f).kind != 3) {
                                    balls.get(f).highlighted = true;

                                    balls.get(i).bonus = true;

                                }
                                if (distance <= 50.0f && balls.get(f).kind == 1 || distance <= 50.0f && balls.get(f).kind == 2 || distance <= 50.0f && balls.get(f).kind == 3) {
                                    balls.get(f).bonus = true;

                                }
                            }

                            for (int index1 = 0; index1 < targetList.size(); index1++) {
                                float firstX = points.get(index).x;
                                float secondX = targetList.get(index1).body.getPosition().x * 100.0f;
                                float firstY = points.get(index).y;
                                float secondY = targetList.get(index1).body.getPosition().y * 100.0f;
                                float deltaX = firstX - secondX;
                                float deltaY = firstY - secondY;

                                float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                if (distance <= 50.0f) {
                                    targetList.get(index1).active = true;

                                }
                            }

                            for (int index1 = 0; index1 < frozenBlocks.size(); index1++) {
                                float firstX = points.get(index).x;
                                float secondX = frozenBlocks.get(index1).body.getPosition().x * 100.0f;
                                float firstY = points.get(index).y;
                                float secondY = frozenBlocks.get(index1).body.getPosition().y * 100.0f;
                                float deltaX = firstX - secondX;
                                float deltaY = firstY - secondY;

                                float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                if (distance <= 50.0f) {

                                    // Ice takes two hits: the first only cracks it and plays the
                                    // sound, the second marks it broken without sound.
                                    if (!frozenBlocks.get(index1).flipped) {
                                        frozenBlocks.get(index1).flipped = true;

                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                        effect.setPosition(frozenBlocks.get(index1).body.getPosition().x * 100.0f, frozenBlocks.get(index1).body.getPosition().y * 100.0f);

                                        iceEffects.add(effect);

                                        if (!MenuScreen.soundMuted)
                                            FruitCandyGame.assets.getFont("ice_break").play();
                                    } else {
                                        frozenBlocks.get(index1).flagged = true;

                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                        effect.setPosition(frozenBlocks.get(index1).body.getPosition().x * 100.0f, frozenBlocks.get(index1).body.getPosition().y * 100.0f);

                                        iceEffects.add(effect);
                                    }
                                }
                            }

                            for (int index1 = 0; index1 < iceBlocks.size(); index1++) {
                                float firstX = points.get(index).x;
                                float secondX = iceBlocks.get(index1).body.getPosition().x * 100.0f;
                                float firstY = points.get(index).y;
                                float secondY = iceBlocks.get(index1).body.getPosition().y * 100.0f;
                                float deltaX = firstX - secondX;
                                float deltaY = firstY - secondY;

                                float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                if (distance <= 50.0f) {

                                    if (!iceBlocks.get(index1).flipped) {
                                        iceBlocks.get(index1).flipped = true;

                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                        effect.setPosition(iceBlocks.get(index1).body.getPosition().x * 100.0f, iceBlocks.get(index1).body.getPosition().y * 100.0f);

                                        iceEffects.add(effect);

                                        if (!MenuScreen.soundMuted)
                                            FruitCandyGame.assets.getFont("ice_break").play();
                                    } else {
                                        iceBlocks.get(index1).flagged = true;

                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                        effect.setPosition(iceBlocks.get(index1).body.getPosition().x * 100.0f, iceBlocks.get(index1).body.getPosition().y * 100.0f);

                                        iceEffects.add(effect);
                                    }
                                }
                            }

                            for (int index1 = 0; index1 < cages.size(); index1++) {
                                float firstX = points.get(index).x;
                                float secondX = cages.get(index1).body.getPosition().x * 100.0f;
                                float firstY = points.get(index).y;
                                float secondY = cages.get(index1).body.getPosition().y * 100.0f;

                                float deltaX = firstX - secondX;
                                float deltaY = firstY - secondY;
                                float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                if (distance <= 50.0f) {
                                    cages.get(index1).active = true;
                                }
                            }

                            if (chainEnabled) {
                                // Jelly is only affected when chainEnabled is set; any of a
                                // block's four parts in range marks the whole block hit.
                                for (int index1 = 0; index1 < jellyBlocks.size(); index1++) {
                                    for (int o = 0; o < 4; o++) {
                                        float firstX = points.get(index).x;
                                        float secondX = jellyBlocks.get(index1).bodies[o].getPosition().x * 100.0f;
                                        float firstY = points.get(index).y;
                                        float secondY = jellyBlocks.get(index1).bodies[o].getPosition().y * 100.0f;

                                        float deltaX = firstX - secondX;
                                        float deltaY = firstY - secondY;

                                        float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                        if (distance <= 50.0f) {
                                            jellyBlocks.get(index1).ready = true;
                                        }
                                    }
                                }
                            }

                        }

                        checkSparkDistance();
                    } else if (balls.get(i).kind == 1 && balls.get(i).body.getUserData().toString() == "redBall" || balls.get(i).kind == 1 && balls.get(i).body.getUserData().toString() == "blueBall" || balls.get(i).kind == 1 && balls.get(i).body.getUserData().toString() == "greenBall" || balls.get(i).kind == 1 && balls.get(i).body.getUserData().toString() == "yellowBall") {
                        comboActive = false;
                        fallingCandies.clear();

                        for (int index = 0; index < balls.size(); index++) {

                            float firstX = balls.get(i).body.getPosition().x;
                            float secondX = balls.get(index).body.getPosition().x;
                            float firstY = balls.get(i).body.getPosition().y;
                            float secondY = balls.get(index).body.getPosition().y;

                            float deltaX = firstX - secondX;
                            float deltaY = firstY - secondY;

                            // Here the distance is taken on unscaled body coordinates and
                            // multiplied by 100 afterwards, which matches the 150 radius in screen
                            // units.
                            float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;

                            if (distance <= 150.0f && balls.get(index).kind != 1 || distance <= 150.0f && balls.get(index).kind != 2 || distance <= 150.0f && balls.get(index).kind != 3) {
                                balls.get(index).highlighted = true;

                                balls.get(i).bonus = true;

                            }

                            if (distance <= 150.0f && balls.get(index).kind == 1 || distance <= 150.0f && balls.get(index).kind == 2 || distance <= 150.0f && balls.get(index).kind == 3) {
                                balls.get(index).bonus = true;

                            }
                        }

                        for (int index = 0; index < targetList.size(); index++) {
                            float firstX = balls.get(i).body.getPosition().x;
                            float secondX = targetList.get(index).body.getPosition().x;
                            float firstY = balls.get(i).body.getPosition().y;
                            float secondY = targetList.get(index).body.getPosition().y;

                            float deltaX = firstX - secondX;
                            float deltaY = firstY - secondY;

                            float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;
                            if (distance <= 150.0f) {
                                targetList.get(index).active = true;

                            }
                        }

                        for (int index = 0; index < frozenBlocks.size(); index++) {
                            float firstX = balls.get(i).body.getPosition().x;
                            float secondX = frozenBlocks.get(index).body.getPosition().x;
                            float firstY = balls.get(i).body.getPosition().y;
                            float secondY = frozenBlocks.get(index).body.getPosition().y;
                            float deltaX = firstX - secondX;
                            float deltaY = firstY - secondY;
                            float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;
                            if (distance <= 150.0f) {
                                if (!frozenBlocks.get(index).flipped) {
                                    frozenBlocks.get(index).flipped = true;

                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                    effect.setPosition(frozenBlocks.get(index).body.getPosition().x * 100.0f, frozenBlocks.get(index).body.getPosition().y * 100.0f);

                                    iceEffects.add(effect);

                                    if (!MenuScreen.soundMuted)
                                        FruitCandyGame.assets.getFont("ice_break").play();
                                } else {
                                    frozenBlocks.get(index).flagged = true;

                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                    effect.setPosition(frozenBlocks.get(index).body.getPosition().x * 100.0f, frozenBlocks.get(index).body.getPosition().y * 100.0f);

                                    iceEffects.add(effect);
                                }
                            }
                        }

                        for (int index = 0; index < iceBlocks.size(); index++) {
                            float firstX = balls.get(i).body.getPosition().x;
                            float secondX = iceBlocks.get(index).body.getPosition().x;
                            float firstY = balls.get(i).body.getPosition().y;
                            float secondY = iceBlocks.get(index).body.getPosition().y;
                            float deltaX = firstX - secondX;
                            float deltaY = firstY - secondY;
                            float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;
                            if (distance <= 150.0f) {
                                if (!iceBlocks.get(index).flipped) {
                                    iceBlocks.get(index).flipped = true;

                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                    effect.setPosition(iceBlocks.get(index).body.getPosition().x * 100.0f, iceBlocks.get(index).body.getPosition().y * 100.0f);

                                    iceEffects.add(effect);

                                    if (!MenuScreen.soundMuted)
                                        FruitCandyGame.assets.getFont("ice_break").play();
                                } else {
                                    iceBlocks.get(index).flagged = true;

                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();

                                    effect.setPosition(iceBlocks.get(index).body.getPosition().x * 100.0f, iceBlocks.get(index).body.getPosition().y * 100.0f);

                                    iceEffects.add(effect);
                                }
                            }
                        }

                        for (int index = 0; index < cages.size(); index++) {
                            float firstX = balls.get(i).body.getPosition().x;
                            float secondX = cages.get(index).body.getPosition().x;
                            float firstY = balls.get(i).body.getPosition().y;
                            float secondY = cages.get(index).body.getPosition().y;
                            float deltaX = firstX - secondX;
                            float deltaY = firstY - secondY;
                            float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;

                            if (distance <= 150.0f) {
                                cages.get(index).active = true;

                            }
                        }

                        if (chainEnabled) {
                            for (int index = 0; index < jellyBlocks.size(); index++) {
                                for (int u = 0; u < 4; u++) {
                                    float firstX = balls.get(i).body.getPosition().x;
                                    float secondX = jellyBlocks.get(index).bodies[u].getPosition().x;

                                    float firstY = balls.get(i).body.getPosition().y;
                                    float secondY = jellyBlocks.get(index).bodies[u].getPosition().y;

                                    float deltaX = firstX - secondX;
                                    float deltaY = firstY - secondY;
                                    float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;

                                    if (distance <= 150.0f) {
                                        jellyBlocks.get(index).ready = true;
                                    }
                                }
                            }
                        }

                        markNearbyBalls();
                    } else {
                        // Tapping a ball that is neither special type consumes no move and ends
                        // the scan.
                        return;
                    }
                    // A handled special tap costs one move; break stops further balls from
                    // reacting to the same tap.
                    movesLeft--;
                    isVibrating = true;
                    glowRadius = 0.0f;
                    fired = true;
                    isHintVisible = true;
                    break;
                }
            }
        }
    }

    /**
     * flashAlpha swings between 0 and 1 in steps of 0.01, taking about 100 calls for each
     * direction.
     */
    private void pulseFlash() {
        if (!flashToggle) {
            flashAlpha -= 0.01;
            if (flashAlpha <= 0.0f) {
                flashAlpha = 0.0f;
                flashToggle = true;
            }
        } else if (flashToggle) {
            flashAlpha += 0.01;

            // Repeated float additions of 0.01 may never land exactly on 1, so the test stops at
            // 0.99 and snaps the value to 1.0.
            if (flashAlpha >= 0.99) {
                flashAlpha = 1.0f;
                flashToggle = false;
            }
        }
    }

    private void updateBonusPhase() {
        if (!isBoardFull) {
            return;
        }

        idleTicks++;

        if(!hasSelection && !bonusThreeDone && !bonusTwoDone && !blastPending && !comboActive &&
                activeParticles.isEmpty()&& pendingSprites.size() == 0 && activeAnimations.size == 0 && bonusStage == 1){
            blastPending = true;
        }
        // The three alternatives differ only in stage and its flag (stage 1 needs blastPending, 2
        // needs bonusTwoDone, 3 needs bonusThreeDone). All of them also need at least 200 calls
        // and no effect, particle, animation or pending sprite still running.
        if (idleTicks >= 200 && blastPending && !effectsActive && activeParticles.isEmpty() && activeAnimations.size == 0
                && ballEffects.size == 0 && bonusStage == 1 && pendingSprites.size() == 0
                || idleTicks >= 200 && bonusTwoDone && !effectsActive && activeParticles.isEmpty()
                        && activeAnimations.size == 0 && ballEffects.size == 0 && bonusStage == 2
                        && pendingSprites.size() == 0
                || idleTicks >= 200 && bonusThreeDone && !effectsActive && activeParticles.isEmpty()
                        && activeAnimations.size == 0 && ballEffects.size == 0 && bonusStage == 3
                        && pendingSprites.size() == 0) {

            // Holds the counter at the threshold so it does not keep growing while the bonus is
            // shown.
            idleTicks = 200;

            if (bonusStage == 1) {
                // Body positions are in world units, and multiplying by 100 gives pixels.
                // Subtracting half the region width centres the sprite. This needs at least 21
                // balls on the board.
                bonusEffects.add(new SpriteMover(233, 70, balls.get(20).body.getPosition().x * 100 - aRegion.getWidth() / 2f,
                        balls.get(20).body.getPosition().y * 100 - aRegion.getHeight() / 2f, 100, aRegion));
                bonusEffects.add(new SpriteMover(248, 40,
                        balls.get(20).body.getPosition().x * 100 - aRegion.getWidth() / 2f + 15, balls.get(20).body.getPosition().y * 100 - 30
                                - aRegion.getHeight() / 2f, 100, fingerSprite));

            } else if (bonusStage == 2) {
                bonusEffects.add(new SpriteMover(300, 70, balls.get(20).body.getPosition().x * 100 - aRegion.getWidth() / 2f,
                        balls.get(20).body.getPosition().y * 100 - aRegion.getHeight() / 2f, 100, bRegion));
                bonusEffects.add(new SpriteMover(315, 40,
                        balls.get(20).body.getPosition().x * 100 - aRegion.getWidth() / 2f + 15, balls.get(20).body.getPosition().y * 100 - 30
                                - aRegion.getHeight() / 2f, 100, fingerSprite));

            } else if (bonusStage == 3) {
                bonusEffects.add(new SpriteMover(367, 70, balls.get(20).body.getPosition().x * 100 - aRegion.getWidth() / 2f,
                        balls.get(20).body.getPosition().y * 100 - aRegion.getHeight() / 2f, 100, boosterThreeTexture));
                bonusEffects.add(new SpriteMover(382, 40,
                        balls.get(20).body.getPosition().x * 100 - aRegion.getWidth() / 2f + 15, balls.get(20).body.getPosition().y * 100 - 30
                                - aRegion.getHeight() / 2f, 100, fingerSprite));

            }

            // Clearing the pending flags keeps this branch from firing again until a flag is set
            // anew.
            boostersEnabled = true;
            comboActive = true;
            blastPending = false;
            bonusTwoDone = false;
            bonusThreeDone = false;

            dragging = true;
            balls.get(20).exploding = true;

            particleEffect = new ParticleEffect();
            particleEffect.load(Gdx.files.internal("particles/help.p"), Gdx.files.internal("particles/"));
            particleEffect.setPosition(balls.get(20).body.getPosition().x * 100, balls.get(20).body.getPosition().y * 100);
            particleEffect.start();
            pendingSprites.add(particleEffect);
        }

        // The hint search runs once hasSelection is set and at least 350 calls have passed.
        // Clearing hasSelection on success stops it.
        if (idleTicks >= 350 && hasSelection) {
            idleTicks = 350;
            // look for three neighbouring balls of the same kind to point the hint at
            for (int m = 0; m < balls.size(); m++) {
                boardCandies.clear();
                boardCandies.add(balls.get(m));
                // The exploding flag marks balls already taken into the group, so no ball is
                // counted twice.
                balls.get(m).exploding = true;

                // The break below leaves only the innermost loop. These size checks stop the outer
                // two once three balls are found.
                for (int t = 0; t < boardCandies.size() && boardCandies.size() != 3; t++) {
                    for (int j = 0; j < boardCandies.size() && boardCandies.size() != 3; j++) {
                        for (int i = 0; i < balls.size(); i++) {

                            float x1 = balls.get(i).body.getPosition().x;
                            float x2 = boardCandies.get(j).body.getPosition().x;

                            float y1 = balls.get(i).body.getPosition().y;
                            float y2 = boardCandies.get(j).body.getPosition().y;

                            float a = x1 - x2;
                            float b = y1 - y2;

                            float distance = (float) Math.sqrt(a * a + b * b);

                            // A neighbour must share body.getUserData() with a group member and lie within
                            // 61 pixels. For example, 0.6 world units is 60 pixels and qualifies.
                            if (boardCandies.get(j).body.getUserData() == balls.get(i).body.getUserData()
                                    && distance * 100 <= 61 && !balls.get(i).exploding) {
                                boardCandies.add(balls.get(i));
                                balls.get(i).exploding = true;

                                if(boardCandies.size() == 3){
                                    break;
                                }
                            }
                        }
                    }
                }

                // On success the arrow runs from the first to the second ball, 70 pixels below
                // them. Their exploding marks stay set.
                if (boardCandies.size() >= 3) {

                    arrowEffect = new SpriteMover(boardCandies.get(0).body.getPosition().x * 100 - fingerSprite.getWidth() / 2f,
                            boardCandies.get(0).body.getPosition().y * 100 - 70,
                            boardCandies.get(1).body.getPosition().x * 100 - fingerSprite.getWidth() / 2f,
                            boardCandies.get(1).body.getPosition().y * 100 - 70, 100, fingerSprite);
                    comboActive = true;
                    hasSelection = false;
                    break;
                } else {

                    // A failed seed clears every mark, its own included, so the next seed starts
                    // fresh.
                    for (int n = 0; n < balls.size(); n++) {
                        balls.get(n).exploding = false;

                    }
                    boardCandies.clear();
                }
            }
        }
        if(!isInputLocked && !isSoundPlaying && !isMatchFound){
            isLevelStarted = false;
        }

        if (idleTicks >= 200 && isLevelStarted && activeAnimations.size == 0 &&
                ballEffects.size == 0 && activeParticles.isEmpty() && pendingSprites.size() == 0) {

            idleTicks = 200;

        }
        if (LevelMapScreen.selectedLevel == 1 && boardCandies.size() >= 3) {
            offsetY += 0.5;
            // offsetY steps by 0.5 and wraps at 35, so one cycle is 70 calls.
            if (offsetY >= 35) {
                offsetY = 0;
            }
            batch.begin();
            for (int u = 0; u < boardCandies.size(); u++) {
                boardCandies.get(u).drawBallSimple(boardCandies.get(u).body, boardCandies.get(u).sprite, batch);
            }
            batch.end();
        }

        if (LevelMapScreen.selectedLevel == 1 && this.fallingCandies.size() > 0) {
            offsetY += 0.5;
            if (offsetY >= 35) {
                // Every 70 calls a hint particle is started on the first falling candy.
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/help.p"), Gdx.files.internal("particles/"));
                particleEffect.setPosition(fallingCandies.get(0).body.getPosition().x * 100,
                        fallingCandies.get(0).body.getPosition().y * 100);
                particleEffect.start();
                pendingSprites.add(particleEffect);
                offsetY = 0;
            }
            batch.begin();
            for (int u = 0; u < boardCandies.size(); u++) {
                boardCandies.get(u).drawBallSimple(boardCandies.get(u).body, boardCandies.get(u).sprite, batch);
            }

            for (int u = 0; u < fallingCandies.size(); u++) {
                fallingCandies.get(u).drawBody(fallingCandies.get(u).body, fallingCandies.get(u).sprite, batch);
            }
            batch.end();
        }

        if ((dragging && bonusStage == 1) || (dragging && bonusStage == 2) || (dragging && bonusStage == 3)) {
            batch.begin();
            balls.get(20).drawBallSimple(balls.get(20).body, balls.get(20).sprite, batch);

            if (bonusStage == 1) {
                // These x positions match the start points of the bonus motions above.
                batch.draw(aRegion, 233, 80, 60, 60);
            } else if (bonusStage == 2) {
                batch.draw(bRegion, 300, 79, 60, 60);
            } else if (bonusStage == 3) {
                batch.draw(boosterThreeTexture, 367, 85, 55, 55);
            }
            batch.end();
        }

        if (bonusEffects.size() >= 1) {

            for (int i = 0; i < bonusEffects.size(); i++) {
                bonusEffects.get(i).draw(batch, camera, 60, 60);
            }

        }
        hudBatch.begin();
        if(isPaused){
            // Touch y runs downward, so it is flipped against an 800 pixel height. For example,
            // touchY 100 draws at 700. The minus 30 centres the icon on the finger.
            hudBatch.draw(aRegion, InputState.touchX - 30, 800 - InputState.touchY, 60, 60);
            // While a booster follows the touch, effectsActive blocks the bonus branch above.
            effectsActive = true;
        }
        if(hasItemB){
            hudBatch.draw(bRegion, InputState.touchX - 30, 800 - InputState.touchY, 50, 50);
            effectsActive = true;
        }
        if(hammerArmed){
            hudBatch.draw(boosterThreeTexture, InputState.touchX - 30, 800 - InputState.touchY, 55, 55);
            effectsActive = true;
        }
        hudBatch.end();
    }

    /**
     * Each sheet is cut into 10 equal frames across its full height. For example, a 500 pixel
     * sheet gives 50 pixel frames at x = 0, 50 … 450.
     */
    private void loadNumberFrames() {
        BallBoard.bombFrames = new TextureRegion[10];
        numberBlackFrames = new TextureRegion[10];
        bombFrames2 = new TextureRegion[10];
        Texture numberSheet = FruitCandyGame.assets.getTexture("numberSheet");
        Texture numberBlack = FruitCandyGame.assets.getTexture("numberBlack");
        Texture bombSheet = FruitCandyGame.assets.getTexture("bomb_sheet");

        for (int i = 0; i < BallBoard.bombFrames.length; i++) {
            BallBoard.bombFrames[i] = new TextureRegion(numberSheet,
                    (numberSheet.getWidth() * i) / BallBoard.bombFrames.length, 0,
                    numberSheet.getWidth() / BallBoard.bombFrames.length, numberSheet.getHeight());

            BallBoard.numberBlackFrames[i] = new TextureRegion(numberBlack,
                    (numberBlack.getWidth() * i) / BallBoard.numberBlackFrames.length, 0,
                    numberBlack.getWidth() / BallBoard.numberBlackFrames.length, numberBlack.getHeight());

            BallBoard.bombFrames2[i] = new TextureRegion(bombSheet,
                    (bombSheet.getWidth() * i) / BallBoard.bombFrames.length, 0,
                    bombSheet.getWidth() / BallBoard.bombFrames.length, bombSheet.getHeight());
        }
    }

    private void runBoardSweep() {
        // Nothing happens until every running motion has finished. sweepStep carries the step
        // between calls.
        for (int i = 0; i < ballMotions.size(); i++) {
            if (ballMotions.get(i).isFinished() == false) {
                return;

            }
        }

        // second pass: the motions are done, take every ball out of the world
        if (sweepStep == 1) {
            sweepStep = 0;
            ballMotions.clear();
            ballsAnimating = false;
            // cellCount keeps the ball count from before the board is emptied.
            cellCount = balls.size();
            while (balls.size() > 0) {
                // Each body leaves the physics world before its ball leaves the list. Taking index
                // 0 each time empties the list in order.
                physicsWorld.destroyBody(balls.get(0).body);
                balls.remove(0);
            }
            if (isReady) {
                isAnimating = true;
                shuffleTimer = 0;
            }
            return;
        }

        // first pass: start a motion for every ball on the board
        if (sweepStep == 0) {
            ballMotions.clear();
            idleCounter = 0;
            sweepStep = 1;
            // With no balls the motion list stays empty, so the next call goes straight to
            // removal.
            for (int i = 0; i < balls.size(); i++) {
                ballMotions.add(new SpriteMover(balls.get(i).body.getPosition().x, balls
                        .get(i).body.getPosition().y, 2.5f, 8.5f, 400, gridSprite));
            }
            return;
        }
    }

    private void createMeshes() {
        // Clearing first lets this run again without stacking meshes from earlier calls.
        jellyBlocks.clear();

        if (chainEnabled) {
            // one mesh per stored pool entry
            for (int idx = 0; idx < effectsPool.size; idx++) {
                // The renderer field ends up holding only the last mesh created; each mesh is kept
                // by its BodyMeshRenderer.
                lastMesh = new com.badlogic.gdx.graphics.Mesh(true, 6, 0, new com.badlogic.gdx.graphics.VertexAttribute(1, 3, "a_position"),
                        new com.badlogic.gdx.graphics.VertexAttribute(16, 2, "a_texCoord0"));

                jellyBlocks.add(new BodyMeshRenderer(lastMesh, effectsPool.get(idx).bodies, effectsPool.get(idx).texture));
            }
        } else {
            // Build 10 strips, one per row
            for (int row = 0; row < 10; row++) {
                lastMesh = new com.badlogic.gdx.graphics.Mesh(true, 6, 0, new com.badlogic.gdx.graphics.VertexAttribute(1, 3, "a_position"),
                        new com.badlogic.gdx.graphics.VertexAttribute(16, 2, "a_texCoord0"));

                jellyBlocks.add(new BodyMeshRenderer(
                        lastMesh,
                        new Vector2(0, row),
                        new Vector2(0, row + 1),
                        new Vector2(1, row),

                        new Vector2(0, row + 1),
                        new Vector2(1, row + 1),

                        new Vector2(1, row)
                        ));
            }
        }

        // The meshes supply only a_position and a_texCoord0, and the names match the attributes
        // here. v_color is fixed to white, so the texture colour passes through unchanged.
        // u_worldView must be set before drawing.
        shader = new ShaderProgram(
                // vertex shader
                "attribute vec4 a_position;    \n" +
                "attribute vec4 a_color;\n" +
                "attribute vec2 a_texCoord0;\n" +
                "uniform mat4 u_worldView;\n" +
                "varying vec4 v_color;" +
                "varying vec2 v_texCoords;" +
                "void main()                  \n" +
                "{                            \n" +
                "   v_color = vec4(1, 1, 1, 1); \n" +
                "   v_texCoords = a_texCoord0; \n" +
                "   gl_Position =  u_worldView * a_position;  \n" +
                "}                            \n",
                // fragment shader
                "#ifdef GL_ES\n" +
                "precision mediump float;\n" +
                "#endif\n" +
                "varying vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "uniform sampler2D u_texture;\n" +
                "void main()                                  \n" +
                "{                                            \n" +
                "  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n" +
                "}");
    }

    private void updateSpecialState() {

        // Maps the selection size to a special type: exactly 4 with a cell selected gives 1 and
        // consumes that flag, 7 or 8 gives 2, 9 and above gives 3. Sizes below 4 and 5 or 6 leave
        // pendingSpecialType unchanged, as does 4 without a selected cell.
        switch (ballCount) {

        case 4:
            if (isCellSelected) { pendingSpecialType = 1; isCellSelected = false; }
            break;

        case 7:
        case 8:
            pendingSpecialType = 2;
            break;

        default:
            if (ballCount < 9) {
                return;
            }
            pendingSpecialType = 3;
            break;
        }
    }

    private void spawnBallEffect() {
        // the colour (pendingSpecialColor) and the special type (pendingSpecialType) pick the sprite,
        // the particle effect and the body name of the special ball

        float sx, sy;        // effect spawn coordinates
        com.badlogic.gdx.graphics.g2d.Sprite targetSprite; // overlay texture for the newly spawned ball
        String bodyName;
        int effectSize;      // 1 bomb, 2 striped, 3 rambo
        ParticleEffect effect;

        // pendingSpecialColor must be 1 to 4 and pendingSpecialType 1 to 3. Any other pair returns before addBird,
        // so pendingSpecialColor and pendingSpecialType keep their values.
        switch (pendingSpecialColor) {

        case 1: { // RED
            // effectSize does not follow pendingSpecialType: height 3 gives size 3, 2 gives 1 and 1 gives
            // 2.
            switch (pendingSpecialType) {
            case 3: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/rambo.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                // Screen coordinates are divided by 100 into physics units, e.g. effectX 240
                // becomes 2.4.
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = redRamboSprite;
                effect       = particleEffect;
                effectSize   = 3;
            }
            break;
            case 2: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/bombAni.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = redBombSprite;
                effect       = particleEffect;
                effectSize   = 1;
            }
            break;
            case 1: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/horiVerAnim.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = redStripedSprite;
                effect       = particleEffect;
                effectSize   = 2;
            }
            break;
            default: return;
            }
            bodyName = "redBall";
            break;
        }

        case 2: { // BLUE
            switch (pendingSpecialType) {
            case 3: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/rambo.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = blueRamboSprite;
                effect       = particleEffect;
                effectSize   = 3;
            }
            break;
            case 2: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/bombAni.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = blueBombSprite;
                effect       = particleEffect;
                effectSize   = 1;
            }
            break;
            case 1: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/horiVerAnim.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = blueStripedSprite;
                effect       = particleEffect;
                effectSize   = 2;
            }
            break;
            default: return;
            }
            bodyName = "blueBall";
            break;
        }

        case 3: { // GREEN
            switch (pendingSpecialType) {
            case 3: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/rambo.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = greenRamboSprite;
                effect       = particleEffect;
                effectSize   = 3;
            }
            break;
            case 2: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/bombAni.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = greenBombSprite;
                effect       = particleEffect;
                effectSize   = 1;
            }
            break;
            case 1: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/horiVerAnim.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = greenStripedSprite;
                effect       = particleEffect;
                effectSize   = 2;
            }
            break;
            default: return;
            }
            bodyName = "greenBall";
            break;
        }

        case 4: { // YELLOW
            switch (pendingSpecialType) {
            case 3: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/rambo.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = yellowRamboSprite;
                effect       = particleEffect;
                effectSize   = 3;
            }
            break;
            case 2: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/bombAni.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = yellowBombSprite;
                effect       = particleEffect;
                effectSize   = 1;
            }
            break;
            case 1: {
                particleEffect = new ParticleEffect();
                particleEffect.load(Gdx.files.internal("particles/horiVerAnim.p"), Gdx.files.internal("particles/"));
                particleEffect.start();
                sx           = effectX / 100.0f;
                sy           = effectY / 100.0f;
                targetSprite = yellowStripedSprite;
                effect       = particleEffect;
                effectSize   = 2;
            }
            break;
            default: return;
            }
            bodyName = "yellowBall";
            break;
        }

        default:
            return;
        }

        // Drop the special ball into the board with the chosen effect
        addBird(sx, sy, targetSprite, bodyName, effect, effectSize);

        // Reset match state
        pendingSpecialType = 0;
        pendingSpecialColor  = 0;
    }

    // Reads the colour of the current selection from the first selected ball's user data
    private void readSelectionColor() {
        // selectedBalls must not be empty, since get(0) throws otherwise. If the first ball's name
        // matches none of the four colours, the method returns before ballCount or pendingSpecialColor is
        // touched.
        int color;
        if (selectedBalls.get(0).body.getUserData().toString() == "redBall") {
            ballCount = selectedBalls.size();
            color = 1;
        } else if (selectedBalls.get(0).body.getUserData().toString() == "blueBall") {
            ballCount = selectedBalls.size();
            color = 2;
        } else if (selectedBalls.get(0).body.getUserData().toString() == "greenBall") {
            ballCount = selectedBalls.size();
            color = 3;
        } else {
            if (selectedBalls.get(0).body.getUserData().toString() != "yellowBall") {
                return;
            }
            ballCount = selectedBalls.size();
            color = 4;
        }
        pendingSpecialColor = color;
    }

    // Every 300 ticks sends a launch effect towards a randomly chosen ball
    private void updateBallLaunch() {
        if (!launchEnabled) {
            return;
        }
        if (!launchPending) {
            return;
        }
        // The tick only advances while a launch is pending. Each launch clears launchPending, so
        // launches stop until something sets it again; at one tick per frame, 300 ticks is five
        // seconds at 60 fps.
        launchTick++;
        if (launchTick >= 300) {
            // The target is drawn from 0..29, so balls must hold at least 30 entries whenever a
            // launch fires, or balls.get(targetIndex) throws.
            targetIndex = random.nextInt(30);
            // The first launch starts from the fixed point (240, 100); later ones start from the
            // first ball still marked launchReady, which is then consumed. If no ball is ready,
            // nothing is added, but the tick and pending flag are still reset.
            if (launchStarted) {
                for (int idx = 0; idx < balls.size(); idx++) {
                    if (balls.get(idx).showBee) {
                        // Physics positions are multiplied by 100 to get screen coordinates, then
                        // offset by launchSprite.getWidth() / 2 and getHeight() / 3 so the sprite is placed
                        // relative to the ball centre.
                        cellEffects.add(new ParticleFx(balls.get(idx).body.getPosition().x * 100.0f - launchSprite.getWidth() / 2.0f,
                                balls.get(idx).body.getPosition().y * 100.0f - launchSprite.getHeight() / 3.0f, 0.7f, launchSprite,
                                balls.get(targetIndex).body.getPosition().x * 100.0f - launchSprite.getWidth() / 2.0f,
                                balls.get(targetIndex).body.getPosition().y * 100.0f - launchSprite.getHeight() / 3.0f));
                        balls.get(idx).showBee = false;
                        break;
                    }
                }
            } else {
                cellEffects.add(new ParticleFx(240.0f, 100.0f, 0.7f, launchSprite,
                        balls.get(targetIndex).body.getPosition().x * 100.0f - launchSprite.getWidth() / 2.0f,
                        balls.get(targetIndex).body.getPosition().y * 100.0f - launchSprite.getHeight() / 3.0f));
                launchStarted = true;
            }
            launchTarget = targetIndex;
            launchTick = 0;
            launchPending = false;
        }
    }

    // Polls the board state once a second on a daemon thread
    private synchronized void startUpdateThread() {
        Runnable updateTask = new Runnable() {
            @SuppressWarnings("unused")
            @Override
            public synchronized void run() {
                // The loop never exits and checks the flags once every 1000 ms. The daemon flag
                // keeps this thread from holding the JVM open on exit.
                // The checks hold the board's lock, as update and render do, so they never run in
                // the middle of a frame.
                while (true) {
                    synchronized (BallBoard.this) {
                        if (isReady && !isAnimating && ballMotions.size() == 0 && !animationLocked && !cascadeActive && !animating && !levelFailed && !finished) {
                            tryAutoShuffle();
                        }
                        // When the level is done and balls may drop, two more ball spawns are granted.
                        if (isLevelDone() && countdownLevel && balls.size() >= 0 && !cascadeActive && !animating && !levelFailed && !finished) {
                            ballSpawnsLeft = 2;
                        }
                        if (countdownLevel && !ballsCleared && !cascadeActive && !animating && !levelFailed) {
                            boolean finishedNow = finished;
                        }
                        // tickCandyTimers runs once per fired event because the flag is cleared right
                        // after.
                        if (balls.size() >= 0 && fired && !cascadeActive && !animating && !levelFailed && !finished) {
                            tickCandyTimers();
                            fired = false;
                        }
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Thread t = new Thread(updateTask);
        t.setDaemon(true);
        t.start();
    }

    private void addIceSquare(float x, float y) {

        BodyDef bodyDef = new BodyDef();
        FixtureDef fixDef = new FixtureDef();
        MassData massData = new MassData();
        PolygonShape box = new PolygonShape();

        bodyDef.position.set(x, y);
        bodyDef.type = BodyType.DynamicBody;
        Body body = physicsWorld.createBody(bodyDef);
        PolygonShape squareShape = new PolygonShape();
        // setAsBox takes half extents, so this square is 0.5 units, or 50 pixels, on a side.
        squareShape.setAsBox(0.25f, 0.25f);
        fixDef.friction = 0.01f;
        fixDef.density = 0.1f;
        fixDef.restitution = 0.0f;
        fixDef.shape = squareShape;

        body.createFixture(fixDef).setUserData("iceSqure");
        massData = body.getMassData();

        massData.mass = 0.001f;//Only this mass

        body.setMassData(massData);
        iceSquares.add(new SmallBodySprite(body));

    }

    private void createBase(float x, float y, float width, float height, float angle) {

        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();

        physicsWorld.createBody(bodyDef);
        PolygonShape boxShape = new PolygonShape();
        // Position and size arrive in pixels and are divided by 100. Because setAsBox takes half
        // extents, width and height are half sizes: width 50 gives a base 100 pixels wide.
        bodyDef.position.set(x / 100f, y / 100f);

        bodyDef.type = BodyType.StaticBody;
        bodyDef.angle = angle;

        Body baseBody = physicsWorld.createBody(bodyDef);
        boxShape = new PolygonShape();

        boxShape.setAsBox(width / 100, height / 100);
        fixtureDef.friction = 0.0f;
        fixtureDef.shape = boxShape;
        baseBody.createFixture(fixtureDef).setUserData("base");
    }

    private void slidePopupOut(float x, float y, float minX, float minY, float strength, float time) {

        popupPanel = new Sprite();

        popupPanel.setX(x);
        popupPanel.setY(y);

        aurelienribon.tweenengine.Tween consta = aurelienribon.tweenengine.Tween.to(popupPanel, 3, strength);

        consta.target(minX, minY);

        consta.ease(aurelienribon.tweenengine.equations.Back.IN);

        consta.delay(time);

        consta.start(tweenManager);
    }

    private void showBanner(float x, float y, float minX, float minY, float strength, float time, float size) {

        bottomPanel = new Sprite();

        tweenManager = new aurelienribon.tweenengine.TweenManager();

        bottomPanel.setX(x);
        bottomPanel.setY(y);

        aurelienribon.tweenengine.Tween constam = aurelienribon.tweenengine.Tween.to(bottomPanel, 3, time);

        constam.target(minX, minY);

        constam.ease(aurelienribon.tweenengine.equations.Back.INOUT);

        constam.delay(strength);
        constam.repeatYoyo(1, size);
        constam.start(tweenManager);
    }

    private void addLoadedObject(float x, float y, float size, String path, String name, float angle, com.badlogic.gdx.graphics.g2d.Sprite sprite1) {

        LevelLoader loader = new LevelLoader(Gdx.files.internal(path));
        BodyDef bodyDef = new BodyDef();
        // Position and the loader scale are given in pixels and divided by 100, the same scale
        // used for the other bodies.
        bodyDef.position.set(x / 100f, y / 100f);
        bodyDef.type = BodyType.StaticBody;
        bodyDef.angle = angle;
        loaderFixtureDef = new FixtureDef();
        FixtureDef fixtureDef = loaderFixtureDef;
        fixtureDef.density = 0.0f;
        fixtureDef.restitution = 0.0f;
        ballBody = physicsWorld.createBody(bodyDef);

        loader.attachFixture(ballBody, name, loaderFixtureDef, size / 100f);
        scoreEventList.add(new BodySprite2(ballBody, sprite1));
    }

    private void addFixedIce(float x, float y, com.badlogic.gdx.graphics.g2d.Sprite sprite1, com.badlogic.gdx.graphics.g2d.Sprite sprite2) {

        BodyDef bodyDef = new BodyDef();
        FixtureDef fixDef = new FixtureDef();
        MassData massData = new MassData();
        PolygonShape iceShape = new PolygonShape();

        // Unlike createBase and addLoadedObject, x and y are used as physics units here without
        // division by 100.
        bodyDef.position.set(x, y);

        bodyDef.type = BodyType.StaticBody;
        Body body = physicsWorld.createBody(bodyDef);
        body.setUserData("iceWithoutBird");

        iceShape.setAsBox(0.3f, 0.3f);

        fixDef.friction = 0.0f;
        fixDef.density = 0.1f;
        fixDef.restitution = 0.2f;
        fixDef.shape = iceShape;

        body.createFixture(fixDef);
        massData = body.getMassData();

        massData.mass = 0.001f;//Only this mass

        body.setMassData(massData);
        iceBlocks.add(new DualSprite(body, sprite1, sprite2, 1));

    }

    private void addBird(float x, float y, com.badlogic.gdx.graphics.g2d.Sprite targetSprite, String bodyName, ParticleEffect effect, int effectSize) {
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixDef = new FixtureDef();
        CircleShape ballShape;
        ballShape = new CircleShape();

        MassData massData = new MassData();

        bodyDef.position.set(x, y);

        bodyDef.type = BodyType.DynamicBody;
        Body body = physicsWorld.createBody(bodyDef);
        body.setUserData(bodyName);

        ballShape = new CircleShape();
        // A radius of 0.28 gives a ball 56 pixels across at the 100-pixel scale.
        ballShape.setRadius(0.28f);

        fixDef.friction = 0.0f;
        fixDef.density = 0.1f;
        fixDef.restitution = 0.2f;
        fixDef.shape = ballShape;
        body.createFixture(fixDef);
        massData = body.getMassData();

        // Box2D recomputes mass from the fixture density in createFixture, so the fixed mass is
        // read back and overwritten only after the fixture exists; moving this above createFixture
        // would lose the override.
        massData.mass = 0.001f;//Only this mass

        body.setMassData(massData);
        balls.add(new BallSprite(body, targetSprite, effect, effectSize));
        // Zeroing the selection state here means the next match is counted from scratch.
        pendingSpecialType = 0;
        pendingSpecialColor = 0;
        ballCount = 0;
    }

    private void addCircleBody(float x, float y, BodyType bodyType, String bodyName, com.badlogic.gdx.graphics.g2d.Sprite sprite1) {
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixDef = new FixtureDef();
        CircleShape ballShape;
        ballShape = new CircleShape();

        bodyDef.position.set(x, y);

        bodyDef.type = bodyType;
        Body body = physicsWorld.createBody(bodyDef);
        body.setUserData(bodyName);
        ballShape.setRadius(0.28f);

        fixDef.friction = 0.0f;
        fixDef.density = 0.5f;
        fixDef.restitution = 0.2f;
        fixDef.shape = ballShape;
        body.createFixture(fixDef);

        cages.add(new FadingSprite(body, sprite1));
    }

    private void addPolygonBody(float x, float y, BodyType bodyType, String bodyName, com.badlogic.gdx.graphics.g2d.Sprite sprite0, com.badlogic.gdx.graphics.g2d.Sprite sprite1) {
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixDef = new FixtureDef();
        MassData massData = new MassData();
        PolygonShape blockShape = new PolygonShape();

        bodyDef.position.set(x, y);
        bodyDef.type = bodyType;
        Body body = physicsWorld.createBody(bodyDef);
        body.setUserData(bodyName);
        // Half extents of 0.3 give a 0.6-unit block, 60 pixels on a side.
        blockShape.setAsBox(0.3f, 0.3f);

        fixDef.friction = 0.0f;
        fixDef.density = 0.1f;
        fixDef.restitution = 0.2f;
        fixDef.shape = blockShape;

        body.createFixture(fixDef);
        massData = body.getMassData();
        massData.mass = 0.001f;//Only this mass

        body.setMassData(massData);
        iceBlocks.add(new DualSprite(body, sprite0, sprite1));

    }

    // Builds four linked ball bodies in a 2x2 grid; the mode picks which of them are static.
    private void buildRope(float x, float y, String category, int mode, com.badlogic.gdx.graphics.Texture image) {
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
            bodyDef.position.set(originX / 100.0F, originY / 100.0F);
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
            fixtureDef.friction = 0.1F;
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
                        jointDef.initialize(ballBodies[i], ballBodies[j], ballBodies[i].getWorldCenter(), ballBodies[j].getWorldCenter());
                        jointDef.collideConnected = false;
                        jointDef.frequencyHz = 5.0F;
                        jointDef.dampingRatio = 0.5F;
                        physicsWorld.createJoint(jointDef);
                    }
                }
            }
        }
        effectsPool.add(new BodyGroup(ballBodies, image));
    }

    private void updateMovesWarning(com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch) {
        // The hint only starts when nothing is animating, shuffling, queued or auto-shuffling. Setting
        // isShuffling here also stops it from starting again on later frames.
        if(!levelFailed && !animating && !cascadeActive && !animationLocked && activeParticles.isEmpty() && activeAnimations.size == 0 && !isShuffling && ballEffects.size == 0 && pendingSprites.size() == 0) {
            // Only levels up to 15 show this hint, and only while exactly five moves are left.
            if(LevelMapScreen.selectedLevel > 15) {
            } else {
                if(movesLeft == 5) {
                    if(!finished) {
                        isShuffling = true;
                        isBoosterArmed = true;
                        launchState = 1;
                        showBanner(50.0F, 900.0F, 50.0F, 300.0F, 0.0F, 1.0F, 1.5F);
                    }
                }
            }
        }
        // While the booster is armed and the board is idle, the shine is drawn at the launcher panel's
        // current position, and tweenManager is advanced by the frame delta.
        if(!animating && !cascadeActive && !animationLocked && !levelFailed && isBoosterArmed) {
            spriteBatch.draw(outOfMovesSprite, bottomPanel.getX(), bottomPanel.getY(), 380.0F, 151.0F);
            tweenManager.update(Gdx.graphics.getDeltaTime());
        }
        // The armed state clears once a hint has started and tweenManager reports 0.
        if(launchState == 1 && tweenManager.size() == 0) {
            launchState = 0;
            isBoosterArmed = false;
        }
    }

    // Draws a number centred on (x, y) from digit regions; values above six digits show as 999999.
    public static void drawScore(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.g2d.TextureRegion[] numbers, int value, float x, float y, int digitWidth, int digitHeight) {
        com.badlogic.gdx.graphics.g2d.TextureRegion digit;
        if(value > -1) {
            {
                if(value < 10) {
                    digit = numbers[value];
                    batch.draw(digit, x, y, digitWidth, digitHeight);
                } else
                    if(value < 100) {
                    {
                        digit = numbers[value / 10];
                        batch.draw(digit, x - digitWidth / 3, y, digitWidth, digitHeight);
                        digit = numbers[value % 10];
                        batch.draw(digit, x + digitWidth / 3, y, digitWidth, digitHeight);
                    }
                } else
                    if(value < 1000) {
                    {
                        digit = numbers[value / 100];
                        batch.draw(digit, x - digitWidth / 3 * 2, y, digitWidth, digitHeight);
                        digit = numbers[value % 100 / 10];
                        batch.draw(digit, x, y, digitWidth, digitHeight);
                        digit = numbers[value % 100 % 10];
                        batch.draw(digit, x + digitWidth / 3 * 2, y, digitWidth, digitHeight);
                    }
                } else
                    if(value < 10000) {
                    {
                        digit = numbers[value / 1000];
                        batch.draw(digit, x - digitWidth / 3 * 3, y, digitWidth, digitHeight);
                        digit = numbers[value % 1000 / 100];
                        batch.draw(digit, x - digitWidth / 3 * 1, y, digitWidth, digitHeight);
                        digit = numbers[value % 1000 % 100 / 10];
                        batch.draw(digit, x + digitWidth / 3 * 1, y, digitWidth, digitHeight);
                        digit = numbers[value % 1000 % 100 % 10];
                        batch.draw(digit, x + digitWidth / 3 * 3, y, digitWidth, digitHeight);
                    }
                } else
                    if(value < 100000) {
                    {
                        digit = numbers[value / 10000];
                        batch.draw(digit, x - digitWidth / 3 * 4, y, digitWidth, digitHeight);
                        digit = numbers[value % 10000 / 1000];
                        batch.draw(digit, x - digitWidth / 3 * 2, y, digitWidth, digitHeight);
                        digit = numbers[value % 10000 % 1000 / 100];
                        batch.draw(digit, x, y, digitWidth, digitHeight);
                        digit = numbers[value % 10000 % 1000 % 100 / 10];
                        batch.draw(digit, x + digitWidth / 3 * 2, y, digitWidth, digitHeight);
                        digit = numbers[value % 10000 % 1000 % 100 % 10];
                        batch.draw(digit, x + digitWidth / 3 * 4, y, digitWidth, digitHeight);
                    }
                } else {
                    // Values from 100000 up use the six-digit layout. Anything at or above 1000000 is
                    // clamped first, so the leading index stays below 10.
                    if(value >= 1000000) {
                        value = 999999;
                    }
                    digit = numbers[value / 100000];
                    batch.draw(digit, x - digitWidth / 3 * 5, y, digitWidth, digitHeight);
                    digit = numbers[value % 100000 / 10000];
                    batch.draw(digit, x - digitWidth / 3 * 3, y, digitWidth, digitHeight);
                    digit = numbers[value % 100000 % 10000 / 1000];
                    batch.draw(digit, x - digitWidth / 3 * 1, y, digitWidth, digitHeight);
                    digit = numbers[value % 100000 % 10000 % 1000 / 100];
                    batch.draw(digit, x + digitWidth / 3 * 1, y, digitWidth, digitHeight);
                    digit = numbers[value % 100000 % 10000 % 1000 % 100 / 10];
                    batch.draw(digit, x + digitWidth / 3 * 3, y, digitWidth, digitHeight);
                    digit = numbers[value % 100000 % 10000 % 1000 % 100 % 10];
                    batch.draw(digit, x + digitWidth / 3 * 5, y, digitWidth, digitHeight);
                }
            }
        }
    }

    private void setHint(com.badlogic.gdx.graphics.g2d.TextureRegion region, float centerX, float centerY) {
        ballViewB = new HomeButton(region, centerX, centerY);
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
    private void addWeldJoint(World physicsWorld, Body physicsBody, Body physicsBody2, boolean collide, float lowerBound, com.badlogic.gdx.math.Vector2 upperBound, com.badlogic.gdx.math.Vector2 oldPosA) {
        WeldJointDef weldJointDef = new WeldJointDef();
        weldJointDef.bodyA = physicsBody;
        weldJointDef.bodyB = physicsBody2;
        weldJointDef.collideConnected = collide;
        weldJointDef.localAnchorA.set(upperBound.x / 100.0F, upperBound.y / 100.0F);
        weldJointDef.localAnchorB.set(oldPosA.x / 100.0F, oldPosA.y / 100.0F);
        weldJointDef.type = JointDef.JointType.WeldJoint;
        physicsWorld.createJoint(weldJointDef);
    }

    private void slidePopupIn(float posX, float posY, float scaleX, float scaleY, float rotateBy) {
        popupPanel = new com.badlogic.gdx.graphics.g2d.Sprite();
        popupPanel.setX(posX);
        popupPanel.setY(posY);
        aurelienribon.tweenengine.Tween effect = aurelienribon.tweenengine.Tween.to(popupPanel, 3, 0.5F);
        effect.target(scaleX, scaleY);
        effect.ease(aurelienribon.tweenengine.equations.Back.OUT);
        effect.delay(rotateBy);
        effect.start(tweenManager);
    }

    private void addLauncher(float x, float y, float scaleX, float scaleY, float duration, float delay, float rotateBy) {
        bottomPanel = new com.badlogic.gdx.graphics.g2d.Sprite();
        // A fresh tweenManager replaces any earlier one. updateMovesWarning reads it, and slidePopupIn attaches
        // its effect to whichever instance is current.
        tweenManager = new aurelienribon.tweenengine.TweenManager();
        bottomPanel.setX(x);
        bottomPanel.setY(y);
        aurelienribon.tweenengine.Tween effect = aurelienribon.tweenengine.Tween.to(bottomPanel, 3, delay);
        effect.target(scaleX, scaleY);
        effect.ease(aurelienribon.tweenengine.equations.Back.INOUT);
        effect.delay(duration);
        effect.repeatYoyo(1, rotateBy);
        effect.start(tweenManager);
    }

    private void addBody(float posX, float posY, BodyDef.BodyType bodyType, String userData, com.badlogic.gdx.graphics.g2d.Sprite imageSprite) {
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        // Unlike buildRope, the position is taken as world units with no pixel scaling.
        bodyDef.position.set(posX, posY);
        bodyDef.type = bodyType;
        Body body = physicsWorld.createBody(bodyDef);
        body.setUserData(userData);
        // Half-extents of 0.29 give a square of 0.58 units per side.
        shape.setAsBox(0.29F, 0.29F);
        fixtureDef.density = 0.5F;
        fixtureDef.density = 0.0F;
        fixtureDef.friction = 0.0F;
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        // Bodies drawn with the bomb or ground sprite count as obstacles. All others are tracked as
        // moving items.
        if(imageSprite != specialSprite && imageSprite != ground) {
            movingItems.add(new BodyImage(body, imageSprite));
        } else {
            targetList.add(new BodySprite(body, imageSprite));
        }
    }

    /**
     * Applies the armed booster at the press point. State 1 is the blast, state 2 the swap and
     * state 3 the third booster. Each one either acts on the pressed ball or shows a hint sprite,
     * and in both cases the booster is disarmed.
     */
    private void applyBooster(int state) {
        switch (state) {
            case 1:
                boolean tutorialHandled = false;
                for (int i = 0; i < balls.size(); i++) {
                    // Each ball's touch area is a 30 px circle around its body centre, converted
                    // from metres at 100 px per metre. Press y is mirrored against the 800 px
                    // height and shifted 30 px.
                    touchCircle.set(balls.get(i).body.getPosition().x * 100.0f, balls.get(i).body.getPosition().y * 100.0f, 30.0f);
                    // On the first level's tutorial the booster is refused for this ball
                    if (LevelMapScreen.selectedLevel == 1 && touchCircle.contains(InputState.touchUpX, 800 - InputState.touchUpY + 30) && !balls.get(i).exploding) {
                        if (bonusStage != 0) {
                            bonusEffects.add(new SpriteMover(InputState.touchUpX - 30, 800 - InputState.touchUpY + 30, 241, 70, 500, aRegion));
                            InputState.touchDownX = 0;
                            InputState.touchDownY = 0;
                            activeBoosterType = 0;
                            isPaused = false;
                            return;
                        }
                    }

                    // The blast targets only ordinary balls: not special, not fixed, and kind 0.
                    if (touchCircle.contains(InputState.touchUpX, 800 - InputState.touchUpY + 30) && !balls.get(i).special && !balls.get(i).fixed && balls.get(i).kind == 0) {
                        isPaused = false;

                        InputState.touchDownX = 0;
                        InputState.touchDownY = 0;
                        activeBoosterType = 0;

                        if (LevelMapScreen.selectedLevel == 1 && bonusStage != 0) {
                            comboActive = false;
                            dragging = false;
                            bonusEffects.clear();
                            boardIdle = false;
                            effectsActive = false;
                            bonusTwoDone = true;
                            boostersEnabled = false;
                            bonusStage += 1;
                            idleTicks = 0;
                        }

                        // Using the blast costs 30 coins.
                        MenuScreen.totalCoins -= 30;
                        com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect particle = atlasEffect.obtain();
                        particle.setPosition(InputState.touchUpX, 800 - InputState.touchUpY + 30);
                        ballEffects.add(particle);

                        // A sound plays only when MenuScreen.soundMuted is false.
                        if (!MenuScreen.soundMuted)
                            FruitCandyGame.assets.getFont("bomb_blastSound").play();

                        // Everything within 150 px of the blast is hit
                        for (int j = 0; j < balls.size(); j++) {
                            // The blast centre is the press point converted to board space, and
                            // distances are in pixels. For example, a ball body at (2.0, 4.5) m
                            // sits at (200, 450) px. With a press at (300, 300), deltaY = 800 -
                            // 300 + 30 - 450 = 80 and deltaX = 100, so d is about 128 px and the ball
                            // is hit.
                            float deltaX = InputState.touchUpX - balls.get(j).body.getPosition().x * 100.0f;
                            float deltaY = 800 - InputState.touchUpY + 30 - balls.get(j).body.getPosition().y * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                balls.get(j).highlighted = true;
                            }
                        }

                        for (int j = 0; j < targetList.size(); j++) {
                            float deltaX = InputState.touchUpX - targetList.get(j).body.getPosition().x * 100.0f;
                            float deltaY = 800 - InputState.touchUpY + 30 - targetList.get(j).body.getPosition().y * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                targetList.get(j).active = true;
                            }
                        }

                        // A blast always flags frozen blocks within range and clears flipped, so
                        // they never pass through the cracked stage that breakIceAround uses.
                        for (int j = 0; j < frozenBlocks.size(); j++) {
                            float deltaX = InputState.touchUpX - frozenBlocks.get(j).body.getPosition().x * 100.0f;
                            float deltaY = 800 - InputState.touchUpY + 30 - frozenBlocks.get(j).body.getPosition().y * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                frozenBlocks.get(j).flipped = false;
                                frozenBlocks.get(j).flagged = true;
                                com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect particle_1 = iceEffectPool.obtain();
                                particle_1.setPosition(frozenBlocks.get(j).body.getPosition().x * 100.0f, frozenBlocks.get(j).body.getPosition().y * 100.0f);
                                iceEffects.add(particle_1);
                            }
                        }

                        for (int j = 0; j < sprites.size(); j++) {
                            float deltaX = InputState.touchUpX - sprites.get(j).body.getPosition().x * 100.0f;
                            float deltaY = 800 - InputState.touchUpY + 30 - sprites.get(j).body.getPosition().y * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                sprites.get(j).isActive = true;
                            }
                        }

                        for (int j = 0; j < iceBlocks.size(); j++) {
                            float deltaX = InputState.touchUpX - iceBlocks.get(j).body.getPosition().x * 100.0f;
                            float deltaY = 800 - InputState.touchUpY + 30 - iceBlocks.get(j).body.getPosition().y * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                // A pickup that has not cracked yet cracks and plays the break
                                // sound. One that is already cracked is flagged.
                                if (!iceBlocks.get(j).flipped) {
                                    iceBlocks.get(j).flipped = true;
                                    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect particle_1 = iceEffectPool.obtain();
                                    particle_1.setPosition(iceBlocks.get(j).body.getPosition().x * 100.0f, iceBlocks.get(j).body.getPosition().y * 100.0f);
                                    iceEffects.add(particle_1);
                                    if (!MenuScreen.soundMuted)
                                        FruitCandyGame.assets.getFont("ice_break").play();
                                } else {
                                    iceBlocks.get(j).flagged = true;
                                    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect particle_1 = iceEffectPool.obtain();
                                    particle_1.setPosition(iceBlocks.get(j).body.getPosition().x * 100.0f, iceBlocks.get(j).body.getPosition().y * 100.0f);
                                    iceEffects.add(particle_1);
                                }
                            }
                        }

                        for (int j = 0; j < cages.size(); j++) {
                            float deltaX = InputState.touchUpX - cages.get(j).body.getPosition().x * 100.0f;
                            float deltaY = 800 - InputState.touchUpY + 30 - cages.get(j).body.getPosition().y * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                cages.get(j).active = true;
                            }
                        }

                        // Jelly blocks react only when chainEnabled is set. A block is marked
                        // ready if any one of its four bodies lies within the blast radius.
                        if (chainEnabled) {
                            for (int j = 0; j < jellyBlocks.size(); j++) {
                                for (int k = 0; k < 4; k++) {
                                    float deltaX = InputState.touchUpX - jellyBlocks.get(j).bodies[k].getPosition().x * 100.0f;
                                    float deltaY = 800 - InputState.touchUpY + 30 - jellyBlocks.get(j).bodies[k].getPosition().y * 100.0f;
                                    float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                    if (d <= 150) {
                                        jellyBlocks.get(j).ready = true;
                                    }
                                }
                            }
                        }

                        // This marks the booster as used, so the failure hint below is skipped.
                        tutorialHandled = true;
                    }
                }

                // If no eligible ball was pressed, a hint sprite appears at the press point and
                // the booster is disarmed. Zeroing touchDownX and touchDownY consumes the touch.
                if (!tutorialHandled) {
                    bonusEffects.add(new SpriteMover(InputState.touchUpX - 30, 800 - InputState.touchUpY + 30, 241, 70, 500, aRegion));

                    InputState.touchDownX = 0;
                    InputState.touchDownY = 0;
                    activeBoosterType = 0;
                    isPaused = false;
                }
                break;
            case 2:
                boolean ballsBurningHandled = false;
                for (int i = 0; i < balls.size(); i++) {
                    touchCircle.set(balls.get(i).body.getPosition().x * 100.0f, balls.get(i).body.getPosition().y * 100.0f, 30.0f);
                    // On the first level, while the tutorial stage is non-zero, pressing a ball
                    // that is not exploding shows the hint and returns before any coins are spent.
                    if (LevelMapScreen.selectedLevel == 1 && touchCircle.contains(InputState.touchUpX, 800 - InputState.touchUpY + 30) && !balls.get(i).exploding) {
                        if (bonusStage != 0) {
                            bonusEffects.add(new SpriteMover(InputState.touchUpX - 30, 800 - InputState.touchUpY + 30, 300, 69, 500, bRegion));

                            InputState.touchDownX = 0;
                            InputState.touchDownY = 0;
                            activeBoosterType = 0;
                            hasItemB = false;
                            return;
                        }
                    }

                    // Balls that currently show any of the glow regions cannot be picked for a
                    // swap. Regions are compared by reference.
                    if (touchCircle.contains(InputState.touchUpX, 800 - InputState.touchUpY + 30) && !balls.get(i).special && !balls.get(i).fixed && balls.get(i).kind == 0 && balls.get(i).iconSprite != redBallGlow && balls.get(i).iconSprite != blueBallGlow && balls.get(i).iconSprite != greenBallGlow && balls.get(i).iconSprite != yellowBallGlowAlt && balls.get(i).iconSprite != unlockBallSprite) {
                        hasItemB = false;
                        ballsBurningHandled = true;
                        InputState.touchDownX = 0;
                        InputState.touchDownY = 0;
                        activeBoosterType = 0;
                        // The swap itself happens later. This only records which ball was chosen
                        // and sets the pending flag.
                        swapIndex = i;
                        ballSwapPending = true;
                        // Using the swap costs 10 coins.
                        MenuScreen.totalCoins -= 10;
                    }
                }

                if (!ballsBurningHandled) {
                    bonusEffects.add(new SpriteMover(InputState.touchUpX - 30, 800 - InputState.touchUpY + 30, 307, 73, 500, bRegion));

                    InputState.touchDownX = 0;
                    InputState.touchDownY = 0;
                    activeBoosterType = 0;
                    hasItemB = false;
                }
                break;
            case 3:
                boolean ballsAddedHandled = false;
                for (int i = 0; i < balls.size(); i++) {
                    touchCircle.set(balls.get(i).body.getPosition().x * 100.0f, balls.get(i).body.getPosition().y * 100.0f, 30.0f);
                    if (LevelMapScreen.selectedLevel == 1 && touchCircle.contains(InputState.touchUpX, 800 - InputState.touchUpY + 30) && !balls.get(i).exploding) {
                        if (bonusStage != 0) {
                            bonusEffects.add(new SpriteMover(InputState.touchUpX - 30, 800 - InputState.touchUpY + 30, 377, 75, 600, boosterThreeTexture));

                            InputState.touchDownX = 0;
                            InputState.touchDownY = 0;
                            activeBoosterType = 0;
                            hammerArmed = false;
                            return;
                        }
                    }

                    if (touchCircle.contains(InputState.touchUpX, 800 - InputState.touchUpY + 30) && !balls.get(i).special && !balls.get(i).fixed && balls.get(i).kind == 0) {
                        ballsAddedHandled = true;

                        dropList.add(new SpriteMover(InputState.touchUpX + 35, 800 - InputState.touchUpY + 30 + 15, InputState.touchUpX - 15, 800 - InputState.touchUpY - 5, 450, boosterThreeTexture));

                        // gridRows receives the index of the chosen ball in ballList, not a row
                        // count.
                        gridRows = i;
                        hammerTarget = balls.get(i);
                        hammerArmed = false;
                        InputState.touchDownX = 0;
                        InputState.touchDownY = 0;
                        activeBoosterType = 0;

                        // Using the third booster costs 20 coins.
                        MenuScreen.totalCoins -= 20;

                        // Using the third booster on the first level ends the tutorial. bonusStage
                        // drops to 0 and boosters are enabled again.
                        if (LevelMapScreen.selectedLevel == 1 && bonusStage != 0) {
                            comboActive = false;
                            dragging = false;
                            bonusEffects.clear();
                            boardIdle = false;
                            effectsActive = false;
                            bonusTwoDone = true;
                            boardIdle = true;
                            bonusThreeDone = true;
                            blastPending = true;
                            bonusStage = 0;
                            isBoardEmpty = false;
                            boostersEnabled = true;
                            idleTicks = 0;
                            hintShown = true;
                            showBanner(102, 900, 102, 300, 0.0f, 1.0f, 1.5f);
                            if (!MenuScreen.soundMuted)
                                FruitCandyGame.assets.getFont("start").play();
                        }
                    }
                }
                if (!ballsAddedHandled) {
                    bonusEffects.add(new SpriteMover(InputState.touchUpX - 30, 800 - InputState.touchUpY + 30, 372, 70, 500, boosterThreeTexture));

                    InputState.touchDownX = 0;
                    InputState.touchDownY = 0;
                    activeBoosterType = 0;
                    hammerArmed = false;
                }
                break;
        }
    }

    /**
     * While any booster is armed, the particle effect is drawn over the ball under the current
     * touch, then advanced by the frame delta.
     */
    private void drawHud(com.badlogic.gdx.graphics.g2d.SpriteBatch _batch) {
        if (isPaused || hasItemB || hammerArmed) {
            for (int i = 0; i < balls.size(); i++) {
                touchCircle.set(balls.get(i).body.getPosition().x * 100.0f, balls.get(i).body.getPosition().y * 100.0f, 30.0f);
                if (touchCircle.contains(InputState.touchX, 800 - InputState.touchY + 30)) {
                    particleEffect.setPosition(balls.get(i).body.getPosition().x * 100.0f, balls.get(i).body.getPosition().y * 100.0f);
                    particleEffect.draw(_batch);
                    particleEffect.update(Gdx.graphics.getDeltaTime());
                }
            }
        }
    }

    /**
     * Cracks or breaks ice next to the given ball. Positions are compared in metres and scaled to
     * pixels, and any block whose centre is within 73 px is affected.
     */
    private void breakIceAround(int ballIndex) {
        for (int i = 0; i < frozenBlocks.size(); i++) {
            float deltaX = balls.get(ballIndex).body.getPosition().x - frozenBlocks.get(i).body.getPosition().x;
            float deltaY = balls.get(ballIndex).body.getPosition().y - frozenBlocks.get(i).body.getPosition().y;
            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            d *= 100;
            if (d <= 73) {
                // The first hit cracks the block and plays a sound. A block that is already
                // cracked gets flagged instead.
                if (!frozenBlocks.get(i).flipped) {
                    frozenBlocks.get(i).flipped = true;
                    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect particle = iceEffectPool.obtain();
                    particle.setPosition(frozenBlocks.get(i).body.getPosition().x * 100.0f, frozenBlocks.get(i).body.getPosition().y * 100.0f);
                    iceEffects.add(particle);
                    if (!MenuScreen.soundMuted)
                        FruitCandyGame.assets.getFont("ice_break").play();
                } else {
                    frozenBlocks.get(i).flagged = true;
                    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect particle = iceEffectPool.obtain();
                    particle.setPosition(frozenBlocks.get(i).body.getPosition().x * 100.0f, frozenBlocks.get(i).body.getPosition().y * 100.0f);
                    iceEffects.add(particle);
                }
            }
        }
    }

    /**
     * Idle hint. After 800 idle frames, it finds a group of at least three touching balls of one
     * kind and draws it flashing.
     */
    private void resolveMatches(com.badlogic.gdx.graphics.g2d.SpriteBatch _batch) {
        if (LevelMapScreen.selectedLevel > 1) {
            // The idle counter advances only on levels after the first and while nothing is
            // animating, shuffling, swapping or cascading. It also does not advance while the hint
            // is paused, and it is clamped at 800.
            if (!animating && !levelFailed && !animationLocked && !ballSwapPending && !cascadeActive) {
                if (idleHintTimer < 800 && !hintPaused) {
                    idleHintTimer += 1;
                }

                // After a long idle time, look for a group of at least three touching balls of the same kind
                if (idleHintTimer >= 800) {
                    idleHintTimer = 800;
                    stickyList.clear();
                    // The search stops at the first starting ball whose group reaches three
                    // members. Each new start clears the hidden marks and the list left by the
                    // failed one.
                    for (int i = 0; i < balls.size() && (stickyList.size() < 3); i++) {
                        for (int j = 0; j < balls.size(); j++) {
                            balls.get(j).hidden = false;
                        }

                        stickyList.clear();
                        stickyList.add(new BodySpriteDrawer(balls.get(i).body));
                        balls.get(i).hidden = true;

                        // stickyList grows while this loop runs, so balls added in this pass are
                        // expanded too. This is a flood fill over touching balls of the same kind,
                        // and the outer j loop only repeats the scan.
                        for (int j = 0; j < stickyList.size(); j++) {
                            for (int k = 0; k < stickyList.size(); k++) {
                                for (int t = 0; t < balls.size(); t++) {
                                    float deltaX = balls.get(t).body.getPosition().x - stickyList.get(k).body.getPosition().x;
                                    float deltaY = balls.get(t).body.getPosition().y - stickyList.get(k).body.getPosition().y;
                                    float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                    d *= 100;

                                    // Neighbours are balls whose bodies return the same getUserData() value
                                    // and whose centres are within 61 px. For example, centres
                                    // 0.60 m apart give 60 px and join the group, while 0.62 m
                                    // gives 62 px and does not.
                                    if ((stickyList.get(k).body.getUserData() == balls.get(t).body.getUserData()) && d <= 61) {
                                        // hidden marks balls already in the group, so no ball is
                                        // added twice. Group members stay hidden after the search
                                        // ends.
                                        if (!balls.get(t).hidden) {
                                            stickyList.add(new BodySpriteDrawer(balls.get(t).body));
                                            balls.get(t).hidden = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A group smaller than three is not a valid hint, so nothing is highlighted.
                    if (stickyList.size() < 3) {
                        stickyList.clear();
                    }
                    // flashAlpha is set here and then used to draw every group member with
                    // hintHighlightSprite.
                    pulseFlash();
                    for (int i = 0; i < stickyList.size(); i++) {
                        stickyList.get(i).drawSized(batch, stickyList.get(i).body, hintHighlightSprite, flashAlpha);
                    }
                }
            }
        }
    }

    // handles touch/drag input
    private void checkTouchSelection() {
        float f;

        // start dragging on touch down
        if (InputState.isReleased(0) && !touchLocked && !cascadeActive && !canSpawn && !animating && !isAnimating
                && !levelFailed && !isBoosterArmed && !finished && movesLeft > 0 && !isBusy && !ballsCleared
                && !blueBallLocked && !isBoardEmpty) {

            System.out.println("touch down");

            selectedBalls.clear();
            for (int i = 0; i < balls.size(); i++) {
                touchCircle.set(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100, 30);

                // Touch Y is mirrored against 800 and body values are scaled by 100 so both sit on
                // one scale. A ball is picked when the touch lies within 30 of its centre, and
                // every ball whose circle holds the point is added, with no break.
                if (touchCircle.contains(InputState.touchDownX, 800 - InputState.touchDownY)) {
                    // ball matched: set tracking flags
                    selectedBalls.add(balls.get(i));

                    balls.get(i).showHint = true;
                    isPowerUp = true;

                    InputState.touchX = InputState.touchDownX;
                    InputState.touchY = InputState.touchDownY;
                }
            }
        }

        if (isPowerUp) {
            for (int i = 0; i < balls.size(); i++) {
                // While dragging, the pick radius is 28, a little tighter than the 30 used on
                // touch down.
                touchCircle.set(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100, 28);

                if (touchCircle.contains(InputState.touchX, 800 - InputState.touchY)) {
                    // add the touched ball when it is next to a selected ball of the same kind
                    for (int j = 0; j < selectedBalls.size(); j++) {
                        float f3 = balls.get(i).body.getPosition().x;
                        float f4 = selectedBalls.get(j).body.getPosition().x;
                        float f5 = balls.get(i).body.getPosition().y;
                        float f6 = selectedBalls.get(j).body.getPosition().y;

                        float f7 = f3 - f4;
                        float f8 = f5 - f6;
                        f = (float) Math.sqrt((f7 * f7) + (f8 * f8)) * 100.0f;

                        // Neighbour test in scaled units. For example, offsets of 0.5 and 0.4 give
                        // sqrt(0.41) * 100 = 64, which is within 70, so the ball joins the chain.
                        if (f <= 70f) {
                            // showHint doubles as the already-selected mark. selectedBalls grows
                            // inside the j loop, and this check keeps a ball from being added
                            // again when later entries are compared.
                            if (selectedBalls.get(j).body.getUserData() == balls.get(i).body.getUserData()
                                    && balls.get(i).showHint == false) {
                                selectedBalls.add(balls.get(i));
                                balls.get(i).showHint = true;
                            }
                        }
                    }
                }
            }

            if (selectedBalls.size() > 0 && !InputState.isJustPressed(0)) {
                float f9 = 800 - InputState.touchY;
                float f10 = selectedBalls.get(selectedBalls.size() - 1).body.getPosition().y * 100;
                float f11 = InputState.touchX;
                float f12 = selectedBalls.get(selectedBalls.size() - 1).body.getPosition().x * 100;

                float f13 = f9 - f10;
                float f14 = f11 - f12;

                float f15 = (float) Math.sqrt((f13 * f13) + (f14 * f14));
                // Dragging 200 or more from the last selected ball drops the whole selection and
                // clears every showHint, so the next touch down starts afresh.
                if (f15 >= 200.0f) {
                    System.out.println("distance > 300  :::");

                    for (int i = 0; i < balls.size(); i++) {
                        balls.get(i).showHint = false;
                    }

                    selectedBalls.clear();
                    isPowerUp = false;
                }
            }
        }
    }

    // checks if balls hit jelly blocks
    private void checkObstacleHits(int i) {
        // i indexes selectedBalls, not balls. Each jelly block is read through four bodies, so its
        // bodies array must hold at least four entries.
        if (chainEnabled) {
            for (int i2 = 0; i2 < jellyBlocks.size(); i2++) {

                for (int i3 = 0; i3 < 4; i3++) {
                    float f5 = selectedBalls.get(i).body.getPosition().x;
                    float f6 = jellyBlocks.get(i2).bodies[i3].getPosition().x;
                    float f7 = selectedBalls.get(i).body.getPosition().y;
                    float f8 = jellyBlocks.get(i2).bodies[i3].getPosition().y;
                    float f9 = f5 - f6;
                    float f10 = f7 - f8;
                    float f11 = (float) Math.sqrt((f9 * f9) + (f10 * f10)) * 100.0f;

                    // ready is only ever set here, never cleared. It needs the same body.getUserData() value
                    // within 45.
                    if (f11 <= 45f) {
                        if (selectedBalls.get(i).body.getUserData() == jellyBlocks.get(i2).bodies[i3].getUserData()) {
                            jellyBlocks.get(i2).ready = true;
                        }
                    }
                }

            }
        }
    }

    // draws the level-end panels, popups and their buttons
    private void drawOverlays(SpriteBatch batch) {
        if (animating && activeParticles.isEmpty()) {
            batch.draw(winPanelBg, popupPanel.getX(), popupPanel.getY(), 360.0f, 420.0f);

            buttonsMain[4].drawAt(batch, popupPanel.getX() + 100f, popupPanel.getY() + 68f);
            buttonsMain[1].drawAt(batch, popupPanel.getX() + 260.0f, popupPanel.getY() + 68f);
            tweenManager.update(Gdx.graphics.getDeltaTime());

            batch.draw(scoreLabel, popupPanel.getX() + 95f, popupPanel.getY() + 220.0f, 90.0f, 34);
            batch.draw(bestScoreLabel, popupPanel.getX() + 58f, popupPanel.getY() + 175.0f, 152.0f, 34);

            drawScore(batch, numberBlackFrames, levelScore, (int) popupPanel.getX() + 210, (int) popupPanel.getY() + 223,
                    28, 30);
            drawScore(batch, numberBlackFrames, MenuScreen.scores[LevelMapScreen.selectedLevel - 1],
                    (int) popupPanel.getX() + 240, (int) popupPanel.getY() + 178, 28, 30);


            if (isPaintingEnabled) {

                // The star scale grows by 0.025 per frame and is clamped at 1, so from 0 it
                // reaches full size after 40 frames.
                starScaleX += 0.025;
                starScaleY += 0.025;

                if (starScaleX >= 1f) {
                    starScaleX = 1;
                    starScaleY = 1;

                }

                // one star for 0-1, two stars for 2-3, three stars above 3
                if (leftoverMoves == 0 || leftoverMoves == 1) {
                    // starsAwarded makes the sound, star animations and saving run once; later
                    // frames only redraw the stars.
                    if (!starsAwarded) {
                        starsAwarded = true;
                        if (MenuScreen.soundMuted == false) {
                            FruitCandyGame.assets.getFont("star_levelcomplete").play();
                        }

                        // animate first star
                        ParticleEffectPool.PooledEffect star1 = (ParticleEffectPool.PooledEffect) atlasPopup.obtain();
                        star1.setPosition(popupPanel.getX() + 42.5f + 38, popupPanel.getY() + 258f + 38);
                        activeAnimations.add(star1);

                        System.out.println("star");
                        // never lower an existing rating
                        if (MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] <= 1) {
                            MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] = 1;
                            MenuScreen.saveScroll();
                            MenuScreen.saveStar(LevelMapScreen.selectedLevel - 1);
                            MenuScreen.saveTotalCoins();
                        }

                    }
                    batch.draw(starSprite, popupPanel.getX() + 42.5f, popupPanel.getY() + 258f, 36, 36, 72, 72, starScaleX,

                            starScaleY, 0);

                } else if (leftoverMoves == 2 || leftoverMoves == 3) {
                    if (!starsAwarded) {
                        starsAwarded = true;
                        if (MenuScreen.soundMuted == false) {
                            FruitCandyGame.assets.getFont("star_levelcomplete").play();
                        }

                        // animate first star
                        ParticleEffectPool.PooledEffect star1 = (ParticleEffectPool.PooledEffect) atlasPopup.obtain();
                        star1.setPosition(popupPanel.getX() + 42.5f + 38, popupPanel.getY() + 258f + 38);
                        activeAnimations.add(star1);

                        // animate second star
                        ParticleEffectPool.PooledEffect star2 = (ParticleEffectPool.PooledEffect) atlasPopup.obtain();
                        star2.setPosition(popupPanel.getX() + 147.5f + 38, popupPanel.getY() + 283f + 38);
                        activeAnimations.add(star2);

                        // never lower an existing rating
                        if (MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] <= 2) {
                            MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] = 2;
                            MenuScreen.saveScroll();
                            MenuScreen.saveStar(LevelMapScreen.selectedLevel - 1);
                            MenuScreen.saveTotalCoins();
                        }
                    }

                    batch.draw(starSprite, popupPanel.getX() + 42.5f, popupPanel.getY() + 258f, 36, 36, 72, 72, starScaleX,

                            starScaleY, 0);
                    batch.draw(starSprite, popupPanel.getX() + 147.5f, popupPanel.getY() + 283f, 36, 36, 72, 72, starScaleX,

                            starScaleY, 0);

                } else if (leftoverMoves > 3) {
                    if (!starsAwarded) {
                        starsAwarded = true;
                        if (MenuScreen.soundMuted == false) {
                            FruitCandyGame.assets.getFont("star_levelcomplete").play();
                        }

                        // animate first star
                        ParticleEffectPool.PooledEffect star1 = (ParticleEffectPool.PooledEffect) atlasPopup.obtain();
                        star1.setPosition(popupPanel.getX() + 42.5f + 38, popupPanel.getY() + 258f + 38);
                        activeAnimations.add(star1);

                        // animate second star
                        ParticleEffectPool.PooledEffect star2 = (ParticleEffectPool.PooledEffect) atlasPopup.obtain();
                        star2.setPosition(popupPanel.getX() + 147.5f + 38, popupPanel.getY() + 283f + 38);
                        activeAnimations.add(star2);

                        // animate third star
                        ParticleEffectPool.PooledEffect star3 = (ParticleEffectPool.PooledEffect) atlasPopup.obtain();
                        star3.setPosition(popupPanel.getX() + 254f + 38, popupPanel.getY() + 262f + 38);
                        activeAnimations.add(star3);

                        // store max star count (3)
                        if (MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] <= 3) {
                            MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] = 3;
                            MenuScreen.saveScroll();
                            MenuScreen.saveStar(LevelMapScreen.selectedLevel - 1);
                            MenuScreen.saveTotalCoins();
                        }
                    }

                    batch.draw(starSprite, popupPanel.getX() + 42.5f, popupPanel.getY() + 258f, 36, 36, 72, 72, starScaleX,

                            starScaleY, 0);
                    batch.draw(starSprite, popupPanel.getX() + 147.5f, popupPanel.getY() + 283f, 36, 36, 72, 72, starScaleX,

                            starScaleY, 0);
                    batch.draw(starSprite, popupPanel.getX() + 254f, popupPanel.getY() + 262f, 36, 36, 72, 72, starScaleX,

                            starScaleY, 0);
                }

            }

            // This is set after the stars are drawn, so stars first appear on the frame after the
            // panel animation has finished.
            if (tweenManager.size() == 0) {
                isPaintingEnabled = true;
            }

            // The banner shows for values 1 to 99, about 99 frames, centred on x = 240; a value of
            // 0 leaves it off.
            if (postSuccessTimer >= 1 && postSuccessTimer < 100) {
                batch.draw(FruitCandyGame.assets.getTexture("post_success"),
                        240 - FruitCandyGame.assets.getTexture("post_success").getWidth() / 2, 100);

                postSuccessTimer++;

                // 100 frame timer for postSuccessTimer.
                if (postSuccessTimer == 100) {
                    postSuccessTimer = 0;
                }
            }

        } else if (levelFailed && activeParticles.isEmpty()) {
            batch.draw(losePanelBg, popupPanel.getX(), popupPanel.getY(), 360f, 420f);

            buttonsMain[2].drawAt(batch, popupPanel.getX() + 100f, popupPanel.getY() + 80f);
            buttonsMain[5].drawAt(batch, popupPanel.getX() + 260f, popupPanel.getY() + 80f);
            tweenManager.update(Gdx.graphics.getDeltaTime());

            // draw level markers
            for (int i = 0; i < LevelMapScreen.goalIcons.size(); i++) {
                Sprite region = LevelMapScreen.goalIcons.get(i).iconSprite;
                batch.draw(region, (i * 5) + (LevelMapScreen.goalIcons.get(i).x + 127),
                        popupPanel.getY() + (LevelMapScreen.goalIcons.get(i).y - 590), 50, 50);

                // draw level number
                drawScore(batch, numberBlackFrames, LevelMapScreen.goalIcons.get(i).value,
                        (i * 6) + ((int) LevelMapScreen.goalIcons.get(i).x + 138),
                        (int) LevelMapScreen.goalIcons.get(i).y - 620 + (int) popupPanel.getY(), 23, 23);

                // draw lock if not completed
                if (LevelMapScreen.goalIcons.get(i).completed == false) {
                    batch.draw(lockIcon, (i * 5) + (LevelMapScreen.goalIcons.get(i).x + 140),
                            popupPanel.getY() + (LevelMapScreen.goalIcons.get(i).y - 590), 25, 25);

                }
            }
        } else {
            if (finished && activeParticles.isEmpty()) {
                batch.draw(finishPanelBg, popupPanel.getX(), popupPanel.getY(), 371, 342);
                // The finish panel buttons are only placed here, not drawn.
                buttonsNext[0].setPosition(popupPanel.getX() + 180, popupPanel.getY() + 215);
                buttonsNext[1].setPosition(popupPanel.getX() + 180, popupPanel.getY() + 110);
                tweenManager.update(Gdx.graphics.getDeltaTime());

                if (isTimerRunning) {
                    batch.draw(flashSprite2, bottomPanel.getX(), bottomPanel.getY(), 449, 139);
                    tweenManager.update(Gdx.graphics.getDeltaTime());
                }

            } else if (isSpecialActive) {
                batch.draw(noMoreMatchSprite, bottomPanel.getX(), bottomPanel.getY(), 350, 55);
                tweenManager.update(Gdx.graphics.getDeltaTime());

                // hide the message once its animation has finished
                if (tweenManager.size() == 0) {
                    isSpecialActive = false;
                }
            }
        }

        if (hintShown) {
            batch.draw(letsPlaySprite, bottomPanel.getX(), bottomPanel.getY(), 275, 83);
            tweenManager.update(Gdx.graphics.getDeltaTime());

            if (tweenManager.size() == 0) {
                hintShown = false;
            }

        }

        // Drawn last, so this panel lies on top of any level-end panel or message.
        if (animationLocked) {
            batch.draw(boostPanelBg, popupPanel.getX() + 15f, popupPanel.getY(), 345.0f, 350.0f);

            buttonsMain[4].drawAt(batch, popupPanel.getX() + 110, popupPanel.getY() + 100);

            buttonsMain[0].drawAt(batch, popupPanel.getX() + 260, popupPanel.getY() + 100);
            tweenManager.update(Gdx.graphics.getDeltaTime());

        }

    }

    /**
     * l indexes balls. An ice block within 73 is flipped on its first hit, with a sound; a hit on
     * an already flipped block sets flagged instead. Both cases spawn an effect at the block.
     */
    private void breakIce(int l) {

        for (int i = 0; i < iceBlocks.size(); i++) {
            float dx = balls.get(l).body.getPosition().x - iceBlocks.get(i).body.getPosition().x;
            float dy = balls.get(l).body.getPosition().y - iceBlocks.get(i).body.getPosition().y;
            float distance = (float) Math.sqrt(dx * dx + dy * dy) * 100.0f;
            if (distance <= 73) {
                if (iceBlocks.get(i).flipped == false) {
                    iceBlocks.get(i).flipped = true;

                    ParticleEffectPool.PooledEffect effect = (ParticleEffectPool.PooledEffect) iceEffectPool.obtain();
                    effect.setPosition(iceBlocks.get(i).body.getPosition().x * 100f, iceBlocks.get(i).body.getPosition().y * 100f);
                    iceEffects.add(effect);
                    if (MenuScreen.soundMuted == false) {
                        FruitCandyGame.assets.getFont("ice_break").play();
                    }

                } else {
                    iceBlocks.get(i).flagged = true;

                    ParticleEffectPool.PooledEffect effect = (ParticleEffectPool.PooledEffect) iceEffectPool.obtain();
                    effect.setPosition(iceBlocks.get(i).body.getPosition().x * 100f, iceBlocks.get(i).body.getPosition().y * 100f);
                    iceEffects.add(effect);

                }
            }
        }

    }

    private void drawBoosters(SpriteBatch batch) {
        // While a ball swap is pending, no booster can be armed and no cursor is drawn.
        if (ballSwapPending)
            return;

        // arm a booster when its area is touched and enough coins are available
        if (boosterOneArea.contains(InputState.touchDownX, 800 - InputState.touchDownY) && MenuScreen.totalCoins >= 30
                && !isPaused && blastPending && boostersEnabled && !isBoosterArmed && !finished) {
            isPaused = true;
            activeBoosterType = 1;
            particleEffect = new ParticleEffect();
            particleEffect.load(Gdx.files.internal("particles/circleeffect"),
                    Gdx.files.internal("particles/"));

        }

        if (boosterTwoArea.contains(InputState.touchDownX, 800 - InputState.touchDownY) && MenuScreen.totalCoins >= 10
                && !hasItemB && bonusTwoDone && boostersEnabled && !isBoosterArmed && !finished) {
            hasItemB = true;
            activeBoosterType = 2;
            particleEffect = new ParticleEffect();
            particleEffect.load(Gdx.files.internal("particles/circleeffect"),
                    Gdx.files.internal("particles/"));
        }

        if (boosterThreeArea.contains(InputState.touchDownX, 800 - InputState.touchDownY) && MenuScreen.totalCoins >= 20
                && !hammerArmed && bonusThreeDone && boostersEnabled && !isBoosterArmed && !finished) {
            hammerArmed = true;
            activeBoosterType = 3;
            particleEffect = new ParticleEffect();
            particleEffect.load(Gdx.files.internal("particles/circleeffect"),
                    Gdx.files.internal("particles/"));

        }
        hudBatch.begin();
        if (isPaused) {
            // The cursor follows the touch point, shifted 30 to the left, with Y mirrored against
            // 800.
            hudBatch.draw(aRegion, InputState.touchX - 30, 800 - InputState.touchY, 60, 60);
            effectsActive = true;

        }

        if (hasItemB) {
            hudBatch.draw(bRegion, InputState.touchX - 30, 800 - InputState.touchY, 50, 50);
            effectsActive = true;

        }

        if (hammerArmed) {
            hudBatch.draw(boosterThreeTexture, InputState.touchX - 30, 800 - InputState.touchY, 55, 55);
            effectsActive = true;

        }
        hudBatch.end();

    }

    /**
     * Returns false only when countdownLevel is set, none of cascadeActive, animating, levelFailed or
     * finished holds, and at least one ball is fixed. In every other case, including an empty ball
     * list, it returns true.
     */
    private boolean isLevelDone() {
        // not done while any ball is still fixed
        if (countdownLevel && balls.size() >= 0 && !cascadeActive && !animating && !levelFailed && !finished) {
            for (int i2 = 0; i2 < balls.size(); i2++) {
                if (balls.get(i2).fixed == true) {
                    return false;
                }
            }
        }
        return true;
    }

    private void tickCandyTimers() {
        for (int i = 0; i < balls.size(); i++) {
            if (balls.get(i).fixed == true) {
                // Only fixed balls count down, and the count stops at 0, so a ballType of 3
                // reaches 0 after three calls and stays there.
                if (balls.get(i).ballType > 0) {
                    balls.get(i).ballType--;

                }
            }
        }
    }

    private void markJellyHit(int ballIndex) {
        // mark targets close to the ball
        for (int cageIndex = 0; cageIndex < cages.size(); cageIndex++) {
            // i indexes balls. Targets within 61 become active and are never reset here.
            float dx = balls.get(ballIndex).body.getPosition().x - cages.get(cageIndex).body.getPosition().x;
            float dy = balls.get(ballIndex).body.getPosition().y - cages.get(cageIndex).body.getPosition().y;
            float distance = (float) Math.sqrt(dx * dx + dy * dy) * 100.0f;
            if (distance <= 61f) {

                cages.get(cageIndex).active = true;

            }
        }
    }

    private void updateScore() {
    int coinScore = levelMoves;
    int btns2 = leftoverMoves;
    // Score is 5 per level, plus 1500 base, plus 1000 per leftoverMoves, minus 5 for each levelMoves
    // above leftoverMoves. For example, level 3, leftoverMoves 2 and levelMoves 10 give 15 + 1500 +
    // 2000 − 40 = 3475.
    levelScore = 5*LevelMapScreen.selectedLevel + 1500+1000*btns2-((coinScore-btns2))*5;

    // selectedLevel is 1-based while scores is 0-based. An equal score is saved again.
    if((levelScore)>=MenuScreen.scores[LevelMapScreen.selectedLevel-1])
    {
        MenuScreen.scores[LevelMapScreen.selectedLevel-1]=(levelScore);
        MenuScreen.saveScore(LevelMapScreen.selectedLevel-1);
    }
    }

    /**
     * Applies a bomb centred on ball i with a 150-unit radius after scaling by 100. Ball i is at
     * distance 0 from itself, so it is always caught in its own blast.
     */
    private void markCollisions(int i) {
        for(int n=0;n<balls.size();n++)
          {
            float cx=balls.get(n).body.getPosition().x;
            float ballx=balls.get(i).body.getPosition().x;
            float cy=balls.get(n).body.getPosition().y;
            float bally=balls.get(i).body.getPosition().y;
            float x = cx-ballx;
            float y = cy- bally;
            float d = (float) Math.sqrt((x*x)+(y*y));

            // Body coordinates are scaled by 100 before the radius test. For example, bodies 1.2
            // apart give 120, which is inside 150.
            d=d*100;

            // Every ball within 150 scaled units is marked destroyed whatever its specialType,
            // because any value differs from at least one of 1, 2 and 3. Specials of type 1 to 3
            // are marked triggered as well in the next block.
            if((d<=150 && balls.get(n).kind!=1) || (d<=150 && balls.get(n).kind!=2 )|| (d<=150 && balls.get(n).kind!=3))
            {
                balls.get(n).highlighted=true;

            }
            if((d<=150 && balls.get(n).kind==1) || (d<=150 && balls.get(n).kind==2 )|| (d<=150 && balls.get(n).kind==3))
            {
                balls.get(n).bonus=true;

                  ParticleEffectPool.PooledEffect ballBorder = atlasEffect.obtain();
                  ballBorder.setPosition( (balls.get(n).body.getPosition().x*100), balls.get(n).body.getPosition().y*100);

                  ballEffects.add(ballBorder);

                  balls.get(n).bonus = true;


            }
          }

        for (int n = 0; n < targetList.size(); n++){

                    float bombx= balls.get(i).body.getPosition().x;
                    float targetx=targetList.get(n).body.getPosition().x;
                    float bomby= balls.get(i).body.getPosition().y;
                    float targety=targetList.get(n).body.getPosition().y;

                    float cx=bombx-targetx;
                    float cy=bomby-targety;
                    float d = (float) Math.sqrt((cx*cx)+(cy*cy));


                    d *=100;


                    if((d<=150) )
                    {
                        targetList.get(n).active=true;

                    }

                    }

        for (int n = 0; n < frozenBlocks.size(); n++){
            float bombx= balls.get(i).body.getPosition().x;
            float targetx=frozenBlocks.get(n).body.getPosition().x;
            float bomby= balls.get(i).body.getPosition().y;
            float targety=frozenBlocks.get(n).body.getPosition().y;

            float cx=bombx-targetx;
            float cy=bomby-targety;
            float d = (float) Math.sqrt((cx*cx)+(cy*cy));


            d *=100;


            if((d<=150) )
            {
                // The first hit cracks a frozen block and a later hit breaks it. Only the cracking
                // hit plays the ice sound; both hits spawn an ice effect.
                if(!frozenBlocks.get(n).flipped)
                {
                    frozenBlocks.get(n).flipped = true;	
                  ParticleEffectPool.PooledEffect iceEffect = iceEffectPool.obtain();
                  iceEffect.setPosition( (frozenBlocks.get(n).body.getPosition().x*100), frozenBlocks.get(n).body.getPosition().y*100);

                  iceEffects.add(iceEffect);
                  if(!MenuScreen.soundMuted)
                  FruitCandyGame.assets.getFont("ice_break").play();

                }
                 else{
                    frozenBlocks.get(n).flagged = true;
                    ParticleEffectPool.PooledEffect iceBreak = iceEffectPool.obtain();
                    iceBreak.setPosition( (frozenBlocks.get(n).body.getPosition().x*100), frozenBlocks.get(n).body.getPosition().y*100);

                    iceEffects.add(iceBreak);
                  }


            }

            }

        for (int n = 0; n < iceBlocks.size(); n++){
            float bombx= balls.get(i).body.getPosition().x;
            float targetx=iceBlocks.get(n).body.getPosition().x;
            float bomby= balls.get(i).body.getPosition().y;
            float targety=iceBlocks.get(n).body.getPosition().y;

            float cx=bombx-targetx;
            float cy=bomby-targety;
            float d = (float) Math.sqrt((cx*cx)+(cy*cy));


            d *=100;


            if((d<=150) )
            {
                if(!iceBlocks.get(n).flipped)
                {
                    iceBlocks.get(n).flipped = true;	
                  ParticleEffectPool.PooledEffect iceEffect = iceEffectPool.obtain();
                  iceEffect.setPosition( (iceBlocks.get(n).body.getPosition().x*100), iceBlocks.get(n).body.getPosition().y*100);

                  iceEffects.add(iceEffect);
                  if(!MenuScreen.soundMuted)
                  FruitCandyGame.assets.getFont("ice_break").play();

                }
                 else{
                    iceBlocks.get(n).flagged = true;
                    ParticleEffectPool.PooledEffect iceBreak = iceEffectPool.obtain();
                    iceBreak.setPosition( (iceBlocks.get(n).body.getPosition().x*100), iceBlocks.get(n).body.getPosition().y*100);

                    iceEffects.add(iceBreak);
                  }


            }

            }


        for (int n = 0; n < cages.size(); n++){
            float bombx= balls.get(i).body.getPosition().x;
            float targetx=cages.get(n).body.getPosition().x;
            float bomby= balls.get(i).body.getPosition().y;
            float targety=cages.get(n).body.getPosition().y;

            float cx=bombx-targetx;
            float cy=bomby-targety;
            float d = (float) Math.sqrt((cx*cx)+(cy*cy));


            d *=100;


            if((d<=150) )
            {
                cages.get(n).active=true;

            }

            }
        // Jelly blocks take part only while chainEnabled. Each has 4 bodies, and any one in range
        // marks the whole block hit.
        if(chainEnabled){
        for (int n = 0; n < jellyBlocks.size(); n++) {
            for(int k=0;k<4;k++)
            {
            float bombx= balls.get(i).body.getPosition().x;
            float targetx=jellyBlocks.get(n).bodies[k].getPosition().x;
            float bomby= balls.get(i).body.getPosition().y;
            float targety=jellyBlocks.get(n).bodies[k].getPosition().y;

            float cx=bombx-targetx;
            float cy=bomby-targety;
            float d = (float) Math.sqrt((cx*cx)+(cy*cy));


            d *=100;


            if((d<=150) )
            {
                jellyBlocks.get(n).ready = true;

            }
            }
            }
        }
        }

    private void swapBall() {

        if (ballSwapPending) {

            // Buttons are checked in order 0 to 3, so only the first clicked one recolours the
            // ball at swapIndex. The body tag string and the region must change together.
            if (colorButtons[0].isPressed()) {
                balls.get(swapIndex).body.setUserData("redBall");
                balls.get(swapIndex).sprite = gridSprite;
                if (!useAllColors&&!isSpawnRedOnly)balls.get(swapIndex).iconSprite = redBallHighlight;
                ballSwapPending = false;

                    // On level 1 past stage 0, a swap advances bonusStage and clears the combo,
                    // drag and effect state.
                    if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
                    {
                       comboActive = false;
                       dragging = false;
                       bonusEffects.clear();
                       bonusTwoDone = false;
                       effectsActive = false;
                       bonusThreeDone = true;
                       boostersEnabled = false;
                        bonusStage++;
                       idleTicks=0;
                }
                if(!MenuScreen.soundMuted)
                FruitCandyGame.assets.getFont("ball_swap").play();

            } else if (colorButtons[1].isPressed()) {
                balls.get(swapIndex).body.setUserData("blueBall");
                balls.get(swapIndex).sprite = backgroundTexture;
                if (!useAllColors&&!isSpawnRedOnly) balls.get(swapIndex).iconSprite = blueBallHighlight;
                ballSwapPending = false;
                if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
                {
                   comboActive = false;
                   dragging = false;
                   bonusEffects.clear();
                   bonusTwoDone = false;
                   effectsActive = false;
                   bonusThreeDone = true;
                   boostersEnabled = false;
                    bonusStage++;
                   idleTicks=0;
                }
                if(!MenuScreen.soundMuted)
                FruitCandyGame.assets.getFont("ball_swap").play();


            } else if (colorButtons[2].isPressed()) {
                balls.get(swapIndex).body.setUserData("greenBall");
                balls.get(swapIndex).sprite = greenBallTexture2;
                if (!useAllColors&&!isSpawnRedOnly) balls.get(swapIndex).iconSprite = greenBallHighlight;
                ballSwapPending = false;

                if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
                {
                   comboActive = false;
                   dragging = false;
                   bonusEffects.clear();
                   bonusTwoDone = false;
                   effectsActive = false;
                   bonusThreeDone = true;
                   boostersEnabled = false;
                    bonusStage++;
                   idleTicks=0;
                }
                if(!MenuScreen.soundMuted)
                FruitCandyGame.assets.getFont("ball_swap").play();

            } else if (colorButtons[3].isPressed()) {
                balls.get(swapIndex).body.setUserData("yellowBall");
                balls.get(swapIndex).sprite = yellowBallTexture;
                if (!useAllColors&&!isSpawnRedOnly) balls.get(swapIndex).iconSprite = regionTitle;
                ballSwapPending = false;
                if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
                {
                   comboActive = false;
                   dragging = false;
                   bonusEffects.clear();
                   bonusTwoDone = false;
                   effectsActive = false;
                   bonusThreeDone = true;
                   boostersEnabled = false;
                    bonusStage++;
                   idleTicks=0;
                }
                if(!MenuScreen.soundMuted)
                FruitCandyGame.assets.getFont("ball_swap").play();


            }
        }
    }

    /**
     * Blasts a cross through ball i: 8 points along its row at x = 30, 90 … 450, and 13 points
     * along its column at y = 30, 90 … 750.
     */
    private void markBlastRadius(int i) {
    points.clear();
    float bomby= balls.get(i).body.getPosition().y*100;
    float startpos=30;
    // Points are 60 apart and the hit radius is 50, so neighbouring circles overlap. A block 30
    // from two points is hit by both.
    for(int j=0;j<8;j++)
    {
        // Create a circle shape
        com.badlogic.gdx.math.Circle sparkPoint=new com.badlogic.gdx.math.Circle(startpos,bomby,30);
        points.add(sparkPoint);
        startpos+=60;
    }
    float bombx2= balls.get(i).body.getPosition().x*100;
    float startpos2=30;
    for(int j=0;j<13;j++)
    {
        // Create a circle shape
        com.badlogic.gdx.math.Circle sparkPoint=new com.badlogic.gdx.math.Circle(bombx2,startpos2,30);
        points.add(sparkPoint);
        startpos2+=60;
    }

    for(int j=0;j<points.size();j++)
    {
    for(int n=0;n<balls.size();n++)
      {
          float cx=balls.get(n).body.getPosition().x*100;
          float bombx3=points.get(j).x;
          float cy=balls.get(n).body.getPosition().y*100;
            float bomby3=points.get(j).y;
            float cx1=cx-bombx3;
            float cy1=cy-bomby3;
            float d = (float) Math.sqrt((cx1*cx1)+(cy1*cy1));

            // As in markCollisions, any ball within 50 of a point is destroyed regardless of
            // specialType.
            if((d<=50 && balls.get(n).kind!=1) || (d<=50 && balls.get(n).kind!=2 )|| (d<=50 && balls.get(n).kind!=3))
            {
                balls.get(n).highlighted=true;

            }
            if((d<=50 && balls.get(n).kind==1) || (d<=50 && balls.get(n).kind==2 )|| (d<=50 && balls.get(n).kind==3))
            {
                balls.get(n).bonus = true;

            }

           }

         for (int n = 0; n < targetList.size(); n++){

                float bombx4=points.get(j).x;
                float targetx=(targetList.get(n).body.getPosition().x*100);
                float bomby4=points.get(j).y;
                float targety=targetList.get(n).body.getPosition().y*100;

                float cx=bombx4-targetx;
                float cy=bomby4-targety;
                float d = (float) Math.sqrt((cx*cx)+(cy*cy));


                if((d<=50) )
                {
                    targetList.get(n).active=true;

                }

                }


         // Because every sample point tests every block, a frozen block or pickup within 50 of two
         // points goes from cracked to broken in a single blast.
         for (int n = 0; n < frozenBlocks.size(); n++){

                float bombx4=points.get(j).x;
                float targetx=(frozenBlocks.get(n).body.getPosition().x*100);
                float bomby4=points.get(j).y;
                float targety=frozenBlocks.get(n).body.getPosition().y*100;

                float cx=bombx4-targetx;
                float cy=bomby4-targety;
                float d = (float) Math.sqrt((cx*cx)+(cy*cy));


                if((d<=50) )
                {
                    if(!frozenBlocks.get(n).flipped)
                    {
                        frozenBlocks.get(n).flipped = true;	
                      ParticleEffectPool.PooledEffect iceEffect = iceEffectPool.obtain();
                      iceEffect.setPosition( (frozenBlocks.get(n).body.getPosition().x*100), frozenBlocks.get(n).body.getPosition().y*100);

                      iceEffects.add(iceEffect);
                      if(!MenuScreen.soundMuted)
                FruitCandyGame.assets.getFont("ice_break").play();

                    }
                     else{
                        frozenBlocks.get(n).flagged = true;
                        ParticleEffectPool.PooledEffect iceBreak = iceEffectPool.obtain();
                        iceBreak.setPosition( (frozenBlocks.get(n).body.getPosition().x*100), frozenBlocks.get(n).body.getPosition().y*100);

                        iceEffects.add(iceBreak);
                      }


                    }


                }
         for (int n = 0; n < iceBlocks.size(); n++){

                float bombx4=points.get(j).x;
                float targetx=(iceBlocks.get(n).body.getPosition().x*100);
                float bomby4=points.get(j).y;
                float targety=iceBlocks.get(n).body.getPosition().y*100;

                float cx=bombx4-targetx;
                float cy=bomby4-targety;
                float d = (float) Math.sqrt((cx*cx)+(cy*cy));


                if((d<=50) )
                {
                    if(!iceBlocks.get(n).flipped)
                    {
                        iceBlocks.get(n).flipped = true;	
                      ParticleEffectPool.PooledEffect iceEffect = iceEffectPool.obtain();
                      iceEffect.setPosition( (iceBlocks.get(n).body.getPosition().x*100), iceBlocks.get(n).body.getPosition().y*100);

                      iceEffects.add(iceEffect);
                      if(!MenuScreen.soundMuted)
                FruitCandyGame.assets.getFont("ice_break").play();

                    }
                     else{
                        iceBlocks.get(n).flagged = true;
                        ParticleEffectPool.PooledEffect iceBreak = iceEffectPool.obtain();
                        iceBreak.setPosition( (iceBlocks.get(n).body.getPosition().x*100), iceBlocks.get(n).body.getPosition().y*100);

                        iceEffects.add(iceBreak);
                      }


                    }


                }
          for (int n = 0; n < cages.size(); n++){

                float bombx4=points.get(j).x;
                float targetx=(cages.get(n).body.getPosition().x*100);
                float bomby4=points.get(j).y;
                float targety=cages.get(n).body.getPosition().y*100;

                float cx=bombx4-targetx;
                float cy=bomby4-targety;
                float d = (float) Math.sqrt((cx*cx)+(cy*cy));


                if((d<=50) )
                {
                    cages.get(n).active=true;

                }

                }


          if(chainEnabled){
           for (int n = 0; n < jellyBlocks.size(); n++) {
                for(int k=0;k<4;k++)
                {
                    float bombx4=points.get(j).x;
                    float targetx=(jellyBlocks.get(n).bodies[k].getPosition().x*100);
                    float bomby4=points.get(j).y;
                    float targety=jellyBlocks.get(n).bodies[k].getPosition().y*100;

                    float cx=bombx4-targetx;
                    float cy=bomby4-targety;
                    float d = (float) Math.sqrt((cx*cx)+(cy*cy));
                if((d<=50) )
                {
                    jellyBlocks.get(n).ready = true;

                }
          }
            }
    }	

    }
    }

    private void checkStalemate() {
        // The idle counter advances only while nothing is animating, shuffling, swapping,
        // cascading or finished.
        if(!animating&&!levelFailed&&!animationLocked&&!ballSwapPending&&!cascadeActive&&!finished)
        stalemateTimer++; 
        // After 500 idle ticks, look for any three touching balls of one colour
        if(isSpawnDone&&stalemateTimer==500)
        {
           ArrayList<int[]> stalePairs = new ArrayList<int[]>();

                           matchGroup.clear();
                        for(int n=0;n<balls.size()&&matchGroup.size()<3;n++)
                        {
                            matchGroup.clear();
                            matchGroup.add(balls.get(n));
                            balls.get(n).marked = true;
                            for(int m=0;m<matchGroup.size()&&matchGroup.size()<3;m++)
                             {
                                for(int j=0;j<matchGroup.size()&&matchGroup.size()<3;j++)
                                 {
                                    for(int i=0;i<balls.size();i++)
                                    {
                                float cx=balls.get(i).body.getPosition().x;
                                float Cx=matchGroup.get(j).body.getPosition().x;
                                float cy=balls.get(i).body.getPosition().y;
                                float Cy=matchGroup.get(j).body.getPosition().y;
                                float x=cx-Cx;
                                float y=cy-Cy;
                                float d = (float) Math.sqrt((x*x)+(y*y));

                                // Colour is compared by identity of the body's user data. Balls
                                // count as touching when their scaled distance is at most 70.
                                if(matchGroup.get(j).body.getUserData() == balls.get(i).body.getUserData() && d*100<=70 && !balls.get(i).marked)		
                                {
                                                matchGroup.add(balls.get(i));
                                                balls.get(i).marked = true;
                                                if(matchGroup.size()>=3)
                                                break;

                                }
                                    }
                                }
                            }
                        }
                        boolean powerFound = false;
                        // A ball of specialType 1 or 2 anywhere on the board counts as an
                        // available move, so no reshuffle happens.
                        for(int k=0;k<balls.size();k++)
                        {
                            if(balls.get(k).kind==1||balls.get(k).kind==2 )
                            powerFound=true;
                        }
                        // There is no group of three and no power ball, so the board is
                        // reshuffled. Every body is woken and given a motion, and a launcher is
                        // added.
                        if(matchGroup.size()<3&&powerFound!=true)
                        {
                            isSpawnDone = false;
                            stalemateTimer=0;
                            for(int k=0;k<balls.size();k++)
                            {
                            balls.get(k).body.setAwake(true);									
                            ballMotions.add(new SpriteMover(balls.get(k).body.getPosition().x, 
                            balls.get(k).body.getPosition().y,
                            2.5f,
                            6.0f,
                            500,
                            gridSprite
                            ));
                            }
                            isSpecialActive =true;
                            addLauncher(65,900,65,400,0,1,1.5f);
                            ballsAnimating=true;

                        }
                        else
                        {							
                            // A move exists, so the counter restarts and the check repeats after
                            // another 500 idle ticks.
                            stalemateTimer = 0;               

                        }

                        // Clears the visited flags set during the search so the next check starts
                        // fresh.
                        for(int n=0;n<balls.size();n++)

                        {
                            balls.get(n).marked = false;
                        }



        }



            }

    /**
     * Non-special balls sharing the chosen ball's colour tag are destroyed; specials of that
     * colour are only triggered.
     */
    private void markSameColor(int ball) {
        String color1 = balls.get(ball).body.getUserData().toString();
        // Find Same Color BODY           
        if(color1=="redBall" )
        {
            for(int n=0;n<balls.size();n++)
            {
                if(balls.get(n).body.getUserData().toString()=="redBall"&& balls.get(n).kind==0)  
                  {
                    balls.get(n).highlighted=true;
                  }
                if(balls.get(n).body.getUserData().toString()=="redBall"&& balls.get(n).kind!=0)  
                {
                    balls.get(n).bonus = true;
                }
            }
        }
        if(balls.get(ball).body.getUserData().toString()=="blueBall")
          {
                  for(int n=0;n<balls.size();n++)
                {
                  if(balls.get(n).body.getUserData().toString()=="blueBall"&& balls.get(n).kind==0)  
                      {
                        balls.get(n).highlighted=true;
                      }
                  if(balls.get(n).body.getUserData().toString()=="blueBall"&& balls.get(n).kind!=0)  
                    {
                        balls.get(n).bonus = true;
                    }
                }
          }
          if(balls.get(ball).body.getUserData().toString()=="greenBall")
          {
              for(int n=0;n<balls.size();n++ )
                {


                  if(balls.get(n).body.getUserData().toString()=="greenBall" && balls.get(n).kind==0)      
                     {        
                        balls.get(n).highlighted=true;
                     }
                  if(balls.get(n).body.getUserData().toString()=="greenBall"&& balls.get(n).kind!=0)  
                    {
                        balls.get(n).bonus = true;
                    }
                }	        	

          }
          if(balls.get(ball).body.getUserData().toString()=="yellowBall")
          {
              for(int n=0;n<balls.size();n++)
                {


                  if(balls.get(n).body.getUserData().toString()=="yellowBall"&& balls.get(n).kind==0)      
                {

                   balls.get(n).highlighted=true;
                }
                  if(balls.get(n).body.getUserData().toString()=="yellowBall"&& balls.get(n).kind!=0)  
                    {
                        balls.get(n).bonus = true;
                    }
                }	        	


          }
    }

    private int computeSpawnCount(int ballCount) {
        // The size test uses ballList but the gap uses ballCount. For example, lastCellIndex 40
        // and ballCount 35 give 5 plus a random 1 to 3, so 6 to 8.
        if(balls.size()<lastCellIndex)
        {
            cellCount=lastCellIndex-ballCount;
            int rand = 1+random.nextInt(3);
            cellCount+=rand;
            return cellCount;
        }
        else{
            // A board at or above lastCellIndex spawns nothing, and the pending count is reset.
            cellCount=0;
            return 0;
        }


    }

    private void updateLevelState() {
        // Runs until iceOver is set once, then does nothing.
        if(!iceOver)
        {

                  boolean notblock = false;

        // notblock stays false only when every marker is completed and particleList is empty. With
        // no markers the loop never runs, so iceOver is set even while particles remain.
        for(int i=0;i<LevelMapScreen.goalIcons.size();i++)
              {
                if(!LevelMapScreen.goalIcons.get(i).completed||!activeParticles.isEmpty())
                     notblock = true;				     
              }

          boolean noMarker = false;
            for(int i=0;i<LevelMapScreen.goalIcons.size();i++)
              {
                if(!LevelMapScreen.goalIcons.get(i).completed)
                     noMarker = true;				     
              }


                        if(!notblock)
                        {
                        iceOver = true;
                        cascadeActive = true;
                        }
                        // Spawning is blocked once all markers are completed, even if particles
                        // are still playing.
                        if (!noMarker)
                        {
                            isSpawnBlocked = true;
                            ballsFalling = true;
                        }

        }
    }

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
                     float distance = (float) (Math.sqrt(((BallBoard.balls.get(m).body.getPosition().x - testBalls.get(l).body.getPosition().x) * (BallBoard.balls.get(m).body.getPosition().x - testBalls.get(l).body.getPosition().x)) + ((BallBoard.balls.get(m).body.getPosition().y - testBalls.get(l).body.getPosition().y) * (BallBoard.balls.get(m).body.getPosition().y - testBalls.get(l).body.getPosition().y))));
                     // A ball is a neighbour when the Euclidean distance between the (a, b) values
                     // of getPosition(), times 100, is at most 61. For balls from spawnBall, with radius
                     // 0.28, touching centres are 0.56 apart, so 61 leaves 0.05 of slack.
                     if (testBalls.get(l).body.getUserData() == BallBoard.balls.get(m).body.getUserData() && distance * 100 <= 61.0f && BallBoard.balls.get(m).frozen == false)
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
        for (int j = 0; j < targetList.size(); j++) // obstacles close to the ball become active
        { 
          float distance = (float) (Math.sqrt(((BallBoard.balls.get(i).body.getPosition().x - targetList.get(j).body.getPosition().x) * (BallBoard.balls.get(i).body.getPosition().x - targetList.get(j).body.getPosition().x)) + (BallBoard.balls.get(i).body.getPosition().y - targetList.get(j).body.getPosition().y) * (BallBoard.balls.get(i).body.getPosition().y - targetList.get(j).body.getPosition().y)));
          if (distance * 100 <= 73.0f)
              targetList.get(j).active = true;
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
            float distance = (float) (Math.sqrt(((selectedBalls.get(j).body.getPosition().x - cages.get(i).body.getPosition().x) * (selectedBalls.get(j).body.getPosition().x - cages.get(i).body.getPosition().x)) + ((selectedBalls.get(j).body.getPosition().y - cages.get(i).body.getPosition().y) * (selectedBalls.get(j).body.getPosition().y - cages.get(i).body.getPosition().y))));
            if (distance * (float) 100 <= 61.0f)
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
      * k must be a valid index into balls. Each level marker whose tag equals the ball's getUserData() gets
      * a particle and, while not completed, one fewer remaining. Two markers with the same tag
      * both count.
      */
     private void markLinked(int k)
     {

         for (int i = 0; i < LevelMapScreen.goalIcons.size(); i++) 
         { 
         if (LevelMapScreen.goalIcons.get(i).label == BallBoard.balls.get(k).body.getUserData())
         {
            // The ball's getPosition() values times 100 match the scale spawnBall divides by. The start is
            // offset by a third of the region's getWidth() and half of its getHeight().
            activeParticles.add(new ParticleFxList(BallBoard.balls.get(k).body.getPosition().x * (float) 100 - LevelMapScreen.goalIcons.get(i).iconSprite.getWidth() / 3.0f, BallBoard.balls.get(k).body.getPosition().y * (float) 100 - LevelMapScreen.goalIcons.get(i).iconSprite.getHeight() / 2.0f, 0.7f, (LevelMapScreen.goalIcons.get(i).iconSprite), LevelMapScreen.goalIcons.get(i).x - 5.0f, LevelMapScreen.goalIcons.get(i).y - 10.0f));
            if (!LevelMapScreen.goalIcons.get(i).completed)
               LevelMapScreen.goalIcons.get(i).value--;
         }
         }

     }

     // decides whether the selected balls form an accepted shape around the first one
     private boolean checkSelectionShape()
     {

         ArrayList<BallSprite> testBalls = new ArrayList();
         for (int k = 0; k < selectedBalls.size(); k++)
            selectedBalls.get(k).selected = false;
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
         float fDist1 = (float) (Math.sqrt(((selectedBalls.get(j).body.getPosition().x - ballZero.body.getPosition().x) * (selectedBalls.get(j).body.getPosition().x - ballZero.body.getPosition().x)) + ((selectedBalls.get(j).body.getPosition().y - ballZero.body.getPosition().y) * (selectedBalls.get(j).body.getPosition().y - ballZero.body.getPosition().y))));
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
                     float fDist2 = (float) (Math.sqrt(((selectedBalls.get(i).body.getPosition().x - selectedBalls.get(q).body.getPosition().x) * (selectedBalls.get(i).body.getPosition().x - selectedBalls.get(q).body.getPosition().x)) + ((selectedBalls.get(i).body.getPosition().y - selectedBalls.get(q).body.getPosition().y) * (selectedBalls.get(i).body.getPosition().y - selectedBalls.get(q).body.getPosition().y))));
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
         float fDist1 = (float) (Math.sqrt(((selectedBalls.get(w).body.getPosition().x - ballZero.body.getPosition().x) * (selectedBalls.get(w).body.getPosition().x - ballZero.body.getPosition().x)) + ((selectedBalls.get(w).body.getPosition().y - ballZero.body.getPosition().y) * (selectedBalls.get(w).body.getPosition().y - ballZero.body.getPosition().y)) ));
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
         float fDist1 = (float) (Math.sqrt(((selectedBalls.get(r).body.getPosition().x - testBalls.get(e).body.getPosition().x) * (selectedBalls.get(r).body.getPosition().x - testBalls.get(e).body.getPosition().x)) + ((selectedBalls.get(r).body.getPosition().y - testBalls.get(e).body.getPosition().y) * (selectedBalls.get(r).body.getPosition().y - testBalls.get(e).body.getPosition().y))));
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
               float distance = (float) (Math.sqrt(((sprites.get(j).body.getPosition().x - sprites.get(i).body.getPosition().x) * (sprites.get(j).body.getPosition().x - sprites.get(i).body.getPosition().x)) + ((sprites.get(j).body.getPosition().y - sprites.get(i).body.getPosition().y) * (sprites.get(j).body.getPosition().y - sprites.get(i).body.getPosition().y)) ));
               if (distance * (float) 100 <= 150.0f && (sprites.get(j).isActive == false))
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
         // points are compared with the sprite's getPosition() values times 100, so they live on the scaled
         // side: 50 here equals 0.5 unscaled. Sprites are only made visible, never hidden.
         float distance = (float) (Math.sqrt((points.get(i).x - sprites.get(j).body.getPosition().x * (float) 100) * (points.get(i).x - sprites.get(j).body.getPosition().x * (float) 100) + (points.get(i).y - sprites.get(j).body.getPosition().y * (float) 100) * (points.get(i).y - sprites.get(j).body.getPosition().y * (float) 100)));
         if (distance <= 50.0f)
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

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body redBall = this.physicsWorld.createBody(bodyDef);
            redBall.setUserData("redBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            redBall.createFixture(fixtureDef).setUserData("redBall");
            mB = redBall.getMassData();
            mB.mass = 0.001f;
            redBall.setMassData(mB);
            // bottomBody, leftWallBody, cursorBody and rightWallBody hold the newest red, blue,
            // green and yellow body. Each spawn of that colour overwrites it.
            this.bottomBody = redBall;
            balls.add(new BallSprite(this.bottomBody, this.gridSprite, this.redBallHighlight, this.background, this.ballOverlay));
            break;
         case 1:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body blueBall = this.physicsWorld.createBody(bodyDef);
            blueBall.setUserData("blueBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            blueBall.createFixture(fixtureDef).setUserData("blueBall");
            mB = blueBall.getMassData();
            mB.mass = 0.001f;
            blueBall.setMassData(mB);
            this.leftWallBody = blueBall;
            balls.add(new BallSprite(this.leftWallBody, this.backgroundTexture, this.blueBallHighlight, this.background, this.ballOverlay));

            break;
         case 2:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body greenBall = this.physicsWorld.createBody(bodyDef);
            greenBall.setUserData("greenBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            greenBall.createFixture(fixtureDef);
            mB = greenBall.getMassData();
            mB.mass = 0.001f;
            greenBall.setMassData(mB);
            this.cursorBody = greenBall;
            balls.add(new BallSprite(this.cursorBody, this.greenBallTexture2, this.greenBallHighlight, this.background, this.ballOverlay));
            break;
         case 3:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body yellowBall = this.physicsWorld.createBody(bodyDef);
            yellowBall.setUserData("yellowBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            yellowBall.createFixture(fixtureDef);
            mB = yellowBall.getMassData();
            mB.mass = 0.001f;
            yellowBall.setMassData(mB);
            this.rightWallBody = yellowBall;
            // The locked yellow ball takes lockBallSprite and unlockBallSprite, while the unlocked one
            // takes yellowBallTexture and regionTitle.
            balls.add(new BallSprite(this.rightWallBody, this.lockBallSprite, this.unlockBallSprite, this.background, this.ballOverlay));

            break;

         }


         }
         else
         {
         switch (i)
         {
         case 0:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body redBall = this.physicsWorld.createBody(bodyDef);
            redBall.setUserData("redBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            redBall.createFixture(fixtureDef).setUserData("redBall");
            mB = redBall.getMassData();
            mB.mass = 0.001f;
            redBall.setMassData(mB);
            this.bottomBody = redBall;
            balls.add(new BallSprite(this.bottomBody, this.gridSprite, this.redBallHighlight, this.background, this.ballOverlay));

            break;
         case 1:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body greenBall = this.physicsWorld.createBody(bodyDef);
            greenBall.setUserData("greenBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            greenBall.createFixture(fixtureDef);
            mB = greenBall.getMassData();
            mB.mass = 0.001f;
            greenBall.setMassData(mB);
            this.cursorBody = greenBall;
            balls.add(new BallSprite(this.cursorBody, this.greenBallTexture2, this.greenBallHighlight, this.background, this.ballOverlay));
            break;
         case 2:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body blueBall = this.physicsWorld.createBody(bodyDef);
            blueBall.setUserData("blueBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            blueBall.createFixture(fixtureDef).setUserData("blueBall");
            mB = blueBall.getMassData();
            mB.mass = 0.001f;
            blueBall.setMassData(mB);
            this.leftWallBody = blueBall;
            balls.add(new BallSprite(this.leftWallBody, this.backgroundTexture, this.blueBallHighlight, this.background, this.ballOverlay));
            break;
         case 3:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body yellowBall = this.physicsWorld.createBody(bodyDef);
            yellowBall.setUserData("yellowBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            yellowBall.createFixture(fixtureDef);
            mB = yellowBall.getMassData();
            mB.mass = 0.001f;
            yellowBall.setMassData(mB);
            this.rightWallBody = yellowBall;
            balls.add(new BallSprite(this.rightWallBody, this.yellowBallTexture, this.regionTitle, this.background, this.ballOverlay));

            break;
         // Cases 4 to 7 come up only with useAllColors. They repeat the four colours with the same
         // body names but a different third BallSprite argument.
         case 4:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body redBall1 = this.physicsWorld.createBody(bodyDef);
            redBall1.setUserData("redBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            redBall1.createFixture(fixtureDef).setUserData("redBall");
            mB = redBall1.getMassData();
            mB.mass = 0.001f;
            redBall1.setMassData(mB);
            this.bottomBody = redBall1;
            balls.add(new BallSprite(this.bottomBody, this.gridSprite, this.fishSprite, this.background, this.ballOverlay));
            break;
         case 5:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body blueBall1 = this.physicsWorld.createBody(bodyDef);
            blueBall1.setUserData("blueBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            blueBall1.createFixture(fixtureDef).setUserData("blueBall");
            mB = blueBall1.getMassData();
            mB.mass = 0.001f;
            blueBall1.setMassData(mB);
            this.leftWallBody = blueBall1;
            balls.add(new BallSprite(this.leftWallBody, this.backgroundTexture, this.blueTargetTexture, this.background, this.ballOverlay));
            break;
         case 6:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body greenBall1 = this.physicsWorld.createBody(bodyDef);
            greenBall1.setUserData("greenBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            greenBall1.createFixture(fixtureDef);
            mB = greenBall1.getMassData();
            mB.mass = 0.001f;
            greenBall1.setMassData(mB);
            this.cursorBody = greenBall1;
            balls.add(new BallSprite(this.cursorBody, this.greenBallTexture2, this.greenTargetTexture, this.background, this.ballOverlay));
            break;
          case 7:

            bodyDef.position.set(x / 100f, y / 100f);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            Body yellowBall1 = this.physicsWorld.createBody(bodyDef);
            yellowBall1.setUserData("yellowBall");
            shape = new CircleShape();
            shape.setRadius(0.28f);
            fixtureDef.friction = 0;
            fixtureDef.density = 0.01f;
            fixtureDef.restitution = 0.3f;
            fixtureDef.shape = shape;
            yellowBall1.createFixture(fixtureDef);
            mB = yellowBall1.getMassData();
            mB.mass = 0.001f;
            yellowBall1.setMassData(mB);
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
            isSpawnDone = true;
            idleCounter = 0;
            stalemateTimer = 0;
            comboCount = 0;
         }

        }
     }

    /**
     * Each call adds at most one ball, and only while ballSpawnsLeft is above zero and countdownLevel is
     * set. The counter drops by one per ball, so repeated calls stop once it reaches zero.
     */
    private void spawnCountdownBall() {
        BodyDef ballDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        new MassData();
        new CircleShape();
        if (ballSpawnsLeft > 0 && countdownLevel) {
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
            int spawnX = random.nextInt(360) + 60;
            int spawnY = random.nextInt(350) + 850;
            switch (ballColor) {
                case 0:
                    ballDef.position.set((spawnX / 100.0f), (spawnY / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("redBall");
                    Shape ballShape = new CircleShape();
                    // Every colour uses the same radius and the same fixture values. Only the
                    // label, the texture and the field that keeps the body differ between cases.
                    ballShape.setRadius(0.28f);
                    fixtureDef.friction = 0.0f;
                    fixtureDef.density = 0.01f;
                    fixtureDef.restitution = 0.3f;
                    fixtureDef.shape = ballShape;
                    newBody.createFixture(fixtureDef).setUserData("redBall");
                    // The mass data is read back, changed and written again, so only the one
                    // member set here differs from what the fixture produced.
                    massData = newBody.getMassData();
                    massData.mass = 0.001f;
                    newBody.setMassData(massData);
                    bottomBody = newBody;
                    balls.add(new BallSprite(bottomBody, redBallTexture, ballScore));
                    break;
                case 1:
                    ballDef.position.set((spawnX / 100.0f), (spawnY / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("blueBall");
                    Shape circleShape = new CircleShape();
                    circleShape.setRadius(0.28f);
                    fixtureDef.friction = 0.0f;
                    fixtureDef.density = 0.01f;
                    fixtureDef.restitution = 0.3f;
                    fixtureDef.shape = circleShape;
                    newBody.createFixture(fixtureDef).setUserData("blueBall");
                    massData = newBody.getMassData();
                    massData.mass = 0.001f;
                    newBody.setMassData(massData);
                    leftWallBody = newBody;
                    balls.add(new BallSprite(leftWallBody, blueBallTexture, ballScore));
                    break;
                case 2:
                    ballDef.position.set((spawnX / 100.0f), (spawnY / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("greenBall");
                    Shape polygonShape = new CircleShape();
                    polygonShape.setRadius(0.28f);
                    fixtureDef.friction = 0.0f;
                    fixtureDef.density = 0.01f;
                    fixtureDef.restitution = 0.3f;
                    fixtureDef.shape = polygonShape;
                    newBody.createFixture(fixtureDef);
                    massData = newBody.getMassData();
                    massData.mass = 0.001f;
                    newBody.setMassData(massData);
                    cursorBody = newBody;
                    balls.add(new BallSprite(cursorBody, greenBallTexture, ballScore));
                    break;
                case 3:
                    ballDef.position.set((spawnX / 100.0f), (spawnY / 100.0f));
                    ballDef.type = BodyType.DynamicBody;
                    newBody = physicsWorld.createBody(ballDef);
                    newBody.setUserData("yellowBall");
                    Shape shape = new CircleShape();
                    shape.setRadius(0.28f);
                    fixtureDef.friction = 0.0f;
                    fixtureDef.density = 0.01f;
                    fixtureDef.restitution = 0.3f;
                    fixtureDef.shape = shape;
                    newBody.createFixture(fixtureDef);
                    massData = newBody.getMassData();
                    massData.mass = 0.001f;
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
            int spawnX = random.nextInt(360) + 60;
            int spawnY = random.nextInt(350) + 850;
            ballDef.position.set((spawnX / 100.0f), (spawnY / 100.0f));
            ballDef.type = BodyType.DynamicBody;
            Body newBody = physicsWorld.createBody(ballDef);
            newBody.setUserData("iceBall");
            PolygonShape rectShape = new PolygonShape();
            rectShape.setAsBox(0.26f, 0.26f);
            fixtureDef.friction = 0.01f;
            fixtureDef.density = 0.1f;
            fixtureDef.restitution = 0.0f;
            fixtureDef.shape = rectShape;
            newBody.createFixture(fixtureDef);
            MassData massData = newBody.getMassData();
            massData.mass = 0.001f;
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
        if (canSpawnMud && isBusy && !cascadeActive && !animating && !levelFailed && !animationLocked && !finished && activeAnimations.size == 0 && activeParticles.isEmpty()) {
            int targetBallIndex = 0;
            boolean confirmTarget = false;
            if (countdownLevel) {
                int i = 0;
                while (true) {
                    // Only the first 15 entries of balls are examined, and balls must hold at
                    // least that many or get throws.
                    if (i >= 15) {
                        break;
                    }
                    // With countdownLevel set the first ball that is not fixed is chosen. Otherwise the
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
                float bodyX = balls.get(targetBallIndex).body.getPosition().x;
                float bodyY = balls.get(targetBallIndex).body.getPosition().y;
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
                int spawnX = random.nextInt(360) + 60;
                int spawnY = random.nextInt(350) + 850;
                bodyDef.position.set((spawnX / 100.0f), (spawnY / 100.0f));
                bodyDef.type = BodyType.DynamicBody;
                newBody = physicsWorld.createBody(bodyDef);
                PolygonShape shape = new PolygonShape();
                shape.setAsBox(0.25f, 0.25f);
                fixtureDef.friction = 0.01f;
                fixtureDef.density = 0.1f;
                fixtureDef.restitution = 0.0f;
                fixtureDef.shape = shape;
                newBody.createFixture(fixtureDef).setUserData("iceSqure");
                MassData massData = newBody.getMassData();
                massData.mass = 0.001f;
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
        groundDef.position.set(0.0f, 8.0f);
        groundDef.type = BodyType.StaticBody;

        Body groundBody = physicsWorld.createBody(groundDef);
        PolygonShape groundShape = new PolygonShape();
        groundShape.setAsBox(0.005f, 8.0f);
        groundFixtureDef.shape = groundShape;
        groundFixtureDef.friction = 0.0f;
        groundBody.createFixture(groundFixtureDef).setUserData("ground");
        columnBodies[0] = groundBody;

        // The same BodyDef and FixtureDef are reused. The second body differs from the first only
        // in the values changed here.
        groundDef.position.set(4.8f, 8.0f);
        groundDef.type = BodyType.StaticBody;

        groundBody = physicsWorld.createBody(groundDef);
        groundShape = new PolygonShape();
        groundShape.setAsBox(0.005f, 8.0f);
        groundFixtureDef.shape = groundShape;
        groundFixtureDef.friction = 0.0f;
        groundBody.createFixture(groundFixtureDef).setUserData("ground");
        columnBodies[1] = groundBody;
    }

    /**
     * Every pool starts with one free effect and keeps at most 50 freed ones. The pools are
     * static, so each call replaces the pools used by every BallBoard.
     */
    private void loadParticles() {
        ParticleEffect iceBreakEffect = new ParticleEffect();
        // Images referenced by each effect file are looked up in the particles/ directory.
        iceBreakEffect.load(Gdx.files.internal("particles/icebreak.p"), Gdx.files.internal("particles/"));
        iceEffectPool = new ParticleEffectPool(iceBreakEffect, 1, 50);
        ParticleEffect yellowExplosion = new ParticleEffect();
        yellowExplosion.load(Gdx.files.internal("particles/explosionYellow.p"), Gdx.files.internal("particles/"));
        yellowBallPool = new ParticleEffectPool(yellowExplosion, 1, 50);
        ParticleEffect redExplosion = new ParticleEffect();
        redExplosion.load(Gdx.files.internal("particles/explosionRed.p"), Gdx.files.internal("particles/"));
        redBallPool = new ParticleEffectPool(redExplosion, 1, 50);
        ParticleEffect greenExplosion = new ParticleEffect();
        greenExplosion.load(Gdx.files.internal("particles/explosionGreen.p"), Gdx.files.internal("particles/"));
        greenBallPool = new ParticleEffectPool(greenExplosion, 1, 50);
        ParticleEffect blueExplosion = new ParticleEffect();
        blueExplosion.load(Gdx.files.internal("particles/explosionBlue.p"), Gdx.files.internal("particles/"));
        blueBallPool = new ParticleEffectPool(blueExplosion, 1, 50);
        ParticleEffect stoneBreakEffect = new ParticleEffect();
        stoneBreakEffect.load(Gdx.files.internal("particles/foduAnim.p"), Gdx.files.internal("particles/"));
        atlasBackground = new ParticleEffectPool(stoneBreakEffect, 1, 50);
        ParticleEffect wingEffect = new ParticleEffect();
        wingEffect.load(Gdx.files.internal("particles/wing"), Gdx.files.internal("particles/"));
        atlasPopup = new ParticleEffectPool(wingEffect, 1, 50);
        ParticleEffect powerEffect = new ParticleEffect();
        powerEffect.load(Gdx.files.internal("particles/horiVertiPower.p"), Gdx.files.internal("particles/"));
        powerEffect.scaleEffect(2.2f);
        atlasBooster = new ParticleEffectPool(powerEffect, 1, 50);
        ParticleEffect bombBlastEffect = new ParticleEffect();
        bombBlastEffect.load(Gdx.files.internal("particles/bomb"), Gdx.files.internal("particles/"));
        bombBlastEffect.scaleEffect(2.0f);
        atlasEffect = new ParticleEffectPool(bombBlastEffect, 1, 50);
        ParticleEffect explosionEffect = new ParticleEffect();
        explosionEffect.load(Gdx.files.internal("particles/explosion.p"), Gdx.files.internal("particles/"));
        ramboPool = new ParticleEffectPool(explosionEffect, 1, 50);
        ParticleEffect levelFailBombEffect = new ParticleEffect();
        levelFailBombEffect.load(Gdx.files.internal("particles/bombLevelFail.p"), Gdx.files.internal("particles/"));
        levelFailBombEffect.scaleEffect(2.0f);
        atlasBonus = new ParticleEffectPool(levelFailBombEffect, 1, 50);
        ParticleEffect diamondExplosion = new ParticleEffect();
        diamondExplosion.load(Gdx.files.internal("particles/explosionDiamond.p"), Gdx.files.internal("particles/"));
        atlasFruit = new ParticleEffectPool(diamondExplosion, 1, 50);
        ParticleEffect mudBreakEffect = new ParticleEffect();
        mudBreakEffect.load(Gdx.files.internal("particles/mudBreak.p"), Gdx.files.internal("particles/"));
        atlasUi = new ParticleEffectPool(mudBreakEffect, 1, 50);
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
                bodyDef.position.set((((float) (j * 60)) - 60.0f) / 100.0f, (float) (((i * 60) + 160) / 100.0f));
                // All of row 0 is static. Row 1 is static only at j = 0 and j = 10, so its nine
                // inner nodes can move, held only by the joints below.
                bodyDef.type = (i == 0 || (i == 1 && j == 0) || (i == 1 && j == 10)) ? BodyType.StaticBody : BodyType.DynamicBody;
                Body body = this.physicsWorld.createBody(bodyDef);
                body.setUserData("redBall");
                Shape shape = new CircleShape();
                shape.setRadius(0.01f);
                fixtureDef.friction = 0.5f;
                fixtureDef.density = 0.5f;
                fixtureDef.shape = shape;
                body.createFixture(fixtureDef).setUserData("body");
                this.bodyGrid[i][j] = body;
            }
        }

        for (i = 0; i < 10; i++) {
            // Box i gets x = 0.6·i − 0.3 (−0.3 … 5.1), the midpoint between grid columns i and i +
            // 1. With half width 0.3 it spans exactly that gap.
            bodyDef.position.set((((float) (i * 60)) - 30.0f) / 100.0f, 2.2f);
            bodyDef.type = BodyType.DynamicBody;
            Body ball = this.physicsWorld.createBody(bodyDef);
            ball.setUserData("redBall");
            PolygonShape shape = new PolygonShape();
            shape.setAsBox(0.3f, 0.001f);
            fixtureDef.friction = 0.5f;
            fixtureDef.density = 0.1f;
            fixtureDef.shape = shape;
            ball.createFixture(fixtureDef).setUserData("body");
            this.bodyRow[i] = ball;
        }

        // Each box is welded to the two row-1 nodes on either side of it, so bodyGrid[1] must hold
        // all 11 entries (index i + 1 reaches 10).
        for (i = 0; i < 10; i++) {
            addWeldJoint(this.physicsWorld, this.bodyRow[i], this.bodyGrid[1][i], false, 1.0f, new Vector2(this.bodyRow[i].getPosition().x - 30.0f, this.bodyRow[i].getPosition().y), new Vector2(this.bodyGrid[1][i].getPosition().x, this.bodyGrid[1][i].getPosition().y));
            addWeldJoint(this.physicsWorld, this.bodyRow[i], this.bodyGrid[1][i + 1], false, 1.0f, new Vector2(this.bodyRow[i].getPosition().x + 30.0f, this.bodyRow[i].getPosition().y), new Vector2(this.bodyGrid[1][i + 1].getPosition().x, this.bodyGrid[1][i + 1].getPosition().y));
        }

        // One definition is reused for every joint. initialize sets the bodies and anchors again
        // each time, and createJoint builds the joint from the values present at that moment.
        DistanceJointDef Joint = new DistanceJointDef();
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 11; col++) {
                // Links each node to its right neighbour, giving 2 × 10 = 20 joints.
                if (col + 1 < 11) {
                    Joint.initialize(this.bodyGrid[row][col], this.bodyGrid[row][col + 1], this.bodyGrid[row][col].getWorldCenter(), this.bodyGrid[row][col + 1].getWorldCenter());
                    // collideConnected false keeps each pair of joined bodies from colliding with
                    // each other.
                    Joint.collideConnected = false;
                    Joint.frequencyHz = 4.5f;
                    Joint.dampingRatio = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }

                // Links each row-0 node to the node above it in row 1, giving 11 joints.
                if (row + 1 < 2) {
                    Joint.initialize(this.bodyGrid[row][col], this.bodyGrid[row + 1][col], this.bodyGrid[row][col].getWorldCenter(), this.bodyGrid[row + 1][col].getWorldCenter());
                    Joint.collideConnected = false;
                    Joint.frequencyHz = 4.5f;
                    Joint.dampingRatio = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }

                // This diagonal and the next one form an X brace in each of the 10 cells, adding
                // 20 joints and bringing the total to 51.
                if (row + 1 < 2 && col + 1 < 11) {
                    Joint.initialize(this.bodyGrid[row][col], this.bodyGrid[row + 1][col + 1], this.bodyGrid[row][col].getWorldCenter(), this.bodyGrid[row + 1][col + 1].getWorldCenter());
                    Joint.collideConnected = false;
                    Joint.frequencyHz = 4.5f;
                    Joint.dampingRatio = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }

                if (row + 1 < 2 && col + 1 < 11) {
                    Joint.initialize(this.bodyGrid[row + 1][col], this.bodyGrid[row][col + 1], this.bodyGrid[row + 1][col].getWorldCenter(), this.bodyGrid[row][col + 1].getWorldCenter());
                    Joint.collideConnected = false;
                    Joint.frequencyHz = 4.5f;
                    Joint.dampingRatio = 0.9f;
                    this.physicsWorld.createJoint(Joint);
                }
            }
        }
    }

    public void initBoardView(TextureRegion atlas, PulseAnimator animator) {
        ballViewA = new HomeButton(atlas, animator);
    }

    @Override
    public void show() {

    }

    @Override
    public synchronized void update(float delta) {


        checkTriggers();
        updateBallLaunch();
        // The countdown grant and the per-move count of startUpdateThread's poll, on this thread.
        if (isLevelDone() && countdownLevel && !cascadeActive && !animating && !levelFailed && !finished) {
            ballSpawnsLeft = 2;
        }
        if (fired && !cascadeActive && !animating && !levelFailed && !finished) {
            tickCandyTimers();
            fired = false;
        }

        if (ballsAnimating == true){

            // ballMotions is read by the same index as balls, so it must hold at least
            // balls.size() entries.
            for (int i = 0; i < balls.size(); i++){
                ballMotions.get(i).update();
            }
            for (int i = 0; i < balls.size(); i++) {
                // Bodies are placed directly from the motion's start plus offset; 0.017453292 is
                // pi/180, turning degrees into radians.
                balls.get(i).body.setTransform(ballMotions.get(i).startX + ballMotions.get(i).offsetX, ballMotions.get(i).startY + ballMotions.get(i).offsetY, (balls.get(i).body.getAngle()) * 0.017453292f);
            }

            runBoardSweep();
        }
        if(FruitCandyGame.assetsLoaded == false){
            ballViewA.update(delta);
            ballViewB.update(delta);
        }

        backdropRenderer.update();

        if (FruitCandyGame.assetsLoaded) {
            closeButtons[0].update(delta);

        }
        for (int i = 0; i < buttonsMain.length; i++) {
            buttonsMain[i].update(delta); }
        for (int i = 0; i < colorButtons.length; i++) {
            colorButtons[i].update(delta); }
        for (int i = 0; i < buttonsNext.length; i++) {
            buttonsNext[i].update(delta); }

        // Row candy animation handling
        if (rowCandies.size() > 0) {

            // coinLaunchTimer counts frames: every 7th frame one more row candy is released, each
            // costing one move. With 3 row candies, the third starts on frame 21.
            coinLaunchTimer++;

            if (coinLaunchTimer == 7){

                if (bonusPoints <= rowCandies.size() - 1){
                    bonusPoints++;
                    movesLeft--;
                    isReshuffling = true;
                    isCollapsing = true;



                }

                coinLaunchTimer = 0;

            }
            // Only the first bonusPoints entries are active; each removal is paired with a
            // decrement so that count stays in step with the list.
            for (int i = 0; i < bonusPoints; i++) {
                rowCandies.get(i).update();
                if (rowCandies.get(i).isFinished()) {
                    rowCandies.remove(i);
                    bonusPoints--;
                    MenuScreen.totalCoins++;
                    isRefilling = true;

                    if (MenuScreen.soundMuted == false) FruitCandyGame.assets.getFont("star_award").play();

                    // After the last row candy lands, plain balls are highlighted for clearing and
                    // kinds 1, 2 and 3 are flagged bonus so they fire instead.
                    if (rowCandies.size() == 0) {


                        isVibrating = true;
                        finishing = true;
                        bonusPoints = 0;
                        coinLaunchTimer = 0;
                        isReshuffling = false;
                        isRefilling = false;
                        isCollapsing = false;
                        for (int z = 0; z < balls.size(); z++){
                            if (balls.get(z).kind != 1 && balls.get(z).kind != 2 && balls.get(z).kind != 3)  {
                                balls.get(z).highlighted = true;
                            }
                            else {
                                balls.get(z).bonus = true;
                            }
                        }

                    }

                }

            }

        }
        if (bonusEffects.size() > 0) {
            for (int i = 0; i < bonusEffects.size(); i++) {
                bonusEffects.get(i).update();
                if (bonusEffects.get(i).isFinished()) {
                    // The whole list is cleared on the first finished effect, which also ends the
                    // loop since its size drops to 0.
                    bonusEffects.clear();
                    // Only level 1 turns bonusStage into a follow-up flag; other levels ignore it.
                    switch (LevelMapScreen.selectedLevel){
                    case 1:
                        switch (bonusStage){
                            case 1: blastPending = true; break;
                            case 2: bonusTwoDone = true; break;
                            case 3: bonusThreeDone = true; break;
                        }
                    break;
                    }
                }
            }
        }

        if (dropList.size() > 0) {

            // Only the head of dropList is advanced; gridRows must be a valid index into balls
            // when it finishes.
            dropList.get(0).update();
            if (dropList.get(0).isFinished()) {
                dropList.clear();
                // Balls cleared during the flight shift the indices, so the ball is found again.
                gridRows = balls.indexOf(hammerTarget);
                if (gridRows >= 0)
                    balls.get(gridRows).highlighted = true;
            }
        }



        if (LevelMapScreen.selectedLevel == 1 && LevelMapScreen.unlockedLevels == 1) {
            if (arrowEffect != null) {
                arrowEffect.update();
                if (arrowEffect.isFinished()) {
                    // The guard keeps arrowStep + 1 inside boardCandies. Positions are body units
                    // times 100, centred by half the texture width and shifted 70 down.
                    if (arrowStep < boardCandies.size() - 1)
                        arrowEffect.restart(boardCandies.get(arrowStep).body.getPosition().x * 100 - fingerSprite.getWidth() / 2f, boardCandies.get(arrowStep).body.getPosition().y * 100 - 70, boardCandies.get(arrowStep + 1).body.getPosition().x * 100 - fingerSprite.getWidth() / 2f, boardCandies.get(arrowStep + 1).body.getPosition().y * 100 - 70, 100);
                    // With 3, 7 or 10 candies, reaching the last index loops the arrow back to the
                    // 0 to 1 leg and sets arrowStep to 1.
                    if ((boardCandies.size() == 3 && arrowStep == boardCandies.size() - 1 || boardCandies.size() == 7 && arrowStep == boardCandies.size() - 1 || boardCandies.size() == 10 && arrowStep == boardCandies.size() - 1)) {
                        arrowEffect.restart(boardCandies.get(0).body.getPosition().x * 100 - fingerSprite.getWidth() / 2f, boardCandies.get(0).body.getPosition().y * 100 - 70, boardCandies.get(1).body.getPosition().x * 100 - fingerSprite.getWidth() / 2f, boardCandies.get(1).body.getPosition().y * 100 - 70, 100);
                        arrowStep = 1;
                    } else arrowStep++;
                }
            }
        }


    }

    // Clears the first matched ball found per pass; fixed and bonus balls met before it are cleared on the way
    private void processMatchedBalls() {

        boolean resetCounter2 = false;
        // The scan runs only when matchScanDepth was 0 on entry; it is reset to 0 once the scan
        // ends.
        matchScanDepth++;
        if (matchScanDepth == 1) {
            for (int i = 0; i < balls.size(); i++) {
                if (balls.get(i).highlighted == true && balls.get(i).kind == 0) {

                    if (balls.get(i).body.getUserData().toString() == "blueBall") {


                        ParticleEffectPool redRef = blueBallPool;
                        ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                        redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                        activeAnimations.add(redA);
                    }
                    else if (balls.get(i).body.getUserData().toString() == "greenBall") {



                        ParticleEffectPool redRef = greenBallPool;
                        ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                        redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                        activeAnimations.add(redA);
                    }


                    else if (balls.get(i).body.getUserData().toString() == "redBall") {


                        ParticleEffectPool redRef = redBallPool;
                        ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                        redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                        activeAnimations.add(redA);
                    }
                    else if (balls.get(i).body.getUserData().toString() == "yellowBall"  && balls.get(i).sprite != lockBallSprite) {


                        ParticleEffectPool redRef = yellowBallPool;
                        ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                        redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                        activeAnimations.add(redA);
                    }
                    else if (balls.get(i).body.getUserData().toString() == "yellowBall"  && balls.get(i).sprite == lockBallSprite) {


                        // A yellow ball showing lockBallSprite gets the atlasFruit effect instead
                        // of the yellow pool.
                        ParticleEffectPool redRef = atlasFruit;
                        ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                        redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                        activeAnimations.add(redA);
                    }
                    // A colour links neighbours only while its flag is unset, nothing is falling
                    // and the ball is not fixed; once isFinished, its icon must also match that
                    // colour's target.
                    if (blueBallLockedFlag == false && balls.get(i).body.getUserData().toString() == "blueBall" && ballsFalling == false && balls.get(i).fixed == false && (isFinished && balls.get(i).iconSprite ==  blueTargetTexture || !isFinished)) {
                        markLinked(i);
                    }
                    if (bonusFourDone == false && balls.get(i).body.getUserData().toString() == "greenBall" && ballsFalling == false && balls.get(i).fixed == false && (isFinished && balls.get(i).iconSprite ==  greenTargetTexture || !isFinished)) {
                        markLinked(i);
                    }
                    if (bonusOneDone == false && balls.get(i).body.getUserData().toString() == "redBall" && ballsFalling == false && balls.get(i).fixed == false && (isFinished && balls.get(i).iconSprite ==  fishSprite || !isFinished)) {
                        markLinked(i);
                    }
                    if (bonusThreeDone2 == false &&  balls.get(i).body.getUserData().toString() == "yellowBall" && ballsFalling == false && balls.get(i).fixed == false  && (isFinished && balls.get(i).iconSprite ==  bombCandySprite || !isFinished)) {
                        markLinked(i);
                    }



                    // Neighbour marking reads this ball by index, so it must run before the body
                    // is destroyed and the entry removed.
                    activateNearbyObstacles(i);
                    breakIce(i);
                    markJellyHit(i);
                    breakIceAround(i);
                    physicsWorld.destroyBody(balls.get(i).body);
                    balls.remove(i);
                    clearCount++;
                    candyList.clear();
                    stickyList.clear();
                    idleHintTimer = 0;
                    idleCounter = 0;
                    stalemateTimer = 0;
                    resetCounter2 = true;
                    // Only one matched ball is cleared per call.
                    break;


                }

                if ( balls.get(i).fixed == true && balls.get(i).ballType == 0 && balls.get(i).highlighted == false) {
                    ParticleEffectPool redRef = atlasBonus;
                    ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                    redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                    activeAnimations.add(redA);

                    physicsWorld.destroyBody(balls.get(i).body);
                    balls.remove(i);
                    ballsCleared = true;
                    // Stepping back re-checks the ball shifted into slot i.
                    i--;
                    continue;

                }

                if (balls.get(i).bonus == true) {
                    if (balls.get(i).kind == 1) {
                        if (MenuScreen.soundMuted == false) FruitCandyGame.assets.getFont("bomb_blastSound").play();
                        markCollisions(i);
                    }
                    if (balls.get(i).kind == 2) {
                        if (MenuScreen.soundMuted == false) FruitCandyGame.assets.getFont("horzintalvertical").play();
                        balls.get(i).bonus = true;

                        ParticleEffectPool redRef = atlasBooster;
                        ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                        redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                        ballEffects.add(redA);

                        markBlastRadius(i);
                    }
                    if (balls.get(i).kind == 3) {
                        if (MenuScreen.soundMuted == false) FruitCandyGame.assets.getFont("rambopower").play();
                        balls.get(i).bonus = true;

                        ParticleEffectPool redRef = ramboPool;
                        ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                        redA.setPosition(balls.get(i).body.getPosition().x * 100, balls.get(i).body.getPosition().y * 100);

                        ballEffects.add(redA);
                        markSameColor(i);

                    }

                    physicsWorld.destroyBody(balls.get(i).body);
                    balls.remove(i);
                    // Restarting at -1 rescans from index 0, since the blast just marked balls
                    // that may sit before i.
                    i = -1;


                }


            }
            matchScanDepth = 0;
        }
        if (resetCounter2) {
            // The spawn count is recomputed from the remaining balls only when a matched ball was
            // cleared.
            computeSpawnCount(balls.size());
        }
    }

    private void breakFrozenBalls() {


        for (int i = 0; i < frozenBlocks.size(); i++) {

            if ( frozenBlocks.get(i).flipped == true && frozenBlocks.get(i).flagged == true) {

                // goalIcons must hold at least one entry; shards fly toward its target, offset
                // by -5 and -10.
                activeParticles.add(new ParticleFxList(frozenBlocks.get(i).body.getPosition().x * 100 - iceShardSprite.getWidth() / 2f, frozenBlocks.get(i).body.getPosition().y * 100 - iceShardSprite.getHeight() / 2f, 0.7f, LevelMapScreen.goalIcons.get(0).iconSprite, LevelMapScreen.goalIcons.get(0).x - 5, LevelMapScreen.goalIcons.get(0).y - 10));
                if (MenuScreen.soundMuted == false) FruitCandyGame.assets.getFont("ice_break").play();
                // remaining is lowered only while the marker is not yet completed.
                if (LevelMapScreen.goalIcons.get(0).completed == false)
                    LevelMapScreen.goalIcons.get(0).value--;
                physicsWorld.destroyBody(frozenBlocks.get(i).body);
                frozenBlocks.remove(i);
                // Restarts the scan from the first block after a removal.
                i = -1;
                // Breaking the last block while the marker still needs more sets dropDelay to 3.
                if (frozenBlocks.size() == 0 && iceOver == false && LevelMapScreen.goalIcons.get(0).value > 0) {
                    dropDelay = 3;
                }

            }
        }
    }

    private void breakIceSquares() {


        for (int i = 0; i < iceSquares.size(); i++) {

            if (iceSquares.get(i).visible == true) {

                activeParticles.add(new ParticleFxList(iceSquares.get(i).body.getPosition().x * 100 - iceShardSprite.getWidth() / 2f, iceSquares.get(i).body.getPosition().y * 100 - iceShardSprite.getHeight() / 2f, 0.7f, LevelMapScreen.goalIcons.get(0).iconSprite, LevelMapScreen.goalIcons.get(0).x - 5, LevelMapScreen.goalIcons.get(0).y - 10));
                if (MenuScreen.soundMuted == false) FruitCandyGame.assets.getFont("ice_break").play();
                if (LevelMapScreen.goalIcons.get(0).completed == false)
                    LevelMapScreen.goalIcons.get(0).value--;
                ParticleEffectPool redRef = iceEffectPool;
                ParticleEffectPool.PooledEffect redA = (ParticleEffectPool.PooledEffect) redRef.obtain();
                redA.setPosition(iceSquares.get(i).body.getPosition().x * 100, iceSquares.get(i).body.getPosition().y * 100);

                iceEffects.add(redA);
                physicsWorld.destroyBody(iceSquares.get(i).body);
                iceSquares.remove(i);
                i--;
            }

            // Clearing the last square while the marker still needs more sets iceSquaresLeft to 2.
            if (iceSquares.size() == 0 && iceOver == false && LevelMapScreen.goalIcons.get(0).value > 0) {
                iceSquaresLeft = 2; }
        }
    }

    @Override
    public synchronized void render() {
        // 16384 is GL_COLOR_BUFFER_BIT. Blend factors 770 and 771 are GL_SRC_ALPHA and
        // GL_ONE_MINUS_SRC_ALPHA, which give standard alpha blending for everything drawn
        // afterwards.
        Gdx.gl20.glClear(16384);
        Gdx.gl20.glEnable(3553);
        Gdx.gl20.glEnable(3042);
        Gdx.gl.glBlendFunc(770, 771);
        int index;
        // stepWorld runs only in this branch, so the physics world does not advance while the
        // pause dialog is up.
        if (!canSpawn) {
            stepWorld();
            hudBatch.setProjectionMatrix(hudCamera.combined);
            hudBatch.begin();
            gamePageRegion.setPosition(0.0f, 0.0f);
            gamePageRegion.draw(hudBatch, 1.0f);
            hudBatch.end();
            if (isSlowMotion) {
                elapsedTime += Gdx.graphics.getDeltaTime();
            }
            if (isVibrating) {
                glowRadius += Gdx.graphics.getDeltaTime();
                if (glowRadius >= 2) {
                    isVibrating = false;
                    glowRadius = 0;
                }
            }

            updateLevelState();

            frameCounter++;
            // The spawn and state updates run on every 5th frame. frameCounter is reset to 0 so it
            // never grows large.
            if (frameCounter % 5 == 0) {
                updateLevelState2();
                spawnIceBall();
                spawnBall();
                spawnCountdownBall();
                frameCounter = 0;
            }

            // After 450 frames, turn 20 distinct random balls into static bodies
            if (isSpawnBlocked && balls.size() >= 40) {
                freezeTimer++;
                if (freezeTimer == 450) {
                    freezeTimer = 0;
                    isSpawnBlocked = false;
                    // isSpawnBlocked is cleared before picking, so the freeze happens once per
                    // activation, 450 frames after it started.
                    HashSet<Integer> picked = new HashSet<Integer>();
                    while (picked.size() < 20) {
                        // Picks come from 0..39, so ballList must hold at least 40 balls here. A
                        // repeated pick makes add() return false and the loop draws again, so
                        // exactly 20 different balls become static.
                        int pick = random.nextInt(40);
                        if (picked.add(pick)) {
                            balls.get(pick).body
                                    .setType(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody);
                            balls.get(pick).frozen = true;
                        }
                    }
                }
            }

            spawnIceSquare();
            batch.begin();
            batch.setProjectionMatrix(camera.combined);
            if (boardBackground != null) {
                batch.draw(boardBackground, 0.0f, 160.0f);
            }
            for (index = 0; index < balls.size(); index++) {
                balls.get(index).drawBall(balls.get(index).body,
                        balls.get(index).sprite, balls.get(index).iconSprite,
                        balls.get(index).specialIconSprite, batch);
            }

            for (index = 0; index < frozenBlocks.size(); index++) {
                frozenBlocks
                        .get(index)
                        .drawVariant(frozenBlocks.get(index).body,
                                frozenBlocks.get(index).body.getPosition().x,
                                frozenBlocks.get(index).body.getPosition().x,
                                frozenBlocks.get(index).primary,
                                frozenBlocks.get(index).secondary, batch);
            }
            for (index = 0; index < iceSquares.size(); index++) {
                iceSquares.get(index).drawSmall(
                        iceSquares.get(index).body,
                        iceSquares.get(index).body.getPosition().x,
                        iceSquares.get(index).body.getPosition().x, iceSprite,
                        iceCrackSprite, batch);
            }

            drawHud(batch);
            batch.draw(topBarSprite, -18.0f, 732.0f, 510.0f, 100.0f);
            batch.draw(movesPanelSprite, 282.0f, 740.0f, 70.0f, 50.0f);

            // The smaller digit size lasts one frame only, because movesPulse is cleared right
            // after. The coin counter pulses the same way.
            if (movesPulse) {
                drawScore(batch, bombFrames, movesLeft, 300.0f, 748.0f, 30, 30);
                movesPulse = false;
            } else {
                drawScore(batch, bombFrames, movesLeft, 300.0f, 748.0f, 35, 35);
            }

            for (int g5 = 0; g5 < LevelMapScreen.goalIcons.size(); g5++) {
                LevelMapScreen.goalIcons.get(g5).draw(batch);
            }
            for (int g5 = 0; g5 < iceBlocks.size(); g5++) {
                iceBlocks
                        .get(g5)
                        .drawVariant(iceBlocks.get(g5).body,
                                iceBlocks.get(g5).body.getPosition().x,
                                iceBlocks.get(g5).body.getPosition().x,
                                iceBlocks.get(g5).primary,
                                iceBlocks.get(g5).secondary, batch);
            }
            for (int g5 = 0; g5 < targetList.size(); g5++) {
                targetList.get(g5).draw(targetList.get(g5).body, batch);
            }
            for (int g5 = 0; g5 < movingItems.size(); g5++) {
                movingItems.get(g5).draw(movingItems.get(g5).body, batch);
            }
            for (int g2 = 0; g2 < sprites.size(); g2++) {
                sprites
                        .get(g2)
                        .drawWithEffect(sprites.get(g2).body,
                                sprites.get(g2).sprite,
                                sprites.get(g2).effect, batch);
            }

            // Sparkle particles
            if (cages.size() > 0) {
                for (int g2 = 0; g2 < cages.size(); g2++) {
                    cages.get(g2).drawFading(cages.get(g2).body, cages.get(g2).region, batch);
                }
            }

            // The match and break passes run while the board batch is still open, so anything they
            // draw lands in the same batch as the balls. They are skipped while balls are
            // animating.
            if (!ballsAnimating) {
                popBallChains();
                activateSpecialCandies();
                processMatchedBalls();
                breakIce();
                propagateSpecialBlasts();
                breakFrozenBalls();
                breakIceSquares();
                breakIceBlocks();
                breakCrates();
            }
            batch.end();

            if (LevelMapScreen.selectedLevel == 13
                    || LevelMapScreen.selectedLevel == 2
                    || LevelMapScreen.selectedLevel == 19
                    || LevelMapScreen.selectedLevel == 25 || LevelMapScreen.selectedLevel == 31
                    || LevelMapScreen.selectedLevel == 41 || LevelMapScreen.selectedLevel == 67
                    || LevelMapScreen.selectedLevel == 111 || LevelMapScreen.selectedLevel == 124) {
                camera.combined.idt().scale(100.0f, 100.0f, 1.0f);
                hudBatch.setProjectionMatrix(camera.combined);

                hudBatch.begin();
                for (int g5 = 0; g5 < jellyBlocks.size(); g5++) {
                    jellyBlocks.get(g5).renderGrid(bodyGrid, hudBatch, shader, jellyTexture);
                }
                hudBatch.end();
            }

            if (chainEnabled) {
                camera.combined.idt().scale(100.0f, 100.0f, 1.0f);
                hudBatch.setProjectionMatrix(camera.combined);

                hudBatch.begin();
                for (int g5 = 0; g5 < jellyBlocks.size(); g5++) {
                    jellyBlocks.get(g5).renderBodies(jellyBlocks.get(g5).bodies, hudBatch, shader, jellyBlocks.get(g5).texture);
                }
                hudBatch.end();
            }

            if (!ballsAnimating) {
                checkStalemate();
            }

            batch.begin();
            for (int g2 = 0; g2 < activeParticles.size(); g2++) {
                activeParticles.get(g2).draw(activeParticles, batch);
            }

            // Level-specific obstacles
            if (LevelMapScreen.selectedLevel == 8 || LevelMapScreen.selectedLevel == 63 || LevelMapScreen.selectedLevel == 66 || LevelMapScreen.selectedLevel == 74 || LevelMapScreen.selectedLevel == 78 || LevelMapScreen.selectedLevel == 79 || LevelMapScreen.selectedLevel == 92 || LevelMapScreen.selectedLevel == 87 || LevelMapScreen.selectedLevel == 88 || LevelMapScreen.selectedLevel == 96 || LevelMapScreen.selectedLevel == 97 || LevelMapScreen.selectedLevel == 108 || LevelMapScreen.selectedLevel == 109 || LevelMapScreen.selectedLevel == 110 || LevelMapScreen.selectedLevel == 112 || LevelMapScreen.selectedLevel == 116 || LevelMapScreen.selectedLevel == 117 || LevelMapScreen.selectedLevel == 118 || LevelMapScreen.selectedLevel == 119 || LevelMapScreen.selectedLevel == 122 || LevelMapScreen.selectedLevel == 125 || LevelMapScreen.selectedLevel == 127) {

                for (int i7 = 0; i7 < scoreEventList.size(); i7++) {
                    scoreEventList.get(i7).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 26) {
                batch.draw(blockSprite, 0.0f, 0.0f);
            }

            if (LevelMapScreen.selectedLevel == 36 || LevelMapScreen.selectedLevel == 80) {
                if (isHintVisible) {
                    rotationAngle += 5;
                    // rotationAngle only moves in steps of 5 here, so the float equality tests hit
                    // exactly. 90 / 5 = 18 frames per quarter turn. Clearing isHintVisible at 90,
                    // 180, 270 and 360 stops the wheel after one quarter turn per activation.
                    if (rotationAngle == 90 || rotationAngle == 180 || rotationAngle == 270) {
                        isHintVisible = false;
                    }
                    if (rotationAngle == 360) {
                        rotationAngle = 0;
                        isHintVisible = false;
                    }
                    // 0.017453292 is pi/180, which converts the degree counter to the radians the
                    // body angle uses. 90 degrees gives about 1.5708.
                    scoreEventList.get(0).body.setTransform(scoreEventList.get(0).body.getPosition(), rotationAngle * 0.017453292f);
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                    // Body coordinates are multiplied by 100 to get pixels, and half the sprite
                    // size is subtracted so the sprite is centred on the body. A body at x = 2.4
                    // with a 160-pixel-wide sprite is drawn from x = 160.
                    batch.draw(wheelSprite, scoreEventList.get(0).body.getPosition().x * 100 - wheelBaseSprite.getWidth() / 2, scoreEventList.get(0).body.getPosition().y * 100 - wheelBaseSprite.getHeight() / 2, 160.0f, 160.0f);
                }
            }

            if (LevelMapScreen.selectedLevel == 14) {
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 48) {
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 54) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 47) {
                rotationAngle += 1;
                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).body.setTransform(scoreEventList.get(g2).body.getPosition(), rotationAngle * 0.017453292f);
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 30 || LevelMapScreen.selectedLevel == 37) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 11) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }
            if (LevelMapScreen.selectedLevel == 9 || LevelMapScreen.selectedLevel ==
                    123) {
                rotationAngle += 1;

                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).body.setTransform(scoreEventList.get(g2).body.getPosition(), rotationAngle * 0.017453292f);
                    scoreEventList.get(g2).draw(batch);
                }

            }

            if (LevelMapScreen.selectedLevel == 27) {
                rotationAngle += 1;

                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).body.setTransform(scoreEventList.get(g2).body.getPosition(), rotationAngle * 0.017453292f);
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 10) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 49) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }
            if (LevelMapScreen.selectedLevel == 15) {
                if (isHintVisible) {
                    rotationAngle += 5;
                    if (rotationAngle == 90 || rotationAngle == 180 || rotationAngle == 270) {
                        isHintVisible = false;
                    }
                    if (rotationAngle == 360) {
                        rotationAngle = 0;
                        isHintVisible = false;
                    }
                    scoreEventList.get(0).body.setTransform(scoreEventList.get(0).body.getPosition(), rotationAngle * 0.017453292f);
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
                batch.draw(pivotSprite, scoreEventList.get(0).body.getPosition().x * 100 - pivotSprite.getWidth() / 2, scoreEventList.get(0).body.getPosition().y * 100 - pivotSprite.getHeight() / 2, 30.0f, 30.0f);
            }
            if (LevelMapScreen.selectedLevel == 18) {
                if (isHintVisible) {
                    rotationAngle += 5;
                    if (rotationAngle == 90 || rotationAngle == 180 || rotationAngle == 270) {
                        isHintVisible = false;
                    }
                    if (rotationAngle == 360) {
                        rotationAngle = 0;
                        isHintVisible = false;
                    }
                    scoreEventList.get(0).body.setTransform(scoreEventList.get(0).body.getPosition(), rotationAngle * 0.017453292f);
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                    batch.draw(pivotSprite, scoreEventList.get(g2).body.getPosition().x * 100 - pivotSprite.getWidth() / 2, scoreEventList.get(g2).body.getPosition().y * 100 - pivotSprite.getHeight() / 2, 33.0f, 33.0f);

                }
            }
            if (LevelMapScreen.selectedLevel == 38) {
                if (isHintVisible) {
                    rotationAngle += 5;
                    if (rotationAngle == 360) {
                        rotationAngle = 0;
                        isHintVisible = false;
                    }
                    scoreEventList.get(0).body.setTransform(scoreEventList.get(0).body.getPosition(), rotationAngle * 0.017453292f);
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                    batch.draw(pivotSprite, scoreEventList.get(0).body.getPosition().x * 100 - pivotSprite.getWidth() / 2, scoreEventList.get(0).body.getPosition().y * 100 - pivotSprite.getHeight() / 2, 30.0f, 30.0f);
                }
            }

            if (LevelMapScreen.selectedLevel == 16) {
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }
            if (LevelMapScreen.selectedLevel == 55) {
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }
            if (LevelMapScreen.selectedLevel == 12) {
                rotationAngle += 1;
                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(0).draw(batch);
                    scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition(), rotationAngle * 0.017453292f);
                    scoreEventList.get(1).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 29) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 59) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }

            if (LevelMapScreen.selectedLevel == 28) {
                rotationAngle += 1;
                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }
                scoreEventList.get(0).draw(batch);
                scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition(), rotationAngle * 0.017453292f);
                // Bodies 1 and 2 turn at the same rate in opposite directions. This level needs at
                // least three entries in scoreEventList.
                scoreEventList.get(2).body.setTransform(scoreEventList.get(2).body.getPosition(), -rotationAngle * 0.017453292f);
                scoreEventList.get(1).draw(batch);
                scoreEventList.get(2).draw(batch);
            }

            if (LevelMapScreen.selectedLevel == 17) {

                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
            }
            if (LevelMapScreen.selectedLevel == 39) {
                if (isHintVisible) {
                    rotationAngle += 5;
                    // This wheel stops every third of a turn: at 120, 240 and 360 degrees.
                    if (rotationAngle == 120 || rotationAngle == 240) {
                        isHintVisible = false;
                    }
                    if (rotationAngle == 360) {
                        rotationAngle = 0;
                        isHintVisible = false;
                    }
                    scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition(), rotationAngle * 0.017453292f);
                }
                for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
                    scoreEventList.get(g2).draw(batch);
                }
                batch.draw(hingeSprite, scoreEventList.get(1).body.getPosition().x * 100 - hingeSprite.getWidth() / 2, scoreEventList.get(1).body.getPosition().y * 100 - hingeSprite.getHeight() / 2, 30.0f, 30.0f);
            }

            // Swinging obstacles: slide back and forth between the limits
            if (LevelMapScreen.selectedLevel == 40 || LevelMapScreen.selectedLevel == 121) {
                if (isHintVisible) {
                    if (swingForward) {
                        // The 0.2 steps are not exact in float, so the limits use >= and <= rather
                        // than ==. Each sweep ends at +9 or -9, and rotationAngle then resets to 0 with
                        // the direction flipped. isHintVisible is cleared at every limit, so each
                        // activation moves the pair through one sweep.
                        rotationAngle += 0.2;
                        if (rotationAngle >= 9) {
                            rotationAngle = 0;
                            swingForward = false;
                            reverseSwing = true;
                            isHintVisible = false;
                        }
                    }
                    if (reverseSwing) {
                        rotationAngle -= 0.2;
                        if (rotationAngle <= -9) {
                            rotationAngle = 0;
                            reverseSwing = false;
                            swingForward = true;
                            isHintVisible = false;
                        }
                    }
                    // rotationAngle / 100 turns the offset into body units. An offset of 9 is 0.09
                    // units, which is 9 pixels at the 100-pixels-per-unit scale used for drawing.
                    // The -1 factor moves the two bodies in opposite directions.
                    scoreEventList.get(0).body.setTransform(scoreEventList.get(0).body.getPosition().x, scoreEventList.get(0).body.getPosition().y + rotationAngle / 100 * -1, scoreEventList.get(0).body.getAngle());
                    scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition().x, scoreEventList.get(1).body.getPosition().y + rotationAngle / 100, scoreEventList.get(1).body.getAngle());
                }
                scoreEventList.get(0).draw(batch);
                scoreEventList.get(1).draw(batch);
            }

            if (LevelMapScreen.selectedLevel == 60 || LevelMapScreen.selectedLevel == 129) {
                if (isHintVisible) {
                    if (swingForward) {
                        rotationAngle += 0.2;
                        swingAngle += 5;
                        if (rotationAngle >= 9) {
                            rotationAngle = 0;
                            swingForward = false;
                            reverseSwing = true;
                            isHintVisible = false;
                        }
                    }
                    if (reverseSwing) {
                        rotationAngle -= 0.2;
                        swingAngle -= 5;
                        if (rotationAngle <= -9) {
                            rotationAngle = 0;
                            reverseSwing = false;
                            swingForward = true;
                            isHintVisible = false;
                        }
                    }
                    scoreEventList.get(0).body.setTransform(scoreEventList.get(0).body.getPosition().x + rotationAngle / 100 * -1, scoreEventList.get(0).body.getPosition().y, scoreEventList.get(0).body.getAngle());
                    scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition().x + rotationAngle / 100, scoreEventList.get(1).body.getPosition().y, scoreEventList.get(1).body.getAngle());
                    // swingAngle moves by 5 degrees per 0.2 of slide, so a full sweep to 9 turns the
                    // rotors 225 degrees. Bodies 2 and 3 rotate in opposite directions. Levels 60
                    // and 129 need four entries.
                    scoreEventList.get(2).body.setTransform(scoreEventList.get(2).body.getPosition(), swingAngle * -1 * 0.017453292f);
                    scoreEventList.get(3).body.setTransform(scoreEventList.get(3).body.getPosition(), swingAngle * 0.017453292f);
                }
                scoreEventList.get(0).draw(batch);
                scoreEventList.get(1).draw(batch);
                scoreEventList.get(2).draw(batch);
                scoreEventList.get(3).draw(batch);
            }

            if (LevelMapScreen.selectedLevel == 68) {
                swingAngle -= 2;
                if (swingAngle >= 360) {
                    swingAngle = 0;
                }
                scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition(), swingAngle * -1 * 0.017453292f);
                scoreEventList.get(2).body.setTransform(scoreEventList.get(2).body.getPosition(), swingAngle * 0.017453292f);
                scoreEventList.get(0).draw(batch);
                scoreEventList.get(1).draw(batch);
                scoreEventList.get(2).draw(batch);
            }

            if (LevelMapScreen.selectedLevel == 120) {
                if (isHintVisible) {
                    if (swingForward) {
                        rotationAngle += 0.2;
                        if (rotationAngle >= 6) {
                            rotationAngle = 0;
                            swingForward = false;
                            reverseSwing = true;
                            isHintVisible = false;
                        }
                    }
                    if (reverseSwing) {
                        rotationAngle -= 0.2;
                        if (rotationAngle <= -6) {
                            rotationAngle = 0;
                            reverseSwing = false;
                            swingForward = true;
                            isHintVisible = false;
                        }
                    }
                    scoreEventList.get(0).body.setTransform(scoreEventList.get(0).body.getPosition().x, scoreEventList.get(0).body.getPosition().y + rotationAngle / 100 * -1, scoreEventList.get(0).body.getAngle());
                    scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition().x + rotationAngle * -1 / 100, scoreEventList.get(1).body.getPosition().y, scoreEventList.get(1).body.getAngle());
                    scoreEventList.get(2).body.setTransform(scoreEventList.get(2).body.getPosition().x + rotationAngle / 100, scoreEventList.get(2).body.getPosition().y, scoreEventList.get(2).body.getAngle());
                }
                scoreEventList.get(0).draw(batch);
                scoreEventList.get(1).draw(batch);
                scoreEventList.get(2).draw(batch);
            }

            if (LevelMapScreen.selectedLevel == 126) {
                swingAngle -= 10;
                if (swingAngle >= 360) {
                    swingAngle = 0;
                }
                if (isHintVisible) {
                    if (swingForward) {
                        rotationAngle += 0.2;
                        if (rotationAngle >= 5) {
                            rotationAngle = 0;
                            swingForward = false;
                            reverseSwing = true;
                            isHintVisible = false;
                        }
                    }
                    if (reverseSwing) {
                        rotationAngle -= 0.2;
                        if (rotationAngle <= -5) {
                            rotationAngle = 0;
                            reverseSwing = false;
                            swingForward = true;
                            isHintVisible = false;
                        }
                    }
                    // The y offset is 1.8 times the x offset, so the two bodies slide diagonally
                    // in mirrored directions while turning opposite ways.
                    scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition().x + rotationAngle / 100, scoreEventList.get(1).body.getPosition().y + rotationAngle * 1.8f / 100, swingAngle * -1 * 0.017453292f);
                    scoreEventList.get(2).body.setTransform(scoreEventList.get(2).body.getPosition().x + rotationAngle * -1 / 100, scoreEventList.get(2).body.getPosition().y + rotationAngle * 1.8f / 100, swingAngle * 0.017453292f);
                }
                scoreEventList.get(0).draw(batch);
                scoreEventList.get(1).draw(batch);
                scoreEventList.get(2).draw(batch);
                scoreEventList.get(3).draw(batch);
            }

            if (LevelMapScreen.selectedLevel == 128) {
                rotationAngle += 1;
                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }
                scoreEventList.get(1).body.setTransform(scoreEventList.get(1).body.getPosition(), rotationAngle * 0.017453292f);
                scoreEventList.get(0).draw(batch);
                scoreEventList.get(1).draw(batch);
                scoreEventList.get(2).draw(batch);
                batch.draw(axleSprite, scoreEventList.get(1).body.getPosition().x * 100 - axleSprite.getWidth() / 2, scoreEventList.get(1).body.getPosition().y * 100 - axleSprite.getHeight() / 2, 44.0f, 44.0f);
            }

            // The board frame is not drawn on the listed levels.
            if (LevelMapScreen.selectedLevel != 15 && LevelMapScreen.selectedLevel != 18
                    && LevelMapScreen.selectedLevel != 38 && LevelMapScreen.selectedLevel != 14 && LevelMapScreen.selectedLevel != 36 &&
                    LevelMapScreen.selectedLevel != 16 && LevelMapScreen.selectedLevel != 17 && LevelMapScreen.selectedLevel != 39 && LevelMapScreen.selectedLevel != 37 &&
                    LevelMapScreen.selectedLevel != 74 && LevelMapScreen.selectedLevel != 92 &&
                    LevelMapScreen.selectedLevel != 87 && LevelMapScreen.selectedLevel != 88 &&
                    LevelMapScreen.selectedLevel != 110 &&
                    LevelMapScreen.selectedLevel != 118 &&
                    LevelMapScreen.selectedLevel != 119 &&
                    LevelMapScreen.selectedLevel != 122 &&
                    LevelMapScreen.selectedLevel != 126 &&
                    LevelMapScreen.selectedLevel != 127 && LevelMapScreen.selectedLevel != 128) {
                batch.draw(boardFrame, 0.0f, 0.0f);
            }

            if (isBoosterArmed) {
                // At 2 degrees per frame the booster icon completes a turn in 180 frames before
                // the angle wraps to 0.
                hudAngle += 2;
                batch.draw(actionButton,
                        38.0f,
                        50.0f,
                        50.0f, 50.0f, 100.0f, 100.0f, 1.0f, 1.0f, hudAngle, true);
                if (hudAngle == 360) {
                    hudAngle = 0;
                }
            }

            batch.draw(coinSprite, 70.0f, 90.0f, 35.0f, 35.0f);
            // Booster slots: available or locked depending on the coins
            if (MenuScreen.totalCoins >= 30) {
                batch.draw(aRegion, 233.0f, 80.0f, 60.0f, 60.0f);
                batch.draw(bRegion, 300.0f, 79.0f, 60.0f, 60.0f);
                batch.draw(boosterThreeTexture, 367.0f, 85.0f, 55.0f, 55.0f);
            } else if (MenuScreen.totalCoins < 30 && MenuScreen.totalCoins >= 20) {
                batch.draw(booster1LockedSprite, 233.0f, 80.0f, 60.0f, 60.0f);
                batch.draw(bRegion, 300.0f, 79.0f, 60.0f, 60.0f);
                batch.draw(boosterThreeTexture, 367.0f, 85.0f, 55.0f, 55.0f);
            } else if (MenuScreen.totalCoins < 20 && MenuScreen.totalCoins >= 10) {
                batch.draw(booster1LockedSprite, 233.0f, 80.0f, 60.0f, 60.0f);
                batch.draw(bRegion, 300.0f, 79.0f, 60.0f, 60.0f);
                batch.draw(booster3LockedSprite, 367.0f, 85.0f, 55.0f, 55.0f);
            } else if (MenuScreen.totalCoins < 10) {
                batch.draw(booster1LockedSprite, 233.0f, 80.0f, 60.0f, 60.0f);
                batch.draw(booster2LockedSprite, 300.0f, 79.0f, 60.0f, 60.0f);
                batch.draw(booster3LockedSprite, 367.0f, 85.0f, 55.0f, 55.0f);
            }

            if (coinsPulse) {
                drawScore(batch, bombFrames, MenuScreen.totalCoins, 140.0f, 97.0f, 23, 23);
                coinsPulse = false;
            } else {
                drawScore(batch, bombFrames, MenuScreen.totalCoins, 140.0f, 97.0f, 20, 20);

            }
            // Price labels: slot 1 shows 30, slot 2 shows 10, slot 3 shows 20. These match the
            // unlock thresholds above.
            drawScore(batch, bombFrames, 30, 228.0f, 79.0f, 17, 17);
            drawScore(batch, bombFrames, 10, 298.0f, 79.0f, 17, 17);
            drawScore(batch, bombFrames, 20, 366.0f, 79.0f, 17, 17);

            buttonsMain[3].drawAt(batch, 443.0f, 766.0f);

            // The dim overlay is drawn only once particleList is empty.
            if ((animating && activeParticles.isEmpty())
                    || (levelFailed &&
                            activeParticles.isEmpty()) || (animationLocked &&
                                    activeParticles.isEmpty())) {
                batch.draw(dimOverlay, 0.0f, 0.0f, 480.0f, 800.0f);
            }

            if (isComboReady ||
                    (ballSwapPending && activeParticles.isEmpty())) {
                batch.draw(shadeOverlay, 0.0f, 0.0f, 480.0f, 800.0f);
            }

            // swapIndex must be a valid index into ballList while ballSwapPending is set.
            if (ballSwapPending) {
                batch.draw(balls.get(swapIndex).sprite,
                        balls.get(swapIndex).body.getPosition().x * 100 - balls.get(swapIndex).sprite.getWidth() / 2,
                        balls.get(swapIndex).body.getPosition().y * 100 - balls.get(swapIndex).sprite.getWidth() / 2,
                        balls.get(swapIndex).sprite.getWidth() / 2, balls.get(swapIndex).sprite.getWidth() / 2,
                        60.0f, 60.0f, 1.0f, 1.0f, balls.get(swapIndex).body.getAngle() * 57.295776f);

                // The inner sprite is drawn unless all four bonus flags are set.
                if (!bonusOneDone || !blueBallLockedFlag || !bonusThreeDone2 || !bonusFourDone) {
                    batch.draw(balls.get(swapIndex).iconSprite,
                            balls.get(swapIndex).body.getPosition().x * 100 - balls.get(swapIndex).iconSprite.getWidth() / 2,
                            balls.get(swapIndex).body.getPosition().y * 100 - balls.get(swapIndex).iconSprite.getWidth() / 2,
                            balls.get(swapIndex).iconSprite.getWidth() / 2,
                            balls.get(swapIndex).iconSprite.getWidth() / 2,
                            40.0f, 40.0f, 1.0f, 1.0f, balls.get(swapIndex).body.getAngle() * 57.295776f);
                }
                colorButtons[0].drawAt(batch, 130.0f, 160.0f);
                colorButtons[1].drawAt(batch, 200.0f, 160.0f);
                colorButtons[2].drawAt(batch, 270.0f, 160.0f);
                colorButtons[3].drawAt(batch, 340.0f, 160.0f);
            }

            batch.end();

            if (rowCandies.size() > 0) {
                for (int g2 = 0; g2 < bonusPoints; g2++) {
                    rowCandies.get(g2).draw(batch,
                            camera, 35.0f, 35.0f);
                }
            }

            if (bonusEffects.size() > 0) {
                bonusEffects.get(0).draw(batch,
                        camera, 60.0f, 60.0f);
            }
            if (dropList.size() > 0) {
                dropList.get(0).draw(batch, camera, 60.0f, 60.0f);
            }
            // Goal reached: turn the remaining moves into flying coins, or finish the board
            if (cascadeActive) {
                // This runs once per win, guarded by movesConverted. Each remaining move becomes
                // one flying coin. With no moves left, every ball and bubble is cleared at once
                // instead.
                if (movesLeft >= 0 && !movesConverted) {
                    leftoverMoves = movesLeft;
                    if (movesLeft > 0) {
                        for (int g5 = 0; g5 < movesLeft; g5++) {
                            rowCandies.add(new SpriteMover(310.0f, 730.0f,
                                    70.0f, 80.0f, 200, coinSprite));
                        }
                    } else {
                        finishing = true;
                        for (int g5 = 0; g5 < balls.size(); g5++) {
                            balls.get(g5).highlighted = balls.get(g5).kind == 0;
                            balls.get(g5).bonus = balls.get(g5).kind != 0;
                        }
                        for (int g5 = 0; g5 < sprites.size(); g5++) {
                            sprites.get(g5).isActive = true;
                        }
                    }

                    movesConverted = true;
                }
            }

            // The win is finalised only after all flying coins, balls, bubbles and effect
            // animations are gone.
            if (cascadeActive && finishing && movesLeft == 0 && rowCandies.size() == 0
                    && balls.size() == 0 &&
                    sprites.size() == 0 && activeAnimations.size == 0 && ballEffects.size == 0) {
                animating = true;
                updateScore();
                cascadeActive = false;
                slidePopupIn(60.0f, 900.0f, 60.0f, 210.0f, 0.9f);
                if (!MenuScreen.soundMuted) {
                    FruitCandyGame.assets
                            .getFont("level_complete")
                            .play();
                }
                // Only winning the highest unlocked level unlocks the next one, up to 130.
                // Replaying an earlier level leaves unlockedLevel unchanged.
                if (LevelMapScreen.selectedLevel == LevelMapScreen.unlockedLevels && LevelMapScreen.unlockedLevels < 130) {
                    LevelMapScreen.unlockedLevels++;
                }
                MenuScreen.saveLevel();
                MenuScreen.saveTotalCoins();
            }

            // Pause button
            if (buttonsMain[3].isPressed() &&
                    !cascadeActive
                    && !levelFailed &&
                    !ballSwapPending && !animationLocked &&
                    !animating && !isReshuffling && !finished) {
                // The pause can open only when no win, shuffle, swap, dialog or failure is in
                // progress.
                slidePopupIn(60.0f, 900.0f, 60.0f, 210.0f, 0.3f);
                animationLocked = true;
                pauseShown = true;
            }

            if (BaseScreen.switchPending && !pauseShown && !animating && !levelFailed &&
                    !isReshuffling && !finished) {
                if (tweenManager.size() == 0 && !isComboReady) {
                    animationLocked = true;
                    slidePopupIn(60.0f, 900.0f, 60.0f, 210.0f, 0.3f);
                    BaseScreen.switchPending = false;
                    pauseShown = true;
                }
                // The back press is consumed even when the dialog could not open, so it cannot
                // fire later.
                BaseScreen.switchPending = false;
            }

            // A second back press while the dialog is shown starts closing it. The board stays
            // locked until tweenManager.size() returns 0, which is checked in the next block.
            if (BaseScreen.switchPending && pauseShown
                    &&
                    tweenManager.size() == 0) {
                slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60.0f, -500.0f, 0.7f, 0.05f);
                BaseScreen.switchPending = false;
                isSpawnPending = true;
                pauseShown = false;
            }

            if (isSpawnPending && tweenManager.size() == 0) {
                animationLocked = false;
                pauseShown = false;
                isSpawnPending = false;
            }

            if (!animating && !levelFailed &&
                    !animationLocked) {
                drawBoosters(hudBatch);
            }
            updateLevelState();

            // Out of moves: fail the level after a short delay
            if (movesLeft == 0 && !cascadeActive && !animating &&
                    activeParticles.isEmpty() &&
                    !animationLocked && !levelFailed &&
                    !finished && !isDebugDraw) {
                // failTimer counts frames with zero moves and nothing else running. After 50 such
                // frames the level fails. Setting finished keeps the failure from triggering
                // again.
                failTimer++;
                if (failTimer >= 50 && !cascadeActive &&
                        !animating && !animationLocked && !levelFailed &&
                        !finished && !isDebugDraw) {
                    failTimer = 0;
                    finished = true;

                    MenuScreen.saveTotalCoins();
                    slidePopupIn(55.0f, 900.0f, 55.0f, 210.0f, 0.1f);
                    if (!MenuScreen.soundMuted) {
                        FruitCandyGame.assets
                                .getFont("level_failed")
                                .play();
                    }

                }
            }

            // The extra phase runs only on level 1 while it is the only unlocked level, and only
            // when no dialog or animation is active.
            if (LevelMapScreen.selectedLevel == 1 && LevelMapScreen.unlockedLevels == 1 && !
                    animating && !levelFailed && !
                    animationLocked && !cascadeActive) {
                updateBonusPhase();
            }

            batch.begin();
            for (index = 0; index < iceEffects.size; index++) {
                iceEffects.get(index).draw(batch,
                        Gdx.graphics.getDeltaTime());
                if (iceEffects.get(index).isComplete()) {
                    iceEffects.get(index).free();
                    iceEffects
                            .removeIndex(index);
                    index--;
                }
            }

            for (index = 0; index < pendingSprites.size(); index++) {
                pendingSprites.get(index).draw(batch);
                pendingSprites.get(index).update(Gdx.graphics.getDeltaTime());
                if (pendingSprites.get(index).isComplete()) {
                    pendingSprites.get(index).dispose();
                    pendingSprites.remove(index);
                    index--;
                }
            }

            for (index = 0; index < ballEffects.size; index++) {
                ballEffects.get(index).draw(batch);
                ballEffects.get(index).update(Gdx.graphics.getDeltaTime());
                if (ballEffects.get(index).isComplete()) {
                    ballEffects.get(index).dispose();
                    ballEffects.removeIndex(index);
                    index--;
                }
            }

            if (!ballsAnimating && !cascadeActive && !animating && !levelFailed &&
                    !animationLocked) {
                resolveMatches(batch);
            }

            drawOverlays(batch);

            for (index = 0; index < activeAnimations.size; index++) {
                activeAnimations.get(index).draw(batch, Gdx.graphics.getDeltaTime());
                if (activeAnimations.get(index).isComplete()) {
                    activeAnimations.get(index).free();
                    activeAnimations.removeIndex(index);
                    index--;
                }
            }

            for (int g2 = 0; g2 < cellEffects.size; g2++) {
                // Every particle effect is drawn against ball index 10, so ballList must hold at
                // least 11 balls whenever particleEffects is non-empty.
                cellEffects.get(g2).draw(balls.get(10).body,
                        batch);
            }

            updateLevelState();
            if (LevelMapScreen.selectedLevel > 1 && LevelMapScreen.selectedLevel < 16) {

                updateMovesWarning(batch);
            }

            // The shuffle starts only after effect animations finish. Setting levelFailed stops
            // this from firing again on the next frame.
            if (ballsCleared && activeAnimations.size == 0 && !levelFailed) {
                levelFailed = true;

                slidePopupIn(60.0f, 900.0f, 60.0f, 210.0f, 0.3f);
            }
            convertBallToMud();

            batch.end();

            if (boardCandies.size() > 0 && LevelMapScreen.selectedLevel == 1 && LevelMapScreen.unlockedLevels == 1) {
                if (arrowEffect != null) {
                    arrowEffect.draw(batch, camera, 60.0f, 83.0f);
                }
            }

        } else {
            // Pause dialog
            this.hudBatch.setProjectionMatrix(hudCamera.combined);
            this.hudBatch.begin();
            this.gamePageRegion.setPosition(0.0f, 0.0f);
            this.gamePageRegion.draw(this.hudBatch, 1.0f);
            this.hudBatch.draw(pauseDialogSprite, popupPanel.getX(), popupPanel.getY(), 380.0f, 420.0f);
            if (FruitCandyGame.assetsLoaded) {
                closeButtons[0].drawAt(this.hudBatch, popupPanel.getX() + 337.0f, popupPanel.getY() + 390.0f);
            }
            tweenManager.update(Gdx.graphics.getDeltaTime());
            for (int g4 = 0; g4 < LevelMapScreen.goalIcons.size(); g4++) {
                // Each booster row is shifted right by its index: icons by 5 pixels per row,
                // counts by 6. Row 2 with x = 100 puts the icon at 237 and the count at 244.
                hudBatch.draw(LevelMapScreen.goalIcons.get(g4).iconSprite,
                        LevelMapScreen.goalIcons.get(g4).x + 127.0f + g4 * 5,
                        popupPanel.getY() + (LevelMapScreen.goalIcons.get(g4).y - 567.0f),
                        50.0f,
                        50.0f);
                // Booster count label
                drawScore(hudBatch, numberBlackFrames, LevelMapScreen.goalIcons.get(g4).value, g4 * 6 + ((int) LevelMapScreen.goalIcons.get(g4).x + 138), (int) LevelMapScreen.goalIcons.get(g4).y - 600 + (int) popupPanel.getY(), 23, 23);
            }

            drawScore(hudBatch, numberBlackFrames, levelMoves, (int) popupPanel.getX() + 225, (int) popupPanel.getY() + 259, 32, 32);
            hudBatch.end();
        }
    }

    /**
     * Polls input each frame and triggers the follow-up screen change or board action.
     */
    public void checkTriggers() {

        checkTouchSelection();
        // assetsLoaded is tested first so closeButtons[0] is not queried before assets are loaded.
        if (FruitCandyGame.assetsLoaded && closeButtons[0].isPressed() && canSpawn) {

            isSecondRun = true;
            slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);
        }
        // A pending switch starts the exit flash only when tweenManager.size() is 0, but it is cleared
        // either way, so a switch requested while size() is nonzero is dropped.
        if (switchPending && canSpawn) {
            if (tweenManager.size() == 0) {

                isSecondRun = true;
                slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);
                switchPending = false;
            }
            switchPending = false;

        }

        // This runs before the mode branches, so while canSpawn is true it acts on isSecondRun
        // ahead of them.
        if (canSpawn && isSecondRun && tweenManager.size() == 0) {
            isSecondRun = false;
            LevelMapScreen.isCustomMapMode = false;
            new MemoryCleaner();
            changeScreen(3);
            context.platform.showInterstitial();

        }

        // The mode branches are exclusive and checked in this order, so only the first active mode
        // among animating, levelFailed, pauseShown, ballSwapPending and finished handles input in
        // a given frame.
        if (animating) {

            // Buttons respond only while activeAnimations.b is 0.
            if (activeAnimations.size == 0) {

                if (buttonsMain[4].isPressed()) {

                    isFirstRun = true;

                    slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);
                }
            }

            // Pressing a button only sets a flag and starts the flash; the screen change waits
            // until tweenManager.size() returns 0.
            if (isFirstRun && tweenManager.size() == 0) {

                isFirstRun = false;

                MenuScreen.saveLevel();
                new MemoryCleaner();
                int mod2 = LevelMapScreen.selectedLevel % 2;

                changeScreen(1);
                context.platform.showInterstitial();

            } else if (activeAnimations.size == 0) {

                if (buttonsMain[1].isPressed()) {

                    isSecondRun = true;

                    slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);
                }
            }
            if (isSecondRun && tweenManager.size() == 0) {

                int mod2 = LevelMapScreen.selectedLevel % 2;

                // 130 is the last level
                if (LevelMapScreen.selectedLevel == LevelMapScreen.unlockedLevels && LevelMapScreen.unlockedLevels == 130) {
                    LevelMapScreen.unlockedLevels = 130;
                    LevelMapScreen.selectedLevel = 130;
                    LevelMapScreen.isCustomMapMode = false;
                    System.out.println("level == game level");
                    changeScreen(3);

                    context.platform.showInterstitial();
                } else if (LevelMapScreen.unlockedLevels < 130 && LevelMapScreen.selectedLevel < 130) {
                    LevelMapScreen.isCustomMapMode = true;
                    LevelMapScreen.startLevelIndex = LevelMapScreen.unlockedLevels - 1;
                    LevelMapScreen.endLevelIndex = LevelMapScreen.unlockedLevels;


                    System.out.println("level " + LevelMapScreen.selectedLevel);
                    System.out.println("final game level " + LevelMapScreen.unlockedLevels);
                    changeScreen(3);

                    context.platform.showInterstitial();
                } else if (LevelMapScreen.unlockedLevels == 130 && LevelMapScreen.selectedLevel < 130) {

                    changeScreen(3);

                    context.platform.showInterstitial();

                }

                // Saving and cleanup run whenever this block fires, whichever level branch
                // matched, including none.
                MenuScreen.saveLevel();
                new MemoryCleaner();
            }
        } else if (levelFailed) {
            if (buttonsMain[5].isPressed()) {

                isFirstRun = true;

                slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);
            }

            if (isFirstRun && tweenManager.size() == 0) {

                new MemoryCleaner();
                changeScreen(2);
                isFirstRun = false;
                context.platform.showInterstitial();

            } else if (buttonsMain[2].isPressed()) {

                bonusPending = true;

                slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);

            }
            if (bonusPending && tweenManager.size() == 0) {
                new MemoryCleaner();
                changeScreen(3);
                context.platform.showInterstitial();
            }

        } else if (pauseShown) {

            if (buttonsMain[4].isPressed()) {

                isFirstRun = true;

                new MemoryCleaner();
                slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);
            }
            if (isFirstRun && tweenManager.size() == 0) {

                // Coins are saved before leaving for screen 1.
                MenuScreen.saveTotalCoins();
                changeScreen(1);
                isFirstRun = false;
                context.platform.showInterstitial();

            } else if (buttonsMain[0].isPressed()) {

                bonusPending = true;

                new MemoryCleaner();

                slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);

            }
            // Closing the bonus round zeroes the stored release position, so no release from the
            // bonus round carries over to the touch position.
            if (bonusPending && tweenManager.size() == 0) {
                bonusPending = false;
                isSecondRun = false;
                animationLocked = false;

                pauseShown = false;
                InputState.touchDownX = 0;
                InputState.touchDownY = 0;
            }

        } else if (ballSwapPending) {
            swapBall();

        } else if (finished) {
            if (buttonsNext[0].isPressed()) {

                // Continuing costs 50 coins and gives 5 moves; the !isSecondRun guard blocks both
                // choices while the not-enough-coins effect is still running.
                if (MenuScreen.totalCoins >= 50 && !isSecondRun) {

                    isFirstRun = true;
                    movesLeft = 5;

                    MenuScreen.totalCoins -= 50;

                    MenuScreen.saveTotalCoins();

                    slidePopupOut(popupPanel.getX(), popupPanel.getY(), 55, -500, 0.7f, 0.05f);
                }
                else if (MenuScreen.totalCoins < 50 && !isSecondRun) {

                    isSecondRun = true;
                    isTimerRunning = true;

                    showBanner(15, 850, 15, 300, 0,2, 1.5f);

                }

            } else if (buttonsNext[1].isPressed()) {
                if (!isSecondRun) {
                    bonusPending = true;
                    slidePopupOut(popupPanel.getX(), popupPanel.getY(), 55, -500, 0.7f, 0.05f);

                }

            }
            // Clearing finished returns the board to normal play on the next frame.
            if (isFirstRun && tweenManager.size() == 0) {

                isFirstRun = false;
                finished = false;

            }
            // Declining switches to levelFailed mode; bonusPending is cleared here so that mode's
            // own bonusPending check does not change screen at once.
            if (bonusPending && tweenManager.size() == 0) {
                MenuScreen.saveTotalCoins();
                levelFailed = true;
                bonusPending = false;

                slidePopupIn(60, 900, 60, 210, 0.3f);

            }
            if (isSecondRun && tweenManager.size() == 0) {
                isSecondRun = false;
                isTimerRunning = false;

            }

        } else {
            if (InputState.isJustPressed(0) && canSpawn
                    && tweenManager.size() == 0) {

                isFirstRun = true;
                slidePopupOut(popupPanel.getX(), popupPanel.getY(), 60, -500, 0.7f, 0.05f);

            }
            // canSpawn is cleared only after tweenManager.size() reaches 0, which keeps the tap guard
            // below closed until then.
            if (isFirstRun && tweenManager.size() == 0) {
                canSpawn = false;
                isFirstRun = false;

            }
            // A tap acts on the board only when every mode and busy flag is clear and at least one
            // move is left.
            if (InputState.isJustPressed(0) && !isPopupOpen && !cascadeActive
                    && !canSpawn && !animating
                    && !isInputLocked && !levelFailed && !ballSwapPending && !finished
                    && movesLeft > 0 && !isBusy && !ballsCleared && !isBonusActive
            ) {

                System.out.println(" Touch Up -------");
                new MemoryCleaner();

                resolveBallGroup();

                tapBall();

                applyBooster(activeBoosterType);


            }

            // On release the last release position becomes the touch position
            if (InputState.isReleased(0)) {
                InputState.touchX = InputState.touchDownX;
                InputState.touchY = InputState.touchDownY;
            }
        }

    }

    /**
     * Puts every static back at its start value, so a new board, or a retry, starts clean. The
     * static lists are replaced by the constructor right after this.
     */
    private void resetState() {
        postSuccessTimer = 0;
        isPaused = false;
        hasItemB = false;
        hammerArmed = false;
        isBonusActive = false;
        levelFailed = false;
        bonusOneDone = false;
        blueBallLockedFlag = false;
        bonusThreeDone2 = false;
        bonusFourDone = false;
        isHintShown = false;
        finished = false;
        ballsAnimating = false;
        useAllColors = false;
        isFinished = false;
        blueBallLocked = false;
        flashFading = false;
        flashingIce = false;
        selectionLocked = false;
        gameFlag = false;
        levelScore = 0;
        launchTarget = 0;
        secondaryCounter = 0;
        cellEffects.clear();
        iceEffects.clear();
        activeAnimations.clear();
        ballEffects.clear();
    }

    /**
     * Loads the particle pools, the digit frames and the sprites the constructor does not load,
     * all of which the first frame or the first match uses.
     */
    private void setupSprites() {
        loadParticles();
        loadNumberFrames();
        boardFrame = new Sprite(FruitCandyGame.assets.getTexture("bottonbg"));
        actionButton = new Sprite(FruitCandyGame.assets.getTexture("circlebody"));
        jellyTexture = FruitCandyGame.assets.getTexture("vv");
        unlockBallSprite = new Sprite(FruitCandyGame.assets.getTexture("unLock_Ball"));
        lockBallSprite = new Sprite(FruitCandyGame.assets.getTexture("lock_ball"));
        fishSprite = new Sprite(FruitCandyGame.assets.getTexture("ballRed_Taget"));
        blueTargetTexture = new Sprite(FruitCandyGame.assets.getTexture("ballBlue_Target"));
        greenTargetTexture = new Sprite(FruitCandyGame.assets.getTexture("ballGreen_Target"));
        bombCandySprite = new Sprite(FruitCandyGame.assets.getTexture("ballYellow_Target"));
        redBallTexture = new Sprite(FruitCandyGame.assets.getTexture("bomb_red"));
        blueBallTexture = new Sprite(FruitCandyGame.assets.getTexture("bomb_blue"));
        greenBallTexture = new Sprite(FruitCandyGame.assets.getTexture("bomb_green"));
        shadow = new Sprite(FruitCandyGame.assets.getTexture("bomb_yellow"));
        ground = new Sprite(FruitCandyGame.assets.getTexture("ice"));
        specialSprite = new Sprite(FruitCandyGame.assets.getTexture("stonedelete"));
        mudTexture = new Sprite(FruitCandyGame.assets.getTexture("mud"));
        boardSprite = new Sprite(FruitCandyGame.assets.getTexture("iceBall"));
        iceBallShadow = new Sprite(FruitCandyGame.assets.getTexture("iceball1"));
        iceShardSprite = new Sprite(FruitCandyGame.assets.getTexture("ice"));
        iceSprite = new Sprite(FruitCandyGame.assets.getTexture("iceSqure"));
        iceCrackSprite = new Sprite(FruitCandyGame.assets.getTexture("iceStatic"));
        // The level images for the block of level 26, the wheel, pivots, hinge and axle.
        blockSprite = new Sprite(FruitCandyGame.assets.getTexture("level26"));
        wheelSprite = wheelBaseSprite = new Sprite(FruitCandyGame.assets.getTexture("roundlevel10"));
        pivotSprite = hingeSprite = axleSprite = new Sprite(FruitCandyGame.assets.getTexture("circlebody"));
    }

    /**
     * Sets the selected level up from levels/levels.txt, one line per level: "level=N" followed
     * by moves (the move budget), balls (balls dropped at the start and kept on the board by the
     * refill), colours (8 spawns the goal-target balls too), goals ("label:count", see the file)
     * and obstacles (the builders to run, with their arguments after colons).
     */
    private void createBoard() {
        if (LevelMapScreen.goalIcons == null) {
            LevelMapScreen.goalIcons = new ArrayList<>();
        }
        LevelMapScreen.goalIcons.clear();
        for (String line : Gdx.files.internal("levels/levels.txt").readString().split("\n")) {
            if (!line.startsWith("level=" + LevelMapScreen.selectedLevel + " ")) {
                continue;
            }
            for (String item : line.trim().split("\\s+")) {
                String key = item.substring(0, item.indexOf('='));
                String[] values = item.substring(item.indexOf('=') + 1).split(",");
                for (String value : values) {
                    String[] part = value.split(":");
                    float x = part.length > 2 ? Float.parseFloat(part[1]) : 0, y = part.length > 2 ? Float.parseFloat(part[2]) : 0;
                    if (key.equals("moves")) {
                        movesLeft = levelMoves = Integer.parseInt(value);
                    } else if (key.equals("balls")) {
                        cellCount = lastCellIndex = Integer.parseInt(value);
                    } else if (key.equals("colours")) {
                        useAllColors = isFinished = value.equals("8");
                    } else if (key.equals("goals")) {
                        LevelMapScreen.goalIcons.add(new BouncingIcon(yesSprite, goalIcon(part[0]),
                                Integer.parseInt(part[1]), part[0].intern()));
                    } else if (part[0].equals("base")) {
                        createBase(Float.parseFloat(part[1]), Float.parseFloat(part[2]),
                                Float.parseFloat(part[3]), Float.parseFloat(part[4]), 0.0F);
                    } else if (part[0].equals("bridge")) {
                        createBridge();
                        createMeshes();
                    } else if (part[0].equals("shape")) {
                        addLoadedObject(x, y, Float.parseFloat(part[3]), "levels/shapes.txt", part[4], 0.0F, new Sprite(FruitCandyGame.assets.getTexture(part[5])));
                    } else if (part[0].equals("rope")) {
                        chainEnabled = true;
                        buildRope(x, y, part[3].intern(), Integer.parseInt(part[4]), FruitCandyGame.assets.getTexture(part[3].replace("Ball", "")));
                    } else if (part[0].equals("ice")) {
                        addPolygonBody(x, y, BodyType.StaticBody, "iceStatic", iceShardSprite, iceCrackSprite);
                    } else if (part[0].equals("fixedice")) {
                        addFixedIce(x, y, iceShardSprite, new Sprite(FruitCandyGame.assets.getTexture("iceWithoutBird")));
                    } else if (part[0].equals("block") || part[0].equals("stone") || part[0].equals("rock")) {
                        addBody(x, y, BodyType.StaticBody, part[0].equals("block") ? "ground" : part[0], part[0].equals("block") ? ground
                                : part[0].equals("stone") ? specialSprite : new Sprite(FruitCandyGame.assets.getTexture(part[3])));
                    } else if (part[0].equals("mud")) {
                        canSpawnMud = true;
                        addCircleBody(x, y, BodyType.StaticBody, "mud", mudTexture);
                    } else if (part[0].equals("squares")) {
                        iceSquaresLeft = Integer.parseInt(part[1]);
                        isSlowMotion = true;
                    } else if (part[0].equals("iceballs")) {
                        dropDelay = Integer.parseInt(part[1]);
                    } else {
                        countdownLevel |= part[0].equals("countdown");
                        launchEnabled |= part[0].equals("bee");
                        isLocked |= part[0].equals("locked");
                    }
                }
            }
        }
        if (chainEnabled) {
            createMeshes();
        }
        // The sliders' first sweep runs forward.
        swingForward = true;
    }

    /** The goal icon of a ball colour tag, or the image named by an obstacle goal. */
    private Sprite goalIcon(String tag) {
        if (tag.equals("redBall")) {
            return redFruitIcon;
        } else if (tag.equals("blueBall")) {
            return blueFruitIcon;
        } else if (tag.equals("greenBall")) {
            return greenFruitIcon;
        } else if (!tag.equals("yellowBall")) {
            return new Sprite(FruitCandyGame.assets.getTexture(tag));
        }
        return yellowFruitIcon;
    }

    /**
     * Steps the physics world, once a frame: render() calls it only while the goal dialog is
     * closed, and update() no longer steps.
     */
    private void stepWorld() {
        float delta = Gdx.graphics.getDeltaTime();
        if (!animating && !animationLocked && levelFailed == false){
            // Box2D advances only while no animation, animation lock or auto shuffle is running,
            // so bodies hold still during those phases; 10 velocity and 6 position iterations per
            // step.
            physicsWorld.step(delta, 10, 6);
        }
    }

    /**
     * Called by the 1 Hz poll of startUpdateThread while the board is idle: lets checkStalemate,
     * on the render thread, look for a move on its next frame rather than after 500 idle frames.
     */
    private void tryAutoShuffle() {
        if (isSpawnDone && stalemateTimer < 499) {
            stalemateTimer = 499;
        }
    }

    /**
     * Clears the per-move idle state after a resolved move: the idle hint (its counter, group and
     * marks), the drag state, and decides from the move whether mud spreads (updateCageBlock reads
     * the selection, so this runs before resolveBallGroup clears it).
     */
    private void resetTurnState() {
        idleHintTimer = 0;
        stalemateTimer = 0;
        stickyList.clear();
        for (int i = 0; i < balls.size(); i++) {
            balls.get(i).hidden = false;
        }
        isPowerUp = false;
        updateCageBlock();
    }

    /**
     * The slower level-state checks, run every 5th frame next to the spawns: the board counts as
     * full once the first fill is done, and special candies next to an active one are readied.
     * (markSpecialMatches is not run here: it clears BallSprite.frozen, which marks frozen balls.)
     */
    private void updateLevelState2() {
        if (isSpawnDone) {
            isBoardFull = true;
        }
        spreadVisibility();
    }

    /**
     * After a bomb ball is tapped, readies every special candy within 150 px of it (touchCircle
     * still holds the tapped ball), so propagateSpecialBlasts fires them too.
     */
    private void markNearbyBalls() {
        for (int i = 0; i < sprites.size(); i++) {
            float dx = sprites.get(i).body.getPosition().x * 100.0f - touchCircle.x;
            float dy = sprites.get(i).body.getPosition().y * 100.0f - touchCircle.y;
            if (Math.sqrt(dx * dx + dy * dy) <= 150.0f && !sprites.get(i).isActive) {
                sprites.get(i).isVisible = true;
            }
        }
    }

}
