package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.ui.Button;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Gameplay screen: steps the physics world, draws the board, per-level obstacles, HUD and booster
 * bar, and the pause dialog. The static lists and flags belong to the class rather than to one
 * screen instance, so they keep their contents between instances.
 */
public class BallBoard extends BaseScreen {
	public static ArrayList<BallSprite> ballList;
	public static ArrayList<BodySprite> targetList;
	public static ArrayList<BodyImage> bodyImages;
	public static ArrayList<BodyRenderer> bubbleList;
	public static ArrayList<com.badlogic.gdx.graphics.g2d.f> pendingSprites;
	public static ArrayList<ParticleFxList> particleList;
	public static ArrayList<SmallBodySprite> iceSquares;
	public static boolean gameFlag;
	public static boolean autoShuffle;
	public static boolean bonusOneDone;
	public static boolean blueBallLockedFlag;
	public static boolean bonusThreeDone2;
	public static boolean bonusFourDone;
	public static boolean finished;
	public static boolean ballsAnimating;
	public static com.badlogic.gdx.graphics.g2d.n[] bombFrames;
	public static com.badlogic.gdx.graphics.g2d.n[] numberBlackFrames;
	private static com.badlogic.gdx.graphics.g2d.g effectPool;
	public static com.badlogic.gdx.utils.a_2<ParticleFx> particleEffects = new com.badlogic.gdx.utils.a_2<>();
	private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> iceEffects;
	private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> activeAnimations;
	private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> ballEffects;
	private int failTimer;
	public com.badlogic.gdx.graphics.g2d.k glowSprite;
	public com.badlogic.gdx.graphics.g2d.k hingeSprite;
	private float elapsedTime;
	com.badlogic.gdx.graphics.glutils.n shader;
	private boolean isSlowMotion;
	private int movesLeft;
	private int bonusValue;
	private int swapIndex;
	public com.badlogic.gdx.graphics.g2d.k axleSprite;
	private com.badlogic.gdx.graphics.g2d.k dialogAnchor;
	private boolean isHintVisible;
	public com.badlogic.gdx.graphics.g2d.k iceCrackSprite;
	public com.badlogic.gdx.graphics.g2d.k blockSprite;
	private int hudAngle;
	int frameCounter;
	public com.badlogic.gdx.graphics.g2d.k bottomRegion;
	public com.badlogic.gdx.graphics.g2d.k boardBackground;
	private FlyingIcon arrowEffect;
	private boolean isSpawnBlocked;
	public com.badlogic.gdx.graphics.g2d.k wheelBaseSprite;
	public com.badlogic.gdx.graphics.g2d.k wheelSprite;
	public com.badlogic.gdx.graphics.g2d.k hintRegion;
	private boolean isRefilling;
	private Body bottomBody;
	public com.badlogic.gdx.graphics.g2d.k candyRegion;
	private Body leftWallBody;
	public com.badlogic.gdx.graphics.g2d.k progressRegion;
	public com.badlogic.gdx.graphics.g2d.k pivotSprite;
	public com.badlogic.gdx.graphics.g2d.k blueTexture;
	private com.badlogic.gdx.u.m jellyRenderer;
	public com.badlogic.gdx.graphics.g2d.k fishSprite;
	public com.badlogic.gdx.graphics.g2d.k boardFrame;
	ArrayList<com.badlogic.gdx.math.a_2> points;
	private Body[][] bodyGrid;
	com.badlogic.gdx.graphics.g2d.l batch2;
	private boolean isSpawnPending;
	private int dropCount;
	private int flyingCoinCount;
	private boolean isReshuffling;
	private boolean boardLocked;
	private boolean isDebugDraw;
	private boolean ballSwapPending;
	private boolean cascadeActive;
	private boolean movesConverted;
	private boolean isJellyLevel;
	private boolean isBonusRound;
	private float glowRadius;
	private boolean isVibrating;
	private boolean ballsCleared;
	private int freezeTimer;
	private boolean isBoosterArmed;
	private boolean coinsPulse;
	private boolean movesPulse;
	private boolean isComboReady;
	private boolean pauseShown;
	private boolean paused;
	com.badlogic.gdx.graphics.g2d.k gamePageRegion;
	private float offsetX;
	private float offsetZ;
	private boolean isAlphaBlended;
	private boolean reverseSwing;
	private boolean finishing;
	private Button[] buttonsMain;
	private Button[] rowButtons;
	private Button[] coinLabels;
	private boolean animating;
	private boolean animationLocked;
	private int movesLeft2;
	private int counter;
	private c.a.h boardState;
	private ArrayList<FrozenBlock> iceBlocks;
	private ArrayList<JellyBlock> jellyBlocks;
	private ArrayList<FrozenBlock> frozenBlocks;
	private ArrayList<FlyingIcon> flyingCoins;
	private ArrayList<FlyingIcon> bonusEffects;
	private ArrayList<FlyingIcon> dropList;
	private ArrayList<BallSprite> boardCandies;
	private ArrayList<BodyRenderer> fallingCandies;
	private ArrayList<BodySprite2> scoreEventList;
	private ArrayList<SparkSprite> sparkList;
	public com.badlogic.gdx.graphics.g2d.k redBallTexture;
	public com.badlogic.gdx.graphics.g2d.k greenBallTexture;
	public com.badlogic.gdx.graphics.g2d.k greenTargetTexture;
	public com.badlogic.gdx.graphics.g2d.k backgroundTexture;
	public com.badlogic.gdx.graphics.g2d.k boosterThreeTexture;
	public com.badlogic.gdx.graphics.g2d.k iceSprite;
	public com.badlogic.gdx.graphics.g2d.k gridSprite;
	public com.badlogic.gdx.graphics.g2d.k booster1Sprite;
	public com.badlogic.gdx.graphics.g2d.k booster2Sprite;
	public com.badlogic.gdx.graphics.g2d.k booster3Sprite;
	public com.badlogic.gdx.graphics.g2d.k coinSprite;
	public com.badlogic.gdx.graphics.g2d.k booster1LockedSprite;
	private BoardState levelState;

