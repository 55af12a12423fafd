package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.u.m;
import com.badlogic.gdx.utils.a_2;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.ContactHandler;
import com.solberel.fruitcandyblast.c.InputState;
import java.util.ArrayList;

public class BallBoard extends BaseScreen {

	private com.badlogic.gdx.graphics.g2d.f particleEffect;
	private boolean shouldFire;

	private int comboCounter2;

	private float offsetY;

	public static ArrayList<ParticleFxList> activeParticles;
	public static ArrayList<com.badlogic.gdx.graphics.g2d.f> pendingSprites;
	public static n[] bombFrames;
	public static n[] numberBlackFrames;
	public static n[] bombFrames2;
	private static a_2<g.a_2> activeAnimations;
	private static a_2<g.a_2> ballEffects;
	public static boolean ballsAnimating;
	private SpriteMover arrowEffect;
	public static boolean isPaused;
	private int bonusStage;
	private boolean isAnimating;
	private boolean boostersEnabled;
	private boolean isBoardFull;
	private boolean bonusTwoDone;
	private boolean bonusThreeDone;
	private boolean blastPending;
	private boolean comboActive;
	private boolean boardLocked;

	public k backgroundTexture;
	public k blueBombSprite;

	public k glowSprite;

	public k blueRamboSprite;
	public k arrowSprite;

	public k aRegion;
	public k bRegion;
	public k boosterThreeTexture;
	public k a1Region;
	public k ballSizeTexture;
	public k actionButton;

	ArrayList<com.badlogic.gdx.math.a_2> points;
	public static boolean hasItemB;

	private ArrayList<DualSprite> iceBlocks;
	private ArrayList<BodySpriteDrawer> animationList;
	public static ArrayList<BallSprite> balls;

	private boolean effectsActive;

	public static boolean hammerArmed;

	private int idleCounter;

	private boolean isLevelStarted;
	private boolean hasSelection;
	private boolean isInputLocked;
	private boolean isSoundPlaying;
	private boolean isMatchFound;
	private boolean dragging;
	public k flashSprite, backgroundSprite;

	private int hintIndex;
	private int cellCount;

	private ArrayList<SpriteMover> bonusEffects;
	private ArrayList<BallSprite> boardCandies;
	private ArrayList<BodyRenderer> fallingCandies;
	com.badlogic.gdx.graphics.g2d.l batch2;

	private ArrayList<SpriteMover> dropList;
	private ArrayList<SpriteMover> ballMotions;

	private boolean fired;
	public k fishSprite;
	public k frameSprite;
	public k gridSprite;
	private Body rightWallBody;
	private World physicsWorld;
	private boolean isReady;
	private int shuffleTimer;
	private ContactHandler levelData;

