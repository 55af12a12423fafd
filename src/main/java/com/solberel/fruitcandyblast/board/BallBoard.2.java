package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.solberel.fruitcandyblast.Assets;
import com.solberel.fruitcandyblast.c.ContactHandler;
import com.solberel.fruitcandyblast.c.PageManager;
import com.solberel.fruitcandyblast.core.RoundStats;
import com.solberel.fruitcandyblast.core.SpriteButton;
import java.util.ArrayList;
import java.util.Random;

/**
 * The Class BallBoard.
 */
public class BallBoard extends BaseScreen{

	/** The fruit goal sprites. */
	public static com.badlogic.gdx.graphics.g2d.k yellowFruitSprite;
	public static com.badlogic.gdx.graphics.g2d.k greenFruitSprite;
	public static com.badlogic.gdx.graphics.g2d.k redFruitSprite;
	public static com.badlogic.gdx.graphics.g2d.k blueFruitSprite;

	/** The balls. */
	public static ArrayList<BallSprite> balls;

	/** The selected balls. */
	public static ArrayList<BallSprite> selectedBalls;

	/** The match group. */
	public static ArrayList<BallSprite> matchGroup;

	/** The obstacles. */
	public static ArrayList<BodySprite> obstacles;

	/** The moving items. */
	public static ArrayList<BodyImage> movingItems;

	/** The sprites. */
	public static ArrayList<BodyRenderer> sprites;

	/** The pending sprites. */
	public static ArrayList<com.badlogic.gdx.graphics.g2d.f> pendingSprites;

	/** The active particles. */
	public static ArrayList<ParticleFxList> activeParticles;

	/**
	 * Static like the lists above, so every BallBoard shares it. Each constructor replaces it with
	 * a new empty list.
	 */
	public static ArrayList<BoardObject> boardObjects;

	/**
	 * Static counters and flags: one value for the whole class, reset to zero or false by each
	 * constructor.
	 */
	public static int comboCount;

	public static boolean isPaused;

	public static boolean brushArmed;

	public static boolean hammerArmed;

	public static boolean bombArmed;

	public static boolean autoShuffle;

	public static boolean ballsAnimating;

	public static boolean flashFading;

	public static boolean flashingIce;

	public static boolean selectionLocked;

	public com.badlogic.gdx.graphics.g2d.k backgroundSprite;

	public com.badlogic.gdx.graphics.g2d.k frameSprite;

	public com.badlogic.gdx.graphics.g2d.k boardSprite;

	private Body bottomBody;

	private Body leftWallBody;

	private Body rightWallBody;

	public com.badlogic.gdx.graphics.g2d.k effectSprite;

	public com.badlogic.gdx.graphics.g2d.k glowSprite;

	ArrayList<com.badlogic.gdx.math.a_2> points;

	private Body[][] bodyGrid;

	private Body[] rowBodies;

	com.badlogic.gdx.math.a_2 touchArea;

	com.badlogic.gdx.graphics.g2d.l batch;

	private int moveCount;

	private com.badlogic.gdx.utils.a_2<PoolItem> effects;

	private Body[] sideBodies;

	boolean ballsDropped;

	boolean ballsSettled;

	boolean boardReady;

	private boolean isDragging;

	private boolean isSwapping;

	private int selectedColumn;

	private int selectedRow;

	private int matchCount;

	private int multiplier;

	private int chainLength;

	private boolean bonusPending;

	private boolean bonusActive;

	private int bonusStage;

	private boolean cascadeActive;

	private boolean isRefilling;

	private boolean isReshuffling;

	private int shuffleCount;

	private int shuffleTimer;

	private boolean isSoundOn;

	private boolean isHintShown;

	private boolean canTouch;

	private boolean canMatch;

	private boolean canSpawn;

	private boolean isBoardFull;

	private boolean isBoardEmpty;

	private boolean isCollapsing;

	int spawnCounter;

	private boolean isLevelFinished;

	private boolean isFlashing;

	private boolean isFading;

	private int tutorialStep;

	private boolean bombEnabled;

	private boolean brushEnabled;

	private boolean hammerEnabled;

	private boolean tutorialActive;

	private boolean tutorialFinished;

	private boolean pauseEnabled;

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

	com.badlogic.gdx.graphics.g2d.k gamePageSprite;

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
	private SpriteButton[] dialogButtons;

	private SpriteButton[] nextButtons;

	/** The colour buttons: red, blue, green and yellow. */
	private SpriteButton[] colorButtons;

