package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.solberel.fruitcandyblast.c.ContactHandler;
import java.util.ArrayList;
import java.util.Random;

public class BallBoard extends BaseScreen {
	public static ArrayList<BallSprite> balls;
	public static ArrayList<BallSprite> selectedBalls;
	public static ArrayList<SmallBodySprite> iceSquares;
	public static boolean autoShuffle;
	public static boolean finished;
	public static Array<ParticleFx> cellEffects = new Array<ParticleFx>();
	/**
	 * Holds the target of the most recent launch.
	 */
	public static int lastTargetIndex;
	private ParticleEffect particleEffect;
	com.badlogic.gdx.u.i renderer;
	ShaderProgram shader;
	Body ballBody;
	private int launchTick;
	public Sprite panelSprite;
	public Sprite frameSprite;
	public Sprite launchSprite;
	private Sprite flashSprite;
	public Sprite tileSprite;
	private Sprite sparkSprite;
	private FixtureDef loaderFixtureDef;
	public Sprite shadowSprite;
	public Sprite overlaySprite;
	private boolean isAnimating;
	public Sprite highlightSprite;
	ArrayList<com.badlogic.gdx.math.a_2> points;
	private int ballCount;
	private Array<BodyGroup> effectsPool;
	private boolean launchStarted;
	private int targetIndex;
	private boolean cascadeActive;
	private boolean launchEnabled;
	private boolean launchPending;
	private boolean chainEnabled;
	private boolean ballsCleared;
	private boolean fired;
	private int ballSpawnsLeft;
	private boolean canDrop;
	private boolean isReady;
	private boolean animating;
	private boolean animationLocked;
	private float effectX;
	private float effectY;
	/**
	 * cellWidth holds the selection colour (1 red, 2 blue, 3 green, 4 yellow) and cellHeight the
	 * special type (1 to 3); 0 in both means no pending special.
	 */
	private int cellWidth;
	private int cellHeight;
	private boolean isCellSelected;
	private c.a.h boardState;
	private ArrayList<DualSprite> iceBlocks;
	private ArrayList<BodyMeshRenderer> jellyBlocks;
	private ArrayList<BallMotion> queuedMotions;
	private ArrayList<BallMotion> ballMotions;
	private ArrayList<BodySprite2> scoreEventList;
	private ArrayList<FadingSprite> cages;
	public Sprite blueBombSprite;
	public Sprite greenBombSprite;
	public Sprite redBombSprite;
	public Sprite blueStripedSprite;
	public Sprite greenStripedSprite;
	public Sprite redStripedSprite;
	public Sprite blueRamboSprite;
	public Sprite greenRamboSprite;
	public Sprite redRamboSprite;
	public Sprite bonusSprite;
	public Sprite yellowRamboSprite;
	public Sprite yellowStripedSprite;
	public Sprite yellowBombSprite;
	public Sprite markerSprite;
	private BoardHelper boardHelper;
	private World physicsWorld;
	private ContactHandler contactHandler;
	private Random rand;
	private com.badlogic.gdx.u.j camera;