	@Override
	public void render() {
		// 16384 is GL_COLOR_BUFFER_BIT. Blend factors 770 and 771 are GL_SRC_ALPHA and
		// GL_ONE_MINUS_SRC_ALPHA, which give standard alpha blending for everything drawn
		// afterwards.
		Gdx.gl20.glClear(16384);
		Gdx.gl20.c(3553);
		Gdx.gl20.c(3042);
		Gdx.gl.glBlendFunc(770, 771);
		int index;
		// stepWorld runs only in this branch, so the physics world does not advance while the
		// pause dialog is up.
		if (!paused) {
			stepWorld();
			batch2.a(hudCamera.f);
			batch2.b();
			gamePageRegion.b(0.0f, 0.0f);
			gamePageRegion.a(batch2, 1.0f);
			batch2.c();
			if (isSlowMotion) {
				elapsedTime += Gdx.graphics.b();
			}
			if (isVibrating) {
				glowRadius += Gdx.graphics.b();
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
				frameCounter = 0;
			}

			// After 450 frames, turn 20 distinct random balls into static bodies
			if (isSpawnBlocked) {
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
							ballList.get(pick).body
									.a(com.badlogic.gdx.physics.box2d.a_2.a_3.StaticBody);
							ballList.get(pick).frozen = true;
						}
					}
				}
			}

			spawnIceSquare();
			batch.b();
			batch.a(camera.f);
			if (boardBackground != null) {
				batch.a(boardBackground, 0.0f, 160.0f);
			}
			for (index = 0; index < ballList.size(); index++) {
				ballList.get(index).draw(ballList.get(index).body,
						ballList.get(index).sprite, ballList.get(index).innerSprite,
						ballList.get(index).state, batch);
			}

			for (index = 0; index < frozenBlocks.size(); index++) {
				frozenBlocks
						.get(index)
						.draw(frozenBlocks.get(index).body,
								frozenBlocks.get(index).body.e().a,
								frozenBlocks.get(index).body.e().a,
								frozenBlocks.get(index).sprite,
								frozenBlocks.get(index).strength, batch);
			}
			for (index = 0; index < iceSquares.size(); index++) {
				iceSquares.get(index).draw(
						iceSquares.get(index).body,
						iceSquares.get(index).body.e().a,
						iceSquares.get(index).body.e().a, iceSprite,
						iceCrackSprite, batch);
			}

			drawHud(batch);
			batch.a(topBarSprite, -18.0f, 732.0f, 510.0f, 100.0f);
			batch.a(movesPanelSprite, 282.0f, 740.0f, 70.0f, 50.0f);

			// The smaller digit size lasts one frame only, because movesPulse is cleared right
			// after. The coin counter pulses the same way.
			if (movesPulse) {
				drawScore(batch, bombFrames, movesLeft, 300.0f, 748.0f, 30, 30);
				movesPulse = false;
			} else {
				drawScore(batch, bombFrames, movesLeft, 300.0f, 748.0f, 35, 35);
			}

			for (int g5 = 0; g5 < HintRegionList.items.size(); g5++) {
				HintRegionList.items.get(g5).draw(batch);
			}
			for (int g5 = 0; g5 < iceBlocks.size(); g5++) {
				iceBlocks
						.get(g5)
						.draw(iceBlocks.get(g5).body,
								iceBlocks.get(g5).body.e().a,
								iceBlocks.get(g5).body.e().a,
								iceBlocks.get(g5).sprite,
								iceBlocks.get(g5).strength, batch);
			}
			for (int g5 = 0; g5 < targetList.size(); g5++) {
				targetList.get(g5).draw(targetList.get(g5).body, batch);
			}
			for (int g5 = 0; g5 < bodyImages.size(); g5++) {
				bodyImages.get(g5).draw(bodyImages.get(g5).body, batch);
			}
			for (int g2 = 0; g2 < bubbleList.size(); g2++) {
				bubbleList
						.get(g2)
						.draw(bubbleList.get(g2).body,
								bubbleList.get(g2).sprite,
								bubbleList.get(g2).overlay, batch);
			}

			// Sparkle particles
			if (sparkList.size() > 0) {
				for (int g2 = 0; g2 < sparkList.size(); g2++) {
					sparkList.get(g2).draw(sparkList.get(g2).x, sparkList.get(g2).y, batch);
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
				breakIceBlocks2();
				breakIceBlocks();
				breakCrates();
			}
			batch.c();

			if (HintRegionList.currentLevel == 13
					|| HintRegionList.currentLevel == 2
					|| HintRegionList.currentLevel == 19
					|| HintRegionList.currentLevel == 25 || HintRegionList.currentLevel == 31
					|| HintRegionList.currentLevel == 41 || HintRegionList.currentLevel == 67
					|| HintRegionList.currentLevel == 111 || HintRegionList.currentLevel == 124) {
				camera.f.a().a(100.0f, 100.0f, 1.0f);
				batch2.a(camera.f);

				batch2.b();
				for (int g5 = 0; g5 < jellyBlocks.size(); g5++) {
					jellyBlocks.get(g5).draw(bodyGrid, batch2, shader, jellyRenderer);
				}
				batch2.c();
			}

			if (isBonusRound) {
				camera.f.a().a(100.0f, 100.0f, 1.0f);
				batch2.a(camera.f);

				batch2.b();
				for (int g5 = 0; g5 < jellyBlocks.size(); g5++) {
					jellyBlocks.get(g5).draw(jellyBlocks.get(g5).bodies, batch2, shader, jellyBlocks.get(g5).renderer);
				}
				batch2.c();
			}

			if (!ballsAnimating) {
				checkStalemate();
			}

			batch.b();
			for (int g2 = 0; g2 < particleList.size(); g2++) {
				particleList.get(g2).draw(particleList, batch);
			}

			// Level-specific obstacles
			if (HintRegionList.currentLevel == 8 || HintRegionList.currentLevel == 63 || HintRegionList.currentLevel == 66 || HintRegionList.currentLevel == 74 || HintRegionList.currentLevel == 78 || HintRegionList.currentLevel == 79 || HintRegionList.currentLevel == 92 || HintRegionList.currentLevel == 87 || HintRegionList.currentLevel == 88 || HintRegionList.currentLevel == 96 || HintRegionList.currentLevel == 97 || HintRegionList.currentLevel == 108 || HintRegionList.currentLevel == 109 || HintRegionList.currentLevel == 110 || HintRegionList.currentLevel == 112 || HintRegionList.currentLevel == 116 || HintRegionList.currentLevel == 117 || HintRegionList.currentLevel == 118 || HintRegionList.currentLevel == 119 || HintRegionList.currentLevel == 122 || HintRegionList.currentLevel == 125 || HintRegionList.currentLevel == 127) {

				for (int i7 = 0; i7 < scoreEventList.size(); i7++) {
					scoreEventList.get(i7).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 26) {
				batch.a(blockSprite, 0.0f, 0.0f);
			}

			if (HintRegionList.currentLevel == 36 || HintRegionList.currentLevel == 80) {
				if (isHintVisible) {
					offsetX += 5;
					// offsetX only moves in steps of 5 here, so the float equality tests hit
					// exactly. 90 / 5 = 18 frames per quarter turn. Clearing isHintVisible at 90,
					// 180, 270 and 360 stops the wheel after one quarter turn per activation.
					if (offsetX == 90 || offsetX == 180 || offsetX == 270) {
						isHintVisible = false;
					}
					if (offsetX == 360) {
						offsetX = 0;
						isHintVisible = false;
					}
					// 0.017453292 is pi/180, which converts the degree counter to the radians the
					// body angle uses. 90 degrees gives about 1.5708.
					scoreEventList.get(0).body.a(scoreEventList.get(0).body.e(), offsetX * 0.017453292f);
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
					// Body coordinates are multiplied by 100 to get pixels, and half the sprite
					// size is subtracted so the sprite is centred on the body. A body at x = 2.4
					// with a 160-pixel-wide sprite is drawn from x = 160.
					batch.a(wheelSprite, scoreEventList.get(0).body.e().a * 100 - wheelBaseSprite.n() / 2, scoreEventList.get(0).body.e().b * 100 - wheelBaseSprite.h() / 2, 160.0f, 160.0f);
				}
			}

			if (HintRegionList.currentLevel == 14) {
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 48) {
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 54) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 47) {
				offsetX += 1;
				if (offsetX == 360) {
					offsetX = 0;
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).body.a(scoreEventList.get(g2).body.e(), offsetX * 0.017453292f);
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 30 || HintRegionList.currentLevel == 37) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 11) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}
			if (HintRegionList.currentLevel == 9 || HintRegionList.currentLevel ==
					123) {
				offsetX += 1;

				if (offsetX == 360) {
					offsetX = 0;
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).body.a(scoreEventList.get(g2).body.e(), offsetX * 0.017453292f);
					scoreEventList.get(g2).draw(batch);
				}

			}

			if (HintRegionList.currentLevel == 27) {
				offsetX += 1;

				if (offsetX == 360) {
					offsetX = 0;
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).body.a(scoreEventList.get(g2).body.e(), offsetX * 0.017453292f);
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 10) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 49) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}
			if (HintRegionList.currentLevel == 15) {
				if (isHintVisible) {
					offsetX += 5;
					if (offsetX == 90 || offsetX == 180 || offsetX == 270) {
						isHintVisible = false;
					}
					if (offsetX == 360) {
						offsetX = 0;
						isHintVisible = false;
					}
					scoreEventList.get(0).body.a(scoreEventList.get(0).body.e(), offsetX * 0.017453292f);
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
				batch.a(pivotSprite, scoreEventList.get(0).body.e().a * 100 - pivotSprite.n() / 2, scoreEventList.get(0).body.e().b * 100 - pivotSprite.h() / 2, 30.0f, 30.0f);
			}
			if (HintRegionList.currentLevel == 18) {
				if (isHintVisible) {
					offsetX += 5;
					if (offsetX == 90 || offsetX == 180 || offsetX == 270) {
						isHintVisible = false;
					}
					if (offsetX == 360) {
						offsetX = 0;
						isHintVisible = false;
					}
					scoreEventList.get(0).body.a(scoreEventList.get(0).body.e(), offsetX * 0.017453292f);
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
					batch.a(pivotSprite, scoreEventList.get(g2).body.e().a * 100 - pivotSprite.n() / 2, scoreEventList.get(g2).body.e().b * 100 - pivotSprite.h() / 2, 33.0f, 33.0f);

				}
			}
			if (HintRegionList.currentLevel == 38) {
				if (isHintVisible) {
					offsetX += 5;
					if (offsetX == 360) {
						offsetX = 0;
						isHintVisible = false;
					}
					scoreEventList.get(0).body.a(scoreEventList.get(0).body.e(), offsetX * 0.017453292f);
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
					batch.a(pivotSprite, scoreEventList.get(0).body.e().a * 100 - pivotSprite.n() / 2, scoreEventList.get(0).body.e().b * 100 - pivotSprite.h() / 2, 30.0f, 30.0f);
				}
			}

			if (HintRegionList.currentLevel == 16) {
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}
			if (HintRegionList.currentLevel == 55) {
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}
			if (HintRegionList.currentLevel == 12) {
				offsetX += 1;
				if (offsetX == 360) {
					offsetX = 0;
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(0).draw(batch);
					scoreEventList.get(1).body.a(scoreEventList.get(1).body.e(), offsetX * 0.017453292f);
					scoreEventList.get(1).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 29) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 59) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}

			if (HintRegionList.currentLevel == 28) {
				offsetX += 1;
				if (offsetX == 360) {
					offsetX = 0;
				}
				scoreEventList.get(0).draw(batch);
				scoreEventList.get(1).body.a(scoreEventList.get(1).body.e(), offsetX * 0.017453292f);
				// Bodies 1 and 2 turn at the same rate in opposite directions. This level needs at
				// least three entries in scoreEventList.
				scoreEventList.get(2).body.a(scoreEventList.get(2).body.e(), -offsetX * 0.017453292f);
				scoreEventList.get(1).draw(batch);
				scoreEventList.get(2).draw(batch);
			}

			if (HintRegionList.currentLevel == 17) {

				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
			}
			if (HintRegionList.currentLevel == 39) {
				if (isHintVisible) {
					offsetX += 5;
					// This wheel stops every third of a turn: at 120, 240 and 360 degrees.
					if (offsetX == 120 || offsetX == 240) {
						isHintVisible = false;
					}
					if (offsetX == 360) {
						offsetX = 0;
						isHintVisible = false;
					}
					scoreEventList.get(1).body.a(scoreEventList.get(1).body.e(), offsetX * 0.017453292f);
				}
				for (int g2 = 0; g2 < scoreEventList.size(); g2++) {
					scoreEventList.get(g2).draw(batch);
				}
				batch.a(hingeSprite, scoreEventList.get(1).body.e().a * 100 - hingeSprite.n() / 2, scoreEventList.get(1).body.e().b * 100 - hingeSprite.h() / 2, 30.0f, 30.0f);
			}

			// Swinging obstacles: slide back and forth between the limits
			if (HintRegionList.currentLevel == 40 || HintRegionList.currentLevel == 121) {
				if (isHintVisible) {
					if (isAlphaBlended) {
						// The 0.2 steps are not exact in float, so the limits use >= and <= rather
						// than ==. Each sweep ends at +9 or -9, and offsetX then resets to 0 with
						// the direction flipped. isHintVisible is cleared at every limit, so each
						// activation moves the pair through one sweep.
						offsetX += 0.2;
						if (offsetX >= 9) {
							offsetX = 0;
							isAlphaBlended = false;
							reverseSwing = true;
							isHintVisible = false;
						}
					}
					if (reverseSwing) {
						offsetX -= 0.2;
						if (offsetX <= -9) {
							offsetX = 0;
							reverseSwing = false;
							isAlphaBlended = true;
							isHintVisible = false;
						}
					}
					// offsetX / 100 turns the offset into body units. An offset of 9 is 0.09
					// units, which is 9 pixels at the 100-pixels-per-unit scale used for drawing.
					// The -1 factor moves the two bodies in opposite directions.
					scoreEventList.get(0).body.a(scoreEventList.get(0).body.e().a, scoreEventList.get(0).body.e().b + offsetX / 100 * -1, scoreEventList.get(0).body.a() * 0.017453292f);
					scoreEventList.get(1).body.a(scoreEventList.get(1).body.e().a, scoreEventList.get(1).body.e().b + offsetX / 100, scoreEventList.get(1).body.a() * 0.017453292f);
				}
				scoreEventList.get(0).draw(batch);
				scoreEventList.get(1).draw(batch);
			}

			if (HintRegionList.currentLevel == 60 || HintRegionList.currentLevel == 129) {
				if (isHintVisible) {
					if (isAlphaBlended) {
						offsetX += 0.2;
						offsetZ += 5;
						if (offsetX >= 9) {
							offsetX = 0;
							isAlphaBlended = false;
							reverseSwing = true;
							isHintVisible = false;
						}
					}
					if (reverseSwing) {
						offsetX -= 0.2;
						offsetZ -= 5;
						if (offsetX <= -9) {
							offsetX = 0;
							reverseSwing = false;
							isAlphaBlended = true;
							isHintVisible = false;
						}
					}
					scoreEventList.get(0).body.a(scoreEventList.get(0).body.e().a + offsetX / 100 * -1, scoreEventList.get(0).body.e().b, scoreEventList.get(0).body.a() * 0.017453292f);
					scoreEventList.get(1).body.a(scoreEventList.get(1).body.e().a + offsetX / 100, scoreEventList.get(1).body.e().b, scoreEventList.get(1).body.a() * 0.017453292f);
					// offsetZ moves by 5 degrees per 0.2 of slide, so a full sweep to 9 turns the
					// rotors 225 degrees. Bodies 2 and 3 rotate in opposite directions. Levels 60
					// and 129 need four entries.
					scoreEventList.get(2).body.a(scoreEventList.get(2).body.e(), offsetZ * -1 * 0.017453292f);
					scoreEventList.get(3).body.a(scoreEventList.get(3).body.e(), offsetZ * 0.017453292f);
				}
				scoreEventList.get(0).draw(batch);
				scoreEventList.get(1).draw(batch);
				scoreEventList.get(2).draw(batch);
				scoreEventList.get(3).draw(batch);
			}

			if (HintRegionList.currentLevel == 68) {
				offsetZ -= 2;
				if (offsetZ >= 360) {
					offsetZ = 0;
				}
				scoreEventList.get(1).body.a(scoreEventList.get(1).body.e(), offsetZ * -1 * 0.017453292f);
				scoreEventList.get(2).body.a(scoreEventList.get(2).body.e(), offsetZ * 0.017453292f);
				scoreEventList.get(0).draw(batch);
				scoreEventList.get(1).draw(batch);
				scoreEventList.get(2).draw(batch);
			}

			if (HintRegionList.currentLevel == 120) {
				if (isHintVisible) {
					if (isAlphaBlended) {
						offsetX += 0.2;
						if (offsetX >= 6) {
							offsetX = 0;
							isAlphaBlended = false;
							reverseSwing = true;
							isHintVisible = false;
						}
					}
					if (reverseSwing) {
						offsetX -= 0.2;
						if (offsetX <= -6) {
							offsetX = 0;
							reverseSwing = false;
							isAlphaBlended = true;
							isHintVisible = false;
						}
					}
					scoreEventList.get(0).body.a(scoreEventList.get(0).body.e().a, scoreEventList.get(0).body.e().b + offsetX / 100 * -1, scoreEventList.get(0).body.a() * 0.017453292f);
					scoreEventList.get(1).body.a(scoreEventList.get(1).body.e().a + offsetX * -1 / 100, scoreEventList.get(1).body.e().b, scoreEventList.get(1).body.a() * 0.017453292f);
					scoreEventList.get(2).body.a(scoreEventList.get(2).body.e().a + offsetX / 100, scoreEventList.get(2).body.e().b, scoreEventList.get(2).body.a() * 0.017453292f);
				}
				scoreEventList.get(0).draw(batch);
				scoreEventList.get(1).draw(batch);
				scoreEventList.get(2).draw(batch);
			}

			if (HintRegionList.currentLevel == 126) {
				offsetZ -= 10;
				if (offsetZ >= 360) {
					offsetZ = 0;
				}
				if (isHintVisible) {
					if (isAlphaBlended) {
						offsetX += 0.2;
						if (offsetX >= 5) {
							offsetX = 0;
							isAlphaBlended = false;
							reverseSwing = true;
							isHintVisible = false;
						}
					}
					if (reverseSwing) {
						offsetX -= 0.2;
						if (offsetX <= -5) {
							offsetX = 0;
							reverseSwing = false;
							isAlphaBlended = true;
							isHintVisible = false;
						}
					}
					// The y offset is 1.8 times the x offset, so the two bodies slide diagonally
					// in mirrored directions while turning opposite ways.
					scoreEventList.get(1).body.a(scoreEventList.get(1).body.e().a + offsetX / 100, scoreEventList.get(1).body.e().b + offsetX * 1.8f / 100, offsetZ * -1 * 0.017453292f);
					scoreEventList.get(2).body.a(scoreEventList.get(2).body.e().a + offsetX * -1 / 100, scoreEventList.get(2).body.e().b + offsetX * 1.8f / 100, offsetZ * 0.017453292f);
				}
				scoreEventList.get(0).draw(batch);
				scoreEventList.get(1).draw(batch);
				scoreEventList.get(2).draw(batch);
				scoreEventList.get(3).draw(batch);
			}

			if (HintRegionList.currentLevel == 128) {
				offsetX += 1;
				if (offsetX == 360) {
					offsetX = 0;
				}
				scoreEventList.get(1).body.a(scoreEventList.get(1).body.e(), offsetX * 0.017453292f);
				scoreEventList.get(0).draw(batch);
				scoreEventList.get(1).draw(batch);
				scoreEventList.get(2).draw(batch);
				batch.a(axleSprite, scoreEventList.get(1).body.e().a * 100 - axleSprite.n() / 2, scoreEventList.get(1).body.e().b * 100 - axleSprite.h() / 2, 44.0f, 44.0f);
			}

			// The board frame is not drawn on the listed levels.
			if (HintRegionList.currentLevel != 15 && HintRegionList.currentLevel != 18
					&& HintRegionList.currentLevel != 38 && HintRegionList.currentLevel != 14 && HintRegionList.currentLevel != 36 &&
					HintRegionList.currentLevel != 16 && HintRegionList.currentLevel != 17 && HintRegionList.currentLevel != 39 && HintRegionList.currentLevel != 37 &&
					HintRegionList.currentLevel != 74 && HintRegionList.currentLevel != 92 &&
					HintRegionList.currentLevel != 87 && HintRegionList.currentLevel != 88 &&
					HintRegionList.currentLevel != 110 &&
					HintRegionList.currentLevel != 118 &&
					HintRegionList.currentLevel != 119 &&
					HintRegionList.currentLevel != 122 &&
					HintRegionList.currentLevel != 126 &&
					HintRegionList.currentLevel != 127 && HintRegionList.currentLevel != 128) {
				batch.a(boardFrame, 0.0f, 0.0f);
			}

			if (isBoosterArmed) {
				// At 2 degrees per frame the booster icon completes a turn in 180 frames before
				// the angle wraps to 0.
				hudAngle += 2;
				batch.a(actionButton,
						38.0f,
						50.0f,
						50.0f, 50.0f, 100.0f, 100.0f, 1.0f, 1.0f, hudAngle, true);
				if (hudAngle == 360) {
					hudAngle = 0;
				}
			}

			batch.a(coinSprite, 70.0f, 90.0f, 35.0f, 35.0f);
			// Booster slots: available or locked depending on the coins
			if (SaveData.coins >= 30) {
				batch.a(booster1Sprite, 233.0f, 80.0f, 60.0f, 60.0f);
				batch.a(booster2Sprite, 300.0f, 79.0f, 60.0f, 60.0f);
				batch.a(booster3Sprite, 367.0f, 85.0f, 55.0f, 55.0f);
			} else if (SaveData.coins < 30 && SaveData.coins >= 20) {
				batch.a(booster1LockedSprite, 233.0f, 80.0f, 60.0f, 60.0f);
				batch.a(booster2Sprite, 300.0f, 79.0f, 60.0f, 60.0f);
				batch.a(booster3Sprite, 367.0f, 85.0f, 55.0f, 55.0f);
			} else if (SaveData.coins < 20 && SaveData.coins >= 10) {
				batch.a(booster1LockedSprite, 233.0f, 80.0f, 60.0f, 60.0f);
				batch.a(booster2Sprite, 300.0f, 79.0f, 60.0f, 60.0f);
				batch.a(booster3LockedSprite, 367.0f, 85.0f, 55.0f, 55.0f);
			} else if (SaveData.coins < 10) {
				batch.a(booster1LockedSprite, 233.0f, 80.0f, 60.0f, 60.0f);
				batch.a(booster2LockedSprite, 300.0f, 79.0f, 60.0f, 60.0f);
				batch.a(booster3LockedSprite, 367.0f, 85.0f, 55.0f, 55.0f);
			}

			if (coinsPulse) {
				drawScore(batch, bombFrames, SaveData.coins, 140.0f, 97.0f, 23, 23);
				coinsPulse = false;
			} else {
				drawScore(batch, bombFrames, SaveData.coins, 140.0f, 97.0f, 20, 20);

			}
			// Price labels: slot 1 shows 30, slot 2 shows 10, slot 3 shows 20. These match the
			// unlock thresholds above.
			drawScore(batch, bombFrames, 30, 228.0f, 79.0f, 17, 17);
			drawScore(batch, bombFrames, 10, 298.0f, 79.0f, 17, 17);
			drawScore(batch, bombFrames, 20, 366.0f, 79.0f, 17, 17);

			buttonsMain[3].drawAt(batch, 443.0f, 766.0f);

			// The dim overlay is drawn only once particleList is empty.
			if ((animating && particleList.isEmpty())
					|| (autoShuffle &&
							particleList.isEmpty()) || (animationLocked &&
									particleList.isEmpty())) {
				batch.a(dimOverlay, 0.0f, 0.0f, 480.0f, 800.0f);
			}

			if (isComboReady ||
					(ballSwapPending && particleList.isEmpty())) {
				batch.a(shadeOverlay, 0.0f, 0.0f, 480.0f, 800.0f);
			}

			// swapIndex must be a valid index into ballList while ballSwapPending is set.
			if (ballSwapPending) {
				batch.a(ballList.get(swapIndex).sprite,
						ballList.get(swapIndex).body.e().a * 100 - ballList.get(swapIndex).sprite.n() / 2,
						ballList.get(swapIndex).body.e().b * 100 - ballList.get(swapIndex).sprite.n() / 2,
						ballList.get(swapIndex).sprite.n() / 2, ballList.get(swapIndex).sprite.n() / 2,
						60.0f, 60.0f, 1.0f, 1.0f, ballList.get(swapIndex).body.a() * 57.295776f);

				// The inner sprite is drawn unless all four bonus flags are set.
				if (!bonusOneDone || !blueBallLockedFlag || !bonusThreeDone2 || !bonusFourDone) {
					batch.a(ballList.get(swapIndex).innerSprite,
							ballList.get(swapIndex).body.e().a * 100 - ballList.get(swapIndex).innerSprite.n() / 2,
							ballList.get(swapIndex).body.e().b * 100 - ballList.get(swapIndex).innerSprite.n() / 2,
							ballList.get(swapIndex).innerSprite.n() / 2,
							ballList.get(swapIndex).innerSprite.n() / 2,
							40.0f, 40.0f, 1.0f, 1.0f, ballList.get(swapIndex).body.a() * 57.295776f);
				}
				rowButtons[0].drawAt(batch, 130.0f, 160.0f);
				rowButtons[1].drawAt(batch, 200.0f, 160.0f);
				rowButtons[2].drawAt(batch, 270.0f, 160.0f);
				rowButtons[3].drawAt(batch, 340.0f, 160.0f);
			}

			batch.c();

			if (flyingCoins.size() > 0) {
				for (int g2 = 0; g2 < flyingCoinCount; g2++) {
					flyingCoins.get(g2).draw(batch,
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
				// one flying coin. With no moves left, every ball and bubble is set exploding
				// instead.
				if (movesLeft >= 0 && !movesConverted) {
					movesLeft2 = movesLeft;
					if (movesLeft > 0) {
						for (int g5 = 0; g5 < movesLeft; g5++) {
							flyingCoins.add(new FlyingIcon(310.0f, 730.0f,
									70.0f, 80.0f, 200, coinSprite));
						}
					} else {
						finishing = true;
						for (int g5 = 0; g5 < ballList.size(); g5++) {
							ballList.get(g5).exploding = true;
						}
						for (int g5 = 0; g5 < bubbleList.size(); g5++) {
							bubbleList.get(g5).exploding = true;
						}
					}

					movesConverted = true;
				}
			}

			// The win is finalised only after all flying coins, balls, bubbles and effect
			// animations are gone.
			if (cascadeActive && finishing && movesLeft == 0 && flyingCoins.size() == 0
					&& ballList.size() == 0 &&
					bubbleList.size() == 0 && activeAnimations.b == 0 && ballEffects.b == 0) {
				animating = true;
				updateBonusPhase();
				cascadeActive = false;
				addSprite(60.0f, 900.0f, 60.0f, 210.0f, 0.9f);
				if (!SaveData.muted) {
					FruitCandyGame.assets
							.b("level_complete")
							.l();
				}
				// Only winning the highest unlocked level unlocks the next one, up to 130.
				// Replaying an earlier level leaves unlockedLevel unchanged.
				if (HintRegionList.currentLevel == HintRegionList.unlockedLevel && HintRegionList.unlockedLevel < 130) {
					HintRegionList.unlockedLevel++;
				}
				SaveData.saveProgress();
				SaveData.saveCoins();
			}

			// Pause button
			if (buttonsMain[3].isPressed() &&
					!cascadeActive
					&& !autoShuffle &&
					!ballSwapPending && !animationLocked &&
					!animating && !isReshuffling && !finished) {
				// The pause can open only when no win, shuffle, swap, dialog or failure is in
				// progress.
				addSprite(60.0f, 900.0f, 60.0f, 210.0f, 0.3f);
				animationLocked = true;
				pauseShown = true;
			}

			if (BaseScreen.backPressed && !pauseShown && !animating && !autoShuffle &&
					!isReshuffling && !finished) {
				if (boardState.a() == 0 && !isComboReady) {
					animationLocked = true;
					addSprite(60.0f, 900.0f, 60.0f, 210.0f, 0.3f);
					BaseScreen.backPressed = false;
					pauseShown = true;
				}
				// The back press is consumed even when the dialog could not open, so it cannot
				// fire later.
				BaseScreen.backPressed = false;
			}

			// A second back press while the dialog is shown starts closing it. The board stays
			// locked until boardState.a() returns 0, which is checked in the next block.
			if (BaseScreen.backPressed && pauseShown
					&&
					boardState.a() == 0) {
				createFlash(dialogAnchor.o(), dialogAnchor.p(), 60.0f, -500.0f, 0.7f, 0.05f);
				BaseScreen.backPressed = false;
				isSpawnPending = true;
				pauseShown = false;
			}

			if (isSpawnPending && boardState.a() == 0) {
				animationLocked = false;
				pauseShown = false;
				isSpawnPending = false;
			}

			if (!animating && !autoShuffle &&
					!animationLocked) {
				drawBoosters(batch2);
			}
			updateLevelState();

			// Out of moves: fail the level after a short delay
			if (movesLeft == 0 && !cascadeActive && !animating &&
					!animationLocked && !autoShuffle &&
					!finished && !isDebugDraw) {
				// failTimer counts frames with zero moves and nothing else running. After 50 such
				// frames the level fails. Setting finished keeps the failure from triggering
				// again.
				failTimer++;
				if (failTimer >= 50 && !cascadeActive &&
						!animating && !animationLocked && !autoShuffle &&
						!finished && !isDebugDraw) {
					failTimer = 0;
					finished = true;

					SaveData.saveCoins();
					addSprite(55.0f, 900.0f, 55.0f, 210.0f, 0.1f);
					if (!SaveData.muted) {
						FruitCandyGame.assets
								.b("level_failed")
								.l();
					}

				}
			}

			// The extra phase runs only on level 1 while it is the only unlocked level, and only
			// when no dialog or animation is active.
			if (HintRegionList.currentLevel == 1 && HintRegionList.unlockedLevel == 1 && !
					animating && !autoShuffle && !
					animationLocked && !cascadeActive) {
				updateBonusPhase2();
			}

			batch.b();
			for (index = 0; index < iceEffects.b; index++) {
				iceEffects.get(index).a(batch,
						Gdx.graphics.b());
				if (iceEffects.get(index).p()) {
					iceEffects.get(index).r();
					iceEffects
							.g(index);
				}
			}

			for (index = 0; index < pendingSprites.size(); index++) {
				pendingSprites.get(index).a(batch);
				pendingSprites.get(index).b(Gdx.graphics.b());
				if (pendingSprites.get(index).p()) {
					pendingSprites.get(index).a();
					pendingSprites.remove(index);
				}
			}

			for (index = 0; index < ballEffects.b; index++) {
				ballEffects.get(index).a(batch);
				ballEffects.get(index).b(Gdx.graphics.b());
				if (ballEffects.get(index).p()) {
					ballEffects.get(index).a();
					ballEffects.g(index);
				}
			}

			if (!ballsAnimating && !cascadeActive && !animating && !autoShuffle &&
					!animationLocked) {
				resolveMatches(batch);
			}

			drawOverlays(batch);

			for (index = 0; index < activeAnimations.b; index++) {
				activeAnimations.get(index).a(batch, Gdx.graphics.b());
				if (activeAnimations.get(index).p()) {
					activeAnimations.get(index).r();
					activeAnimations.g(index);
				}
			}

			for (int g2 = 0; g2 < particleEffects.b; g2++) {
				// Every particle effect is drawn against ball index 10, so ballList must hold at
				// least 11 balls whenever particleEffects is non-empty.
				particleEffects.get(g2).draw(ballList.get(10).body,
						batch);
			}

			updateLevelState();
			if (HintRegionList.currentLevel > 1 && HintRegionList.currentLevel < 16) {

				updateLaunch(batch);
			}

			// The shuffle starts only after effect animations finish. Setting autoShuffle stops
			// this from firing again on the next frame.
			if (ballsCleared && activeAnimations.b == 0 && !autoShuffle) {
				autoShuffle = true;

				addSprite(60.0f, 900.0f, 60.0f, 210.0f, 0.3f);
			}
			convertBallToMud();

			batch.c();

			if (boardCandies.size() > 0 && HintRegionList.currentLevel == 1 && HintRegionList.unlockedLevel == 1) {
				if (arrowEffect != null) {
					arrowEffect.draw(batch, camera, 60.0f, 83.0f);
				}
			}

		} else {
			// Pause dialog
			this.batch2.a(hudCamera.f);
			this.batch2.b();
			this.gamePageRegion.b(0.0f, 0.0f);
			this.gamePageRegion.a(this.batch2, 1.0f);
			this.batch2.a(pauseDialogSprite, dialogAnchor.o(), dialogAnchor.p(), 380.0f, 420.0f);
			if (FruitCandyGame.assetsLoaded) {
				coinLabels[0].drawAt(this.batch2, dialogAnchor.o() + 337.0f, dialogAnchor.p() + 390.0f);
			}
			boardState.a(Gdx.graphics.b());
			for (int g4 = 0; g4 < HintRegionList.items.size(); g4++) {
				// Each booster row is shifted right by its index: icons by 5 pixels per row,
				// counts by 6. Row 2 with x = 100 puts the icon at 237 and the count at 244.
				batch2.a(HintRegionList.items.get(g4).icon,
						HintRegionList.items.get(g4).x + 127.0f + g4 * 5,
						dialogAnchor.p() + (HintRegionList.items.get(g4).y - 567.0f),
						50.0f,
						50.0f);
				// Booster count label
				drawScore(batch2, numberBlackFrames, HintRegionList.items.get(g4).count, g4 * 6 + ((int) HintRegionList.items.get(g4).x + 138), (int) HintRegionList.items.get(g4).y - 600 + (int) dialogAnchor.p(), 23, 23);
			}

			drawScore(batch2, numberBlackFrames, bonusValue, (int) dialogAnchor.o() + 225, (int) dialogAnchor.p() + 259, 32, 32);
			batch2.c();
		}
	}

}