	private SpriteButton[] closeButtons;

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

	private c.a.h tweenManager;

	private ArrayList<ScoreItem> scoreItems;

	private ArrayList<EffectItem> effectItems;

	private ArrayList<ScoreItem> pendingScoreItems;

	private ArrayList<MarkerItem> markerItems;

	private ArrayList<PathItem> topPaths;

	private ArrayList<PathItem> bottomPaths;

	private ArrayList<PathItem> leftPaths;

	private ArrayList<PathItem> rightPaths;

	private ArrayList<BallSprite> removedBalls;

	private ArrayList<BodyRenderer> removedRenderers;

	private ArrayList<LabelItem> labelItems;

	private ArrayList<DropItem> dropItems;

	/** The ball sprites. */
	public com.badlogic.gdx.graphics.g2d.k redSprite;
	public com.badlogic.gdx.graphics.g2d.k blueSprite;
	public com.badlogic.gdx.graphics.g2d.k greenSprite;
	public com.badlogic.gdx.graphics.g2d.k bombBlueSprite;
	public com.badlogic.gdx.graphics.g2d.k bombGreenSprite;
	public com.badlogic.gdx.graphics.g2d.k bombRedSprite;
	public com.badlogic.gdx.graphics.g2d.k powerBlueSprite;
	public com.badlogic.gdx.graphics.g2d.k powerGreenSprite;
	public com.badlogic.gdx.graphics.g2d.k powerRedSprite;
	public com.badlogic.gdx.graphics.g2d.k ramboBlueSprite;
	public com.badlogic.gdx.graphics.g2d.k ramboGreenSprite;
	public com.badlogic.gdx.graphics.g2d.k ramboRedSprite;

	private ScaleAnimation crossAnimation;

	/** The physics world. */
	private World physicsWorld;