	private void createMeshes() {
		// Clearing first lets this run again without stacking meshes from earlier calls.
		jellyBlocks.clear();

		if (chainEnabled) {
			// one mesh per stored pool entry
			for (int idx = 0; idx < effectsPool.b; idx++) {
				// The renderer field ends up holding only the last mesh created; each mesh is kept
				// by its BodyMeshRenderer.
				renderer = new com.badlogic.gdx.u.i(true, 6, 0, new com.badlogic.gdx.u.q(1, 3, "a_position"),
						new com.badlogic.gdx.u.q(16, 2, "a_texCoord0"));

				jellyBlocks.add(new BodyMeshRenderer(renderer, effectsPool.get(idx).bodies, effectsPool.get(idx).shader));
			}
		} else {
			// Build 10 strips, one per row
			for (int row = 0; row < 10; row++) {
				renderer = new com.badlogic.gdx.u.i(true, 6, 0, new com.badlogic.gdx.u.q(1, 3, "a_position"),
						new com.badlogic.gdx.u.q(16, 2, "a_texCoord0"));

				jellyBlocks.add(new BodyMeshRenderer(
						renderer,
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
		// cellHeight unchanged, as does 4 without a selected cell.
		switch (ballCount) {

		case 4:
			if (isCellSelected) { cellHeight = 1; isCellSelected = false; }
			break;

		case 7:
		case 8:
			cellHeight = 2;
			break;

		default:
			if (ballCount < 9) {
				return;
			}
			cellHeight = 3;
			break;
		}
	}

	private void spawnBallEffect() {
		// the colour (cellWidth) and the special type (cellHeight) pick the sprite,
		// the particle effect and the body name of the special ball

		float sx, sy;        // effect spawn coordinates
		Sprite targetSprite; // overlay texture for the newly spawned ball
		String bodyName;
		int effectSize;      // 1 bomb, 2 striped, 3 rambo
		ParticleEffect effect;

		// cellWidth must be 1 to 4 and cellHeight 1 to 3. Any other pair returns before addBird,
		// so cellWidth and cellHeight keep their values.
		switch (cellWidth) {

		case 1: { // RED
			// effectSize does not follow cellHeight: height 3 gives size 3, 2 gives 1 and 1 gives
			// 2.
			switch (cellHeight) {
			case 3: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/rambo.p"), Gdx.files.b("particles/"));
				particleEffect.q();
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
				particleEffect.load(Gdx.files.b("particles/bombAni.p"), Gdx.files.b("particles/"));
				particleEffect.q();
				sx           = effectX / 100.0f;
				sy           = effectY / 100.0f;
				targetSprite = redBombSprite;
				effect       = particleEffect;
				effectSize   = 1;
			}
			break;
			case 1: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/horiVerAnim.p"), Gdx.files.b("particles/"));
				particleEffect.q();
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
			switch (cellHeight) {
			case 3: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/rambo.p"), Gdx.files.b("particles/"));
				particleEffect.q();
				sx           = effectX / 100.0f;
				sy           = effectY / 100.0f;
				targetSprite = blueRamboSprite;
				effect       = particleEffect;
				effectSize   = 3;
			}
			break;
			case 2: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/bombAni.p"), Gdx.files.b("particles/"));
				particleEffect.q();
				sx           = effectX / 100.0f;
				sy           = effectY / 100.0f;
				targetSprite = blueBombSprite;
				effect       = particleEffect;
				effectSize   = 1;
			}
			break;
			case 1: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/horiVerAnim.p"), Gdx.files.b("particles/"));
				particleEffect.q();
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
			switch (cellHeight) {
			case 3: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/rambo.p"), Gdx.files.b("particles/"));
				particleEffect.q();
				sx           = effectX / 100.0f;
				sy           = effectY / 100.0f;
				targetSprite = greenRamboSprite;
				effect       = particleEffect;
				effectSize   = 3;
			}
			break;
			case 2: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/bombAni.p"), Gdx.files.b("particles/"));
				particleEffect.q();
				sx           = effectX / 100.0f;
				sy           = effectY / 100.0f;
				targetSprite = greenBombSprite;
				effect       = particleEffect;
				effectSize   = 1;
			}
			break;
			case 1: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/horiVerAnim.p"), Gdx.files.b("particles/"));
				particleEffect.q();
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
			switch (cellHeight) {
			case 3: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/rambo.p"), Gdx.files.b("particles/"));
				particleEffect.q();
				sx           = effectX / 100.0f;
				sy           = effectY / 100.0f;
				targetSprite = yellowRamboSprite;
				effect       = particleEffect;
				effectSize   = 3;
			}
			break;
			case 2: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/bombAni.p"), Gdx.files.b("particles/"));
				particleEffect.q();
				sx           = effectX / 100.0f;
				sy           = effectY / 100.0f;
				targetSprite = yellowBombSprite;
				effect       = particleEffect;
				effectSize   = 1;
			}
			break;
			case 1: {
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.b("particles/horiVerAnim.p"), Gdx.files.b("particles/"));
				particleEffect.q();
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
		cellHeight = 0;
		cellWidth  = 0;
	}

	// Reads the colour of the current selection from the first selected ball's user data
	private void readSelectionColor() {
		// selectedBalls must not be empty, since get(0) throws otherwise. If the first ball's name
		// matches none of the four colours, the method returns before ballCount or cellWidth is
		// touched.
		int color;
		if (selectedBalls.get(0).body.f().toString() == "redBall") {
			ballCount = selectedBalls.size();
			color = 1;
		} else if (selectedBalls.get(0).body.f().toString() == "blueBall") {
			ballCount = selectedBalls.size();
			color = 2;
		} else if (selectedBalls.get(0).body.f().toString() == "greenBall") {
			ballCount = selectedBalls.size();
			color = 3;
		} else {
			if (selectedBalls.get(0).body.f().toString() != "yellowBall") {
				return;
			}
			ballCount = selectedBalls.size();
			color = 4;
		}
		cellWidth = color;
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
			targetIndex = rand.nextInt(30);
			// The first launch starts from the fixed point (240, 100); later ones start from the
			// first ball still marked launchReady, which is then consumed. If no ball is ready,
			// nothing is added, but the tick and pending flag are still reset.
			if (launchStarted) {
				for (int idx = 0; idx < balls.size(); idx++) {
					if (balls.get(idx).launchReady) {
						// Physics positions are multiplied by 100 to get screen coordinates, then
						// offset by launchSprite.n() / 2 and h() / 3 so the sprite is placed
						// relative to the ball centre.
						cellEffects.add(new ParticleFx(balls.get(idx).body.e().a * 100.0f - launchSprite.n() / 2.0f,
								balls.get(idx).body.e().b * 100.0f - launchSprite.h() / 3.0f, 0.7f, launchSprite,
								balls.get(targetIndex).body.e().a * 100.0f - launchSprite.n() / 2.0f,
								balls.get(targetIndex).body.e().b * 100.0f - launchSprite.h() / 3.0f));
						balls.get(idx).launchReady = false;
						break;
					}
				}
			} else {
				cellEffects.add(new ParticleFx(240.0f, 100.0f, 0.7f, launchSprite,
						balls.get(targetIndex).body.e().a * 100.0f - launchSprite.n() / 2.0f,
						balls.get(targetIndex).body.e().b * 100.0f - launchSprite.h() / 3.0f));
				launchStarted = true;
			}
			lastTargetIndex = targetIndex;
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
				while (true) {
					if (isReady && !isAnimating && ballMotions.size() == 0 && !animationLocked && !cascadeActive && !animating && !autoShuffle && !finished) {
						tryAutoShuffle();
					}
					// When the level is done and balls may drop, two more ball spawns are granted.
					if (isLevelDone() && canDrop && balls.size() >= 0 && !cascadeActive && !animating && !autoShuffle && !finished) {
						ballSpawnsLeft = 2;
					}
					if (canDrop && !ballsCleared && !cascadeActive && !animating && !autoShuffle) {
						boolean finishedNow = finished;
					}
					// tickCandyTimers runs once per fired event because the flag is cleared right
					// after.
					if (balls.size() >= 0 && fired && !cascadeActive && !animating && !autoShuffle && !finished) {
						tickCandyTimers();
						fired = false;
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

		bodyDef.b.a(x, y);
		bodyDef.a = BodyType.DynamicBody;
		Body body = physicsWorld.createBody(bodyDef);
		PolygonShape squareShape = new PolygonShape();
		// setAsBox takes half extents, so this square is 0.5 units, or 50 pixels, on a side.
		squareShape.setAsBox(0.25f, 0.25f);
		fixDef.b = 0.01f;
		fixDef.d = 0.1f;
		fixDef.c = 0.0f;
		fixDef.a = squareShape;

		body.createFixture(fixDef).setUserData("iceSqure");
		massData = body.d();

		massData.a = 0.001f;//Only this mass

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
		bodyDef.b.a(x / 100f, y / 100f);

		bodyDef.a = BodyType.StaticBody;
		bodyDef.c = angle;

		Body bodyYo = physicsWorld.createBody(bodyDef);
		boxShape = new PolygonShape();

		boxShape.setAsBox(width / 100, height / 100);
		fixtureDef.b = 0.0f;
		fixtureDef.a = boxShape;
		bodyYo.createFixture(fixtureDef).setUserData("base");
	}

	private void createFlash(float x, float y, float minX, float minY, float strength, float time) {

		flashSprite = new Sprite();

		flashSprite.f(x);
		flashSprite.g(y);

		c.a.d_2 consta = c.a.d_2.b(flashSprite, 3, strength);

		consta.a(minX, minY);

		consta.a(c.a.k.a_2.b);

		consta.a(time);

		consta.a(boardState);
	}

	private void createSparkEffect(float x, float y, float minX, float minY, float strength, float time, float size) {

		sparkSprite = new Sprite();

		boardState = new c.a.h();

		sparkSprite.f(x);
		sparkSprite.g(y);

		c.a.d_2 constam = c.a.d_2.b(sparkSprite, 3, time);

		constam.a(minX, minY);

		constam.a(c.a.k.a_2.d);

		constam.a(strength);
		constam.a(1, size);
		constam.a(boardState);
	}

	private void addLoadedObject(float x, float y, float size, String path, String name, float angle, Sprite sprite1) {

		LevelLoader loader = new LevelLoader(Gdx.files.b(path));
		BodyDef bodyDef = new BodyDef();
		// Position and the loader scale are given in pixels and divided by 100, the same scale
		// used for the other bodies.
		bodyDef.b.a(x / 100f, y / 100f);
		bodyDef.a = BodyType.StaticBody;
		bodyDef.c = angle;
		loaderFixtureDef = new FixtureDef();
		FixtureDef fixtureDef = loaderFixtureDef;
		fixtureDef.d = 0.0f;
		fixtureDef.c = 0.0f;
		ballBody = physicsWorld.createBody(bodyDef);

		loader.attachFixture(ballBody, name, loaderFixtureDef, size / 100f);
		scoreEventList.add(new BodySprite2(ballBody, sprite1));
	}

	private void addFixedIce(float x, float y, Sprite sprite1, Sprite sprite2) {

		BodyDef bodyDef = new BodyDef();
		FixtureDef fixDef = new FixtureDef();
		MassData massData = new MassData();
		PolygonShape iceShape = new PolygonShape();

		// Unlike createBase and addLoadedObject, x and y are used as physics units here without
		// division by 100.
		bodyDef.b.a(x, y);

		bodyDef.a = BodyType.StaticBody;
		Body body = physicsWorld.createBody(bodyDef);
		body.setUserData("iceWithoutBird");

		iceShape.setAsBox(0.3f, 0.3f);

		fixDef.b = 0.0f;
		fixDef.d = 0.1f;
		fixDef.c = 0.2f;
		fixDef.a = iceShape;

		body.createFixture(fixDef);
		massData = body.d();

		massData.a = 0.001f;//Only this mass

		body.setMassData(massData);
		iceBlocks.add(new DualSprite(body, sprite1, sprite2, 1));

	}

	private void addBird(float x, float y, Sprite targetSprite, String bodyName, ParticleEffect effect, int effectSize) {
		BodyDef bodyDef = new BodyDef();
		FixtureDef fixDef = new FixtureDef();
		CircleShape ballShape;
		ballShape = new CircleShape();

		MassData massData = new MassData();

		bodyDef.b.a(x, y);

		bodyDef.a = BodyType.DynamicBody;
		Body body = physicsWorld.createBody(bodyDef);
		body.setUserData(bodyName);

		ballShape = new CircleShape();
		// A radius of 0.28 gives a ball 56 pixels across at the 100-pixel scale.
		ballShape.setRadius(0.28f);

		fixDef.b = 0.0f;
		fixDef.d = 0.1f;
		fixDef.c = 0.2f;
		fixDef.a = ballShape;
		body.createFixture(fixDef);
		massData = body.d();

		// Box2D recomputes mass from the fixture density in createFixture, so the fixed mass is
		// read back and overwritten only after the fixture exists; moving this above createFixture
		// would lose the override.
		massData.a = 0.001f;//Only this mass

		body.setMassData(massData);
		balls.add(new BallSprite(body, targetSprite, effect, effectSize));
		// Zeroing the selection state here means the next match is counted from scratch.
		cellHeight = 0;
		cellWidth = 0;
		ballCount = 0;
	}

	private void addCircleBody(float x, float y, BodyType bodyType, String bodyName, Sprite sprite1) {
		BodyDef bodyDef = new BodyDef();
		FixtureDef fixDef = new FixtureDef();
		CircleShape ballShape;
		ballShape = new CircleShape();

		bodyDef.b.a(x, y);

		bodyDef.a = bodyType;
		Body body = physicsWorld.createBody(bodyDef);
		body.setUserData(bodyName);
		ballShape.setRadius(0.28f);

		fixDef.b = 0.0f;
		fixDef.d = 0.5f;
		fixDef.c = 0.2f;
		fixDef.a = ballShape;
		body.createFixture(fixDef);

		cages.add(new FadingSprite(body, sprite1));
	}

	private void addPolygonBody(float x, float y, BodyType bodyType, String bodyName, Sprite sprite0, Sprite sprite1) {
		BodyDef bodyDef = new BodyDef();
		FixtureDef fixDef = new FixtureDef();
		MassData massData = new MassData();
		PolygonShape blockShape = new PolygonShape();

		bodyDef.b.a(x, y);
		bodyDef.a = bodyType;
		Body body = physicsWorld.createBody(bodyDef);
		body.setUserData(bodyName);
		// Half extents of 0.3 give a 0.6-unit block, 60 pixels on a side.
		blockShape.setAsBox(0.3f, 0.3f);

		fixDef.b = 0.0f;
		fixDef.d = 0.1f;
		fixDef.c = 0.2f;
		fixDef.a = blockShape;

		body.createFixture(fixDef);
		massData = body.d();
		massData.a = 0.001f;//Only this mass

		body.setMassData(massData);
		iceBlocks.add(new DualSprite(body, sprite0, sprite1));

	}

}