	private void updateBonusPhase() {
		if (!isBoardFull) {
			return;
		}
		
		comboCounter2++;
		
		if(!hasSelection && !bonusThreeDone && !bonusTwoDone && !blastPending && !comboActive &&
				activeParticles.isEmpty()&& pendingSprites.size() == 0 && activeAnimations.b == 0 && bonusStage == 1){
			blastPending = true;
		}
		// The three alternatives differ only in stage and its flag (stage 1 needs blastPending, 2
		// needs bonusTwoDone, 3 needs bonusThreeDone). All of them also need at least 200 calls
		// and no effect, particle, animation or pending sprite still running.
		if (comboCounter2 >= 200 && blastPending && !effectsActive && activeParticles.isEmpty() && activeAnimations.b == 0
				&& ballEffects.b == 0 && bonusStage == 1 && pendingSprites.size() == 0
				|| comboCounter2 >= 200 && bonusTwoDone && !effectsActive && activeParticles.isEmpty()
						&& activeAnimations.b == 0 && ballEffects.b == 0 && bonusStage == 2
						&& pendingSprites.size() == 0
				|| comboCounter2 >= 200 && bonusThreeDone && !effectsActive && activeParticles.isEmpty()
						&& activeAnimations.b == 0 && ballEffects.b == 0 && bonusStage == 3
						&& pendingSprites.size() == 0) {
			
			// Holds the counter at the threshold so it does not keep growing while the bonus is
			// shown.
			comboCounter2 = 200;
			
			if (bonusStage == 1) {
				// Body positions are in world units, and multiplying by 100 gives pixels.
				// Subtracting half the region width centres the sprite. This needs at least 21
				// balls on the board.
				bonusEffects.add(new SpriteMover(233, 70, balls.get(20).body.e().a * 100 - aRegion.n() / 2f,
						balls.get(20).body.e().b * 100 - aRegion.h() / 2f, 100, aRegion));
				bonusEffects.add(new SpriteMover(248, 40,
						balls.get(20).body.e().a * 100 - aRegion.n() / 2f + 15, balls.get(20).body.e().b * 100 - 30
								- aRegion.h() / 2f, 100, ballSizeTexture));

			} else if (bonusStage == 2) {
				bonusEffects.add(new SpriteMover(300, 70, balls.get(20).body.e().a * 100 - aRegion.n() / 2f,
						balls.get(20).body.e().b * 100 - aRegion.h() / 2f, 100, bRegion));
				bonusEffects.add(new SpriteMover(315, 40,
						balls.get(20).body.e().a * 100 - aRegion.n() / 2f + 15, balls.get(20).body.e().b * 100 - 30
								- aRegion.h() / 2f, 100, ballSizeTexture));

			} else if (bonusStage == 3) {
				bonusEffects.add(new SpriteMover(367, 70, balls.get(20).body.e().a * 100 - aRegion.n() / 2f,
						balls.get(20).body.e().b * 100 - aRegion.h() / 2f, 100, boosterThreeTexture));
				bonusEffects.add(new SpriteMover(382, 40,
						balls.get(20).body.e().a * 100 - aRegion.n() / 2f + 15, balls.get(20).body.e().b * 100 - 30
								- aRegion.h() / 2f, 100, ballSizeTexture));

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
			
			particleEffect = new com.badlogic.gdx.graphics.g2d.f();
			particleEffect.a(Gdx.files.b("particles/help.p"), Gdx.files.b("particles/"));
			particleEffect.a(balls.get(20).body.e().a * 100, balls.get(20).body.e().b * 100);
			particleEffect.q();
			pendingSprites.add(particleEffect);
		}

		// The hint search runs once hasSelection is set and at least 350 calls have passed.
		// Clearing hasSelection on success stops it.
		if (comboCounter2 >= 350 && hasSelection) {
			comboCounter2 = 350;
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

							float x1 = balls.get(i).body.e().a;
							float x2 = boardCandies.get(j).body.e().a;

							float y1 = balls.get(i).body.e().b;
							float y2 = boardCandies.get(j).body.e().b;

							float a = x1 - x2;
							float b = y1 - y2;

							float distance = (float) Math.sqrt(a * a + b * b);

							// A neighbour must share body.f() with a group member and lie within
							// 61 pixels. For example, 0.6 world units is 60 pixels and qualifies.
							if (boardCandies.get(j).body.f() == balls.get(i).body.f()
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

					arrowEffect = new SpriteMover(boardCandies.get(0).body.e().a * 100 - ballSizeTexture.n() / 2f,
							boardCandies.get(0).body.e().b * 100 - 70,
							boardCandies.get(1).body.e().a * 100 - ballSizeTexture.n() / 2f,
							boardCandies.get(1).body.e().b * 100 - 70, 100, ballSizeTexture);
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

		if (comboCounter2 >= 200 && isLevelStarted && activeAnimations.b == 0 &&
				ballEffects.b == 0 && activeParticles.isEmpty() && pendingSprites.size() == 0) {

			comboCounter2 = 200;

		}
		if (LevelMapScreen.selectedLevel == 1 && boardCandies.size() >= 3) {
			offsetY += 0.5;
			// offsetY steps by 0.5 and wraps at 35, so one cycle is 70 calls.
			if (offsetY >= 35) {
				offsetY = 0;
			}
			batch.b();
			for (int u = 0; u < boardCandies.size(); u++) {
				boardCandies.get(u).drawBallSimple(boardCandies.get(u).body, boardCandies.get(u).sprite, batch);
			}
			batch.c();
		}

		if (LevelMapScreen.selectedLevel == 1 && this.fallingCandies.size() > 0) {
			offsetY += 0.5;
			if (offsetY >= 35) {
				// Every 70 calls a hint particle is started on the first falling candy.
				particleEffect = new com.badlogic.gdx.graphics.g2d.f();
				particleEffect.a(Gdx.files.b("particles/help.p"), Gdx.files.b("particles/"));
				particleEffect.a(fallingCandies.get(0).body.e().a * 100,
						fallingCandies.get(0).body.e().b * 100);
				particleEffect.q();
				pendingSprites.add(particleEffect);
				offsetY = 0;
			}
			batch.b();
			for (int u = 0; u < boardCandies.size(); u++) {
				boardCandies.get(u).drawBallSimple(boardCandies.get(u).body, boardCandies.get(u).sprite, batch);
			}

			for (int u = 0; u < fallingCandies.size(); u++) {
				fallingCandies.get(u).drawBody(fallingCandies.get(u).body, fallingCandies.get(u).sprite, batch);
			}
			batch.c();
		}

		if ((dragging && bonusStage == 1) || (dragging && bonusStage == 2) || (dragging && bonusStage == 3)) {
			batch.b();
			balls.get(20).drawBallSimple(balls.get(20).body, balls.get(20).sprite, batch);

			if (bonusStage == 1) {
				// These x positions match the start points of the bonus motions above.
				batch.a(aRegion, 233, 80, 60, 60);
			} else if (bonusStage == 2) {
				batch.a(bRegion, 300, 79, 60, 60);
			} else if (bonusStage == 3) {
				batch.a(boosterThreeTexture, 367, 85, 55, 55);
			}
			batch.c();
		}

		if (bonusEffects.size() >= 1) {

			for (int i = 0; i < bonusEffects.size(); i++) {
				bonusEffects.get(i).draw(batch, camera, 60, 60);
			}

		}
		batch2.b();
		if(isPaused){
			// Touch y runs downward, so it is flipped against an 800 pixel height. For example,
			// touchY 100 draws at 700. The minus 30 centres the icon on the finger.
			batch2.a(aRegion, InputState.touchX - 30, 800 - InputState.touchY, 60, 60);
			// While a booster follows the touch, effectsActive blocks the bonus branch above.
			effectsActive = true;
		}
		if(hasItemB){
			batch2.a(bRegion, InputState.touchX - 30, 800 - InputState.touchY, 50, 50);
			effectsActive = true;
		}
		if(hammerArmed){
			batch2.a(boosterThreeTexture, InputState.touchX - 30, 800 - InputState.touchY, 55, 55);
			effectsActive = true;
		}
		batch2.c();
	}

	/**
	 * Each sheet is cut into 10 equal frames across its full height. For example, a 500 pixel
	 * sheet gives 50 pixel frames at x = 0, 50 … 450.
	 */
	private void loadNumberFrames() {
		BallBoard.bombFrames = new n[10];
		numberBlackFrames = new n[10];
		bombFrames2 = new n[10];
		m numberSheet = FruitCandyGame.assets.c("numberSheet");
		m numberBlack = FruitCandyGame.assets.c("numberBlack");
		m bombSheet = FruitCandyGame.assets.c("bomb_sheet");

		for (int i = 0; i < BallBoard.bombFrames.length; i++) {
			BallBoard.bombFrames[i] = new n(numberSheet,
					(numberSheet.x() * i) / BallBoard.bombFrames.length, 0,
					numberSheet.x() / BallBoard.bombFrames.length, numberSheet.v());
			
			BallBoard.numberBlackFrames[i] = new n(numberBlack,
					(numberBlack.x() * i) / BallBoard.numberBlackFrames.length, 0,
					numberBlack.x() / BallBoard.numberBlackFrames.length, numberBlack.v());
			
			BallBoard.bombFrames2[i] = new n(bombSheet,
					(bombSheet.x() * i) / BallBoard.bombFrames.length, 0,
					bombSheet.x() / BallBoard.bombFrames.length, bombSheet.v());
		}
	}

	private void runBoardSweep() {
		// Nothing happens until every running motion has finished. hintIndex carries the step
		// between calls.
		for (int i = 0; i < ballMotions.size(); i++) {
			if (ballMotions.get(i).isFinished() == false) {
				return;

			}
		}

		// second pass: the motions are done, take every ball out of the world
		if (hintIndex == 1) {
			hintIndex = 0;
			ballMotions.clear();
			ballsAnimating = false;
			// cellCount keeps the ball count from before the board is emptied.
			cellCount = balls.size();
			while (balls.size() > 0) {
				// Each body leaves the physics world before its ball leaves the list. Taking index
				// 0 each time empties the list in order.
				physicsWorld.b(balls.get(0).body);
				balls.remove(0);
			}
			if (isReady) {
				isAnimating = true;
				shuffleTimer = 0;
			}
			return;
		}

		// first pass: start a motion for every ball on the board
		if (hintIndex == 0) {
			ballMotions.clear();
			idleCounter = 0;
			hintIndex = 1;
			// With no balls the motion list stays empty, so the next call goes straight to
			// removal.
			for (int i = 0; i < balls.size(); i++) {
				ballMotions.add(new SpriteMover(balls.get(i).body.e().a, balls
						.get(i).body.e().b, 2.5f, 8.5f, 400, gridSprite));
			}
			return;
		}
	}

}