	/**
	 * Builds a fresh board. Many fields are static, so they outlive any one instance; this
	 * constructor resets them, which also clears what any other holder of those fields sees.
	 * LevelMapScreen.selectedLevel, selectedWorld and levelMarkers, and Assets.atlas, must all be
	 * set before construction, because they are read here without null checks.
	 */
	public BallBoard(PageManager manager) {
		super(manager);
		new ArrayList<>();
		new ArrayList<>();
		this.points = new ArrayList<>();
		Body[][] bodyTable = new Body[4][27];
		bodyGrid = new Body[2][11];
		rowBodies = new Body[10];
		touchArea = new com.badlogic.gdx.math.a_2();
		new com.badlogic.gdx.math.a_2();
		batch = new com.badlogic.gdx.graphics.g2d.l();
		new com.badlogic.gdx.math.k();
		moveCount = 0;
		new com.badlogic.gdx.math.k();
		new com.badlogic.gdx.graphics.glutils.o();
		effects = new com.badlogic.gdx.utils.a_2<>();
		sideBodies = new Body[2];
		ballsDropped = false;
		ballsSettled = false;
		boardReady = false;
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
		spawnCounter = 0;
		isLevelFinished = false;
		isFlashing = false;
		isFading = false;
		// Only world 1, level 1 runs the tutorial. There the bomb, brush and hammer boosters and
		// pause all start disabled; every other level starts with them enabled and no tutorial
		// step.
		if (LevelMapScreen.selectedLevel == 1 && LevelMapScreen.selectedWorld == 1) {
			tutorialStep = 1;
			bombEnabled = false;
			brushEnabled = false;
			hammerEnabled = false;
			tutorialActive = true;
			tutorialFinished = false;
			pauseEnabled = false;
		} else {
			tutorialStep = 0;
			bombEnabled = true;
			brushEnabled = true;
			hammerEnabled = true;
			tutorialActive = false;
			tutorialFinished = false;
			pauseEnabled = true;
		}
		bombUsed = false;
		// bombArmed, brushArmed and hammerArmed are static. Clearing them here keeps a booster
		// armed on the previous board from carrying into this one.
		bombArmed = false;
		brushUsed = false;
		hammerUsed = false;
		comboCount = 0;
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
		RoundStats.score = 0;
		RoundStats.combo = 0;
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
		gamePageSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("gamepage"));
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
		brushArmed = false;
		isLevelFailed = false;
		dialogButtons = new SpriteButton[6];
		nextButtons = new SpriteButton[2];
		colorButtons = new SpriteButton[4];
		closeButtons = new SpriteButton[1];
		isCounting = false;
		autoShuffle = false;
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
		c.a.d_2.a(com.badlogic.gdx.graphics.g2d.k.class, new SpriteAccessor());
		tweenManager = new c.a.h();
		scoreItems = new ArrayList<>();
		// Each static list gets a new instance rather than being cleared. A reference to an
		// earlier list kept elsewhere still holds the old contents and does not see this board's
		// items.
		balls = new ArrayList<>();
		matchGroup = new ArrayList<>();
		selectedBalls = new ArrayList<>();
		obstacles = new ArrayList<>();
		movingItems = new ArrayList<>();
		sprites = new ArrayList<>();
		pendingSprites = new ArrayList<>();
		activeParticles = new ArrayList<>();
		effectItems = new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		pendingScoreItems = new ArrayList<>();
		boardObjects = new ArrayList<>();
		markerItems = new ArrayList<>();
		topPaths = new ArrayList<>();
		bottomPaths = new ArrayList<>();
		leftPaths = new ArrayList<>();
		rightPaths = new ArrayList<>();
		removedBalls = new ArrayList<>();
		removedRenderers = new ArrayList<>();
		labelItems = new ArrayList<>();
		dropItems = new ArrayList<>();
		new ArrayList<>();
		// labelItems was created empty just above, so this clear leaves it empty either way.
		labelItems.clear();
		redSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("red"));
		blueSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("blue"));
		greenSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("green"));
		bombBlueSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bombblue"));
		bombGreenSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bombgreen"));
		bombRedSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bombred"));
		powerBlueSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("powerblue"));
		powerGreenSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("powergreen"));
		powerRedSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("powerred"));
		ramboBlueSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("ramboblue"));
		ramboGreenSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("rambogreen"));
		ramboRedSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("rambored"));
		birdSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bird"));
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("progressbar"));
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("progressbarbg"));
		yellowSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("yellow"));
		ramboYellowSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("ramboyellow"));
		powerYellowSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("poweryellow"));
		bombYellowSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bombyellow"));
		bombSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bomb"));
		brushSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("brush"));
		hammerSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("humer"));
		coinsSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("coins"));
		bombInactiveSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bomb_inactive"));
		brushInactiveSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("brush_inactive"));
		hammerInactiveSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("humer_inactive"));
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("pauseButton"));
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("hammersprite"));
		new com.badlogic.gdx.u.m(Gdx.files.b("res/images/hammersprite.png"));
		starSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("star"));
		starSprite.a(Assets.atlas.c("star").x() / 2,
				Assets.atlas.c("star").v() / 2);
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("targetbg"));
		blueFruitIcon = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("blueFruit"));
		greenFruitIcon = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("greenFruit"));
		yellowFruitIcon = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("yellowFruit"));
		redFruitIcon = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("redFruit"));
		headerSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("header_play"));
		grapSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("grap"));
		yesSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("yes"));
		transSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("trans"));
		transLightSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("trans_light"));
		levelFailedSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("levelfailed"));
		levelCompleteSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("levelcomplete"));
		goalSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("goal"));
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("fruitbase"));
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("retry"));
		pausedDialogSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("pausedDialog"));
		movesSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("moves"));
		crossSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("cross"));
		bestScoreSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("bestScore"));
		scoreSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("score"));
		new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("movesBlack"));
		fingerSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("fingure"));
		highlightSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("highlight"));
		moveDialogSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("dialog_move"));
		coinAlertSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("coine_arert"));
		outOfMoveSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("outofmove"));
		noMoreMatchSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("noMoreMatch"));
		letsPlaySprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("lets_play"));
		// These four fruit goal sprites are static and replaced on every construction. A reference
		// taken from an earlier board still points at the old object.
		blueFruitSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("blue_fruit"));
		redFruitSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("red_fruit"));
		greenFruitSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("green_fruit"));
		yellowFruitSprite = new com.badlogic.gdx.graphics.g2d.k(Assets.atlas.c("yellow_fruit"));
		setupSprites();
		hideRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("hide"));
		placeRegion(hideRegion, 360.0F, 510.0F);
		crossFbRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("crossFB"));
		crossAnimation = new ScaleAnimation(0.0005F, 0.00033333333F, 0.9F, 0.9F);
		animateRegion(crossFbRegion, crossAnimation);
		com.badlogic.gdx.graphics.g2d.n resumeRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("resumebutton"),
				90, 90);
		// Slot order matches the field comment: 0 resume, 1 next, 2 no, 3 pause, 4 home, 5 retry.
		// Pause alone is built at 60 by 60; the rest are 90 by 90.
		dialogButtons[0] = new SpriteButton(resumeRegion, game);
		com.badlogic.gdx.graphics.g2d.n nextRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("nextbutton"),
				90, 90);
		dialogButtons[1] = new SpriteButton(nextRegion, game);
		com.badlogic.gdx.graphics.g2d.n noRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("nobutton"),
				90, 90);
		dialogButtons[2] = new SpriteButton(noRegion, game);
		com.badlogic.gdx.graphics.g2d.n pauseRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("pauseButton"),
				60, 60);
		dialogButtons[3] = new SpriteButton(pauseRegion, game);
		com.badlogic.gdx.graphics.g2d.n homeRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("homebutton"),
				90, 90);
		dialogButtons[4] = new SpriteButton(homeRegion, game);
		com.badlogic.gdx.graphics.g2d.n retryRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("retry"),
				90, 90);
		dialogButtons[5] = new SpriteButton(retryRegion, game);
		com.badlogic.gdx.graphics.g2d.n redRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("red"),
				60, 60);
		// Slot order matches the field comment: 0 red, 1 blue, 2 green, 3 yellow, built from the
		// same atlas names as the plain ball sprites.
		colorButtons[0] = new SpriteButton(redRegion, game);
		com.badlogic.gdx.graphics.g2d.n blueRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("blue"),
				60, 60);
		colorButtons[1] = new SpriteButton(blueRegion, game);
		com.badlogic.gdx.graphics.g2d.n greenRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("green"),
				60, 60);
		colorButtons[2] = new SpriteButton(greenRegion, game);
		com.badlogic.gdx.graphics.g2d.n yellowRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("yellow"),
				60, 60);
		colorButtons[3] = new SpriteButton(yellowRegion, game);
		com.badlogic.gdx.graphics.g2d.n wideNextRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("nextbutton"),
				130, 60);
		// Both entries come from the same "nextbutton" atlas image at 130 by 60, but each has its
		// own region and button object.
		nextButtons[0] = new SpriteButton(wideNextRegion, game);
		com.badlogic.gdx.graphics.g2d.n secondWideNextRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("nextbutton"),
				130, 60);
		nextButtons[1] = new SpriteButton(secondWideNextRegion, game);
		// closeButtons[0] is filled only when Assets.showCloseButton is set. Otherwise it stays
		// null, so any use of it has to check for null first.
		if (Assets.showCloseButton) {
			com.badlogic.gdx.graphics.g2d.n closeRegion = new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("cross_i"),
					50, 50);
			closeButtons[0] = new SpriteButton(closeRegion, game);
		}
		boosterOneArea = new com.badlogic.gdx.math.k(241.0F, 80.0F, 60.0F, 60.0F);
		boosterTwoArea = new com.badlogic.gdx.math.k(307.0F, 82.0F, 51.0F, 51.0F);
		boosterThreeArea = new com.badlogic.gdx.math.k(372.0F, 78.0F, 56.0F, 56.0F);
		new com.badlogic.gdx.graphics.g2d.n(Assets.atlas.c("gamepage"), 0, 0, 480, 800);
		// Gravity points down the y axis at 3 units per second squared. The second argument lets
		// Box2D put resting bodies to sleep.
		physicsWorld = new World(new Vector2(0.0F, -3.0F), true);
		contactHandler = new ContactHandler();
		physicsWorld.a(contactHandler);
		new com.badlogic.gdx.physics.box2d.b_2();
		random = new Random();
		createGround();
		createBoard();
		// Spread the level markers evenly along the top of the screen.
		for (int index = 0; index < LevelMapScreen.levelMarkers.size(); index++) {
			LevelMarker marker = LevelMapScreen.levelMarkers.get(index);
			// Integer arithmetic: 240 is divided by the marker count plus one before the multiply,
			// and the result is then shifted left by 40. With 3 markers the step is 240 / 4 = 60,
			// giving x = 20, 80 and 140. With 6 markers, 240 / 7 truncates to 34, giving x = -6,
			// 28, 62 and so on. Small values can go negative. An empty list skips the loop.
			marker.x = 240 / (LevelMapScreen.levelMarkers.size() + 1) * (index + 1) - 15 - 25;
			// Every marker gets the same height, so they form a single row.
			LevelMapScreen.levelMarkers.get(index).y = 755.0F;
		}
		camera = new com.badlogic.gdx.u.j();
		camera.a(false, 4.8F, 8.0F);
		addSprite(60.0F, 900.0F, 60.0F, 210.0F, 1.5F);
	}
}
