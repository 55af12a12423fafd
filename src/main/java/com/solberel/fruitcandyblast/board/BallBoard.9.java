package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.a_2;
import com.solberel.fruitcandyblast.anim.core.AnimationManager;
import com.solberel.fruitcandyblast.assets.GameAssets;
import com.solberel.fruitcandyblast.c.ContactHandler;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.InputState;
import java.util.ArrayList;
import java.util.Random;

// Board screen: touch selection of balls, jelly and obstacle hits,
// the overlay and booster drawing, and the level-end panels.
public class BallBoard extends BaseScreen {
	private static g atlasPopup;
	public static ArrayList<BallSprite> balls;
	/**
	 * Kept in selection order; the last entry is the point the drag cancel distance is measured
	 * from.
	 */
	public static ArrayList<BallSprite> selectedBalls;
	public static ArrayList<ParticleFxList> activeParticles;
	public static int comboCount4;
	public static boolean isPaused;
	public static boolean hasItemB;
	public static boolean hammerArmed;
	public static boolean blueBallLocked;
	public static boolean autoShuffle;
	public static boolean finished;
	public static n[] numberBlackFrames;
	private static g iceEffectPool;
	private static a_2<g.a_2> iceEffects;
	private static a_2<g.a_2> activeAnimations;
	public static int levelScore;
	private f particleEffect;
	private int movesLeft;
	private k popupPanel;
	private k messagePanel;
	private boolean isAnimating;
	public k backgroundTexture;
	public k blueBallTexture;
	private boolean boardLocked;
	private Body leftWallBody;
	public k redBallTexture;
	private Body rightWallBody;
	public k greenBallTexture;
	private float bounceForce;
	private float gravityScale;
	ArrayList<com.badlogic.gdx.math.a_2> circleList;
	com.badlogic.gdx.math.a_2 touchCircle;
	l batch2;
	private boolean isBombActive;
	private boolean isPowerUp;
	private boolean isSpecialActive;
	private boolean isBoosterArmed;
	private boolean isTimerRunning;
	private boolean effectsActive;
	private boolean ballSwapPending;
	private boolean cascadeActive;
	private boolean blastPending;
	private boolean bonusTwoDone;
	private boolean bonusThreeDone;
	private boolean isBoardEmpty;
	private boolean boostersEnabled;
	private boolean chainEnabled;
	private boolean touchLocked;
	private boolean ballsCleared;
	private boolean isEligible;
	private boolean canDrop;
	private boolean isBusy;
	private boolean hintShown;
	private boolean canSpawn;
	private int activeBoosterType;
	private boolean isPaintingEnabled;
	private HomeButton[] buttonsMain;
	private HomeButton[] buttonsNext;
	private boolean animating;
	private boolean animationLocked;
	private int comboCount2;
	private AnimationManager animator;
	private ArrayList<DualSprite> iceBlocks;
	private ArrayList<FadingSprite> jellyBlocks;
	private ArrayList<BoardObject> boardObjects;
	private ArrayList<BoardMarker> markers;
	private ArrayList<BoardMarker> pendingMarkers;
	private ArrayList<JellyTarget> jellyTargets;
	public k blueTexture;
	public k blueBombSprite;
	public k boosterTwoRegion;
	public k boosterOneCursor;
	public k boosterTwoCursor;
	public k boosterThreeTexture;
	public k boosterOneRegion;
	public k starSprite;
	public k backdrop;
	public k losePanelBg;
	public k winPanelBg;
	public k boostPanelBg;
	public k lockIcon;
	public k bestScoreLabel;
	public k scoreLabel;
	public k bottomPanel;
	public k flashSprite2;
	public k finishPanelBg;
	public k backgroundSprite;
	public k hintRegion;
	com.badlogic.gdx.math.k boosterOneArea;
	com.badlogic.gdx.math.k boosterTwoArea;
	com.badlogic.gdx.math.k boosterThreeArea;
	private ContactHandler levelData;
	private Random random;


	// handles touch/drag input
	private void checkTouchSelection() {
		float f;

		// start dragging on touch down
		if (InputState.isReleased(0) && !touchLocked && !cascadeActive && !canSpawn && !animating && !isAnimating
				&& !autoShuffle && !isBoosterArmed && !finished && movesLeft > 0 && !isBusy && !ballsCleared
				&& !blueBallLocked && !isBoardEmpty) {

			System.out.println("touch down");

			selectedBalls.clear();
			for (int i = 0; i < balls.size(); i++) {
				touchCircle.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100, 30);

				// Touch Y is mirrored against 800 and body values are scaled by 100 so both sit on
				// one scale. A ball is picked when the touch lies within 30 of its centre, and
				// every ball whose circle holds the point is added, with no break.
				if (touchCircle.a(InputState.releaseX, 800 - InputState.releaseY)) {
					// ball matched: set tracking flags
					selectedBalls.add(balls.get(i));

					balls.get(i).showHint = true;
					isPowerUp = true;

					InputState.touchX = InputState.releaseX;
					InputState.touchY = InputState.releaseY;
				}
			}
		}

		if (isPowerUp) {
			for (int i = 0; i < balls.size(); i++) {
				// While dragging, the pick radius is 28, a little tighter than the 30 used on
				// touch down.
				touchCircle.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100, 28);

				if (touchCircle.a(InputState.touchX, 800 - InputState.touchY)) {
					// add the touched ball when it is next to a selected ball of the same kind
					for (int j = 0; j < selectedBalls.size(); j++) {
						float f3 = balls.get(i).body.e().a;
						float f4 = selectedBalls.get(j).body.e().a;
						float f5 = balls.get(i).body.e().b;
						float f6 = selectedBalls.get(j).body.e().b;

						float f7 = f3 - f4;
						float f8 = f5 - f6;
						f = (float) Math.sqrt((f7 * f7) + (f8 * f8)) * 100.0f;

						// Neighbour test in scaled units. For example, offsets of 0.5 and 0.4 give
						// sqrt(0.41) * 100 = 64, which is within 70, so the ball joins the chain.
						if (f <= 70f) {
							// showHint doubles as the already-selected mark. selectedBalls grows
							// inside the j loop, and this check keeps a ball from being added
							// again when later entries are compared.
							if (selectedBalls.get(j).body.f() == balls.get(i).body.f()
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
				float f10 = selectedBalls.get(selectedBalls.size() - 1).body.e().b * 100;
				float f11 = InputState.touchX;
				float f12 = selectedBalls.get(selectedBalls.size() - 1).body.e().a * 100;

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
					float f5 = selectedBalls.get(i).body.e().a;
					float f6 = jellyBlocks.get(i2).bodies[i3].e().a;
					float f7 = selectedBalls.get(i).body.e().b;
					float f8 = jellyBlocks.get(i2).bodies[i3].e().b;
					float f9 = f5 - f6;
					float f10 = f7 - f8;
					float f11 = (float) Math.sqrt((f9 * f9) + (f10 * f10)) * 100.0f;

					// ready is only ever set here, never cleared. It needs the same body.f() value
					// within 45.
					if (f11 <= 45f) {
						if (selectedBalls.get(i).body.f() == jellyBlocks.get(i2).bodies[i3].f()) {
							jellyBlocks.get(i2).ready = true;
						}
					}
				}

			}
		}
	}


	// draws the level-end panels, popups and their buttons
	private void drawOverlays(l batch) {
		if (animating && activeParticles.isEmpty()) {
			batch.a(winPanelBg, popupPanel.o(), popupPanel.p(), 360.0f, 420.0f);

			buttonsMain[4].drawAt(batch, popupPanel.o() + 100f, popupPanel.p() + 68f);
			buttonsMain[1].drawAt(batch, popupPanel.o() + 260.0f, popupPanel.p() + 68f);
			animator.update(Gdx.graphics.b());

			batch.a(scoreLabel, popupPanel.o() + 95f, popupPanel.p() + 220.0f, 90.0f, 34);
			batch.a(bestScoreLabel, popupPanel.o() + 58f, popupPanel.p() + 175.0f, 152.0f, 34);

			drawScore(batch, numberBlackFrames, levelScore, (int) popupPanel.o() + 210, (int) popupPanel.p() + 223,
					28, 30);
			drawScore(batch, numberBlackFrames, MenuScreen.scores[LevelMapScreen.selectedLevel - 1],
					(int) popupPanel.o() + 240, (int) popupPanel.p() + 178, 28, 30);


			if (isPaintingEnabled) {

				// The star scale grows by 0.025 per frame and is clamped at 1, so from 0 it
				// reaches full size after 40 frames.
				bounceForce += 0.025;
				gravityScale += 0.025;

				if (bounceForce >= 1f) {
					bounceForce = 1;
					gravityScale = 1;

				}

				// one star for 0-1, two stars for 2-3, three stars above 3
				if (comboCount2 == 0 || comboCount2 == 1) {
					// boardLocked makes the sound, star animations and saving run once; later
					// frames only redraw the stars.
					if (!boardLocked) {
						boardLocked = true;
						if (MenuScreen.soundOn == false) {
							GameAssets.getSound("star_levelcomplete").l();
						}

						// animate first star
						g.a_2 star1 = (g.a_2) atlasPopup.b();
						star1.a(popupPanel.o() + 42.5f + 38, popupPanel.p() + 258f + 38);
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
					batch.a(starSprite, popupPanel.o() + 42.5f, popupPanel.p() + 258f, 36, 36, 72, 72, bounceForce,

							gravityScale, 0);

				} else if (comboCount2 == 2 || comboCount2 == 3) {
					if (!boardLocked) {
						boardLocked = true;
						if (MenuScreen.soundOn == false) {
							GameAssets.getSound("star_levelcomplete").l();
						}

						// animate first star
						g.a_2 star1 = (g.a_2) atlasPopup.b();
						star1.a(popupPanel.o() + 42.5f + 38, popupPanel.p() + 258f + 38);
						activeAnimations.add(star1);

						// animate second star
						g.a_2 star2 = (g.a_2) atlasPopup.b();
						star2.a(popupPanel.o() + 147.5f + 38, popupPanel.p() + 283f + 38);
						activeAnimations.add(star2);

						// never lower an existing rating
						if (MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] <= 2) {
							MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] = 2;
							MenuScreen.saveScroll();
							MenuScreen.saveStar(LevelMapScreen.selectedLevel - 1);
							MenuScreen.saveTotalCoins();
						}
					}

					batch.a(starSprite, popupPanel.o() + 42.5f, popupPanel.p() + 258f, 36, 36, 72, 72, bounceForce,

							gravityScale, 0);
					batch.a(starSprite, popupPanel.o() + 147.5f, popupPanel.p() + 283f, 36, 36, 72, 72, bounceForce,

							gravityScale, 0);

				} else if (comboCount2 > 3) {
					if (!boardLocked) {
						boardLocked = true;
						if (MenuScreen.soundOn == false) {
							GameAssets.getSound("star_levelcomplete").l();
						}

						// animate first star
						g.a_2 star1 = (g.a_2) atlasPopup.b();
						star1.a(popupPanel.o() + 42.5f + 38, popupPanel.p() + 258f + 38);
						activeAnimations.add(star1);

						// animate second star
						g.a_2 star2 = (g.a_2) atlasPopup.b();
						star2.a(popupPanel.o() + 147.5f + 38, popupPanel.p() + 283f + 38);
						activeAnimations.add(star2);

						// animate third star
						g.a_2 star3 = (g.a_2) atlasPopup.b();
						star3.a(popupPanel.o() + 254f + 38, popupPanel.p() + 262f + 38);
						activeAnimations.add(star3);

						// store max star count (3)
						if (MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] <= 3) {
							MenuScreen.starRatings[LevelMapScreen.selectedLevel - 1] = 3;
							MenuScreen.saveScroll();
							MenuScreen.saveStar(LevelMapScreen.selectedLevel - 1);
							MenuScreen.saveTotalCoins();
						}
					}

					batch.a(starSprite, popupPanel.o() + 42.5f, popupPanel.p() + 258f, 36, 36, 72, 72, bounceForce,

							gravityScale, 0);
					batch.a(starSprite, popupPanel.o() + 147.5f, popupPanel.p() + 283f, 36, 36, 72, 72, bounceForce,

							gravityScale, 0);
					batch.a(starSprite, popupPanel.o() + 254f, popupPanel.p() + 262f, 36, 36, 72, 72, bounceForce,

							gravityScale, 0);
				}

			}

			// This is set after the stars are drawn, so stars first appear on the frame after the
			// panel animation has finished.
			if (animator.activeCount() == 0) {
				isPaintingEnabled = true;
			}

			// The banner shows for values 1 to 99, about 99 frames, centred on x = 240; a value of
			// 0 leaves it off.
			if (comboCount4 >= 1 && comboCount4 < 100) {
				batch.a(GameAssets.getRegion("post_success"),
						240 - GameAssets.getRegion("post_success").x() / 2, 100);

				comboCount4++;

				// 100 frame timer for comboCount4.
				if (comboCount4 == 100) {
					comboCount4 = 0;
				}
			}

		} else if (autoShuffle && activeParticles.isEmpty()) {
			batch.a(losePanelBg, popupPanel.o(), popupPanel.p(), 360f, 420f);

			buttonsMain[2].drawAt(batch, popupPanel.o() + 100f, popupPanel.p() + 80f);
			buttonsMain[5].drawAt(batch, popupPanel.o() + 260f, popupPanel.p() + 80f);
			animator.update(Gdx.graphics.b());

			// draw level markers
			for (int i = 0; i < LevelMapScreen.levelMarkers.size(); i++) {
				k region = LevelMapScreen.levelMarkers.get(i).region;
				batch.a(region, (i * 5) + (LevelMapScreen.levelMarkers.get(i).x + 127),
						popupPanel.p() + (LevelMapScreen.levelMarkers.get(i).y - 590), 50, 50);

				// draw level number
				drawScore(batch, numberBlackFrames, LevelMapScreen.levelMarkers.get(i).frame,
						(i * 6) + ((int) LevelMapScreen.levelMarkers.get(i).x + 138),
						(int) LevelMapScreen.levelMarkers.get(i).y - 620 + (int) popupPanel.p(), 23, 23);

				// draw lock if not completed
				if (LevelMapScreen.levelMarkers.get(i).done == false) {
					batch.a(lockIcon, (i * 5) + (LevelMapScreen.levelMarkers.get(i).x + 140),
							popupPanel.p() + (LevelMapScreen.levelMarkers.get(i).y - 590), 25, 25);

				}
			}
		} else {
			if (finished && activeParticles.isEmpty()) {
				batch.a(finishPanelBg, popupPanel.o(), popupPanel.p(), 371, 342);
				// The finish panel buttons are only placed here, not drawn.
				buttonsNext[0].setPosition(popupPanel.o() + 180, popupPanel.p() + 215);
				buttonsNext[1].setPosition(popupPanel.o() + 180, popupPanel.p() + 110);
				animator.update(Gdx.graphics.b());

				if (isTimerRunning) {
					batch.a(flashSprite2, messagePanel.o(), messagePanel.p(), 449, 139);
					animator.update(Gdx.graphics.b());
				}

			} else if (isSpecialActive) {
				batch.a(backgroundSprite, messagePanel.o(), messagePanel.p(), 350, 55);
				animator.update(Gdx.graphics.b());

				// hide the message once its animation has finished
				if (animator.activeCount() == 0) {
					isSpecialActive = false;
				}
			}
		}

		if (hintShown) {
			batch.a(hintRegion, messagePanel.o(), messagePanel.p(), 275, 83);
			animator.update(Gdx.graphics.b());

			if (animator.activeCount() == 0) {
				hintShown = false;
			}

		}

		// Drawn last, so this panel lies on top of any level-end panel or message.
		if (animationLocked) {
			batch.a(boostPanelBg, popupPanel.o() + 15f, popupPanel.p(), 345.0f, 350.0f);

			buttonsMain[4].drawAt(batch, popupPanel.o() + 110, popupPanel.p() + 100);

			buttonsMain[0].drawAt(batch, popupPanel.o() + 260, popupPanel.p() + 100);
			animator.update(Gdx.graphics.b());

		}

	}


	/**
	 * l indexes balls. An ice block within 73 is flipped on its first hit, with a sound; a hit on
	 * an already flipped block sets flagged instead. Both cases spawn an effect at the block.
	 */
	private void breakIce(int l) {

		for (int i = 0; i < iceBlocks.size(); i++) {
			float dx = balls.get(l).body.e().a - iceBlocks.get(i).body.e().a;
			float dy = balls.get(l).body.e().b - iceBlocks.get(i).body.e().b;
			float distance = (float) Math.sqrt(dx * dx + dy * dy) * 100.0f;
			if (distance <= 73) {
				if (iceBlocks.get(i).flipped == false) {
					iceBlocks.get(i).flipped = true;

					g.a_2 effect = (g.a_2) iceEffectPool.b();
					effect.a(iceBlocks.get(i).body.e().a * 100f, iceBlocks.get(i).body.e().b * 100f);
					iceEffects.add(effect);
					if (MenuScreen.soundOn == false) {
						GameAssets.getSound("ice_break").l();
					}

				} else {
					iceBlocks.get(i).flagged = true;

					g.a_2 effect = (g.a_2) iceEffectPool.b();
					effect.a(iceBlocks.get(i).body.e().a * 100f, iceBlocks.get(i).body.e().b * 100f);
					iceEffects.add(effect);

				}
			}
		}

	}


	private void drawBoosters(l batch) {
		// While a ball swap is pending, no booster can be armed and no cursor is drawn.
		if (ballSwapPending)
			return;

		// arm a booster when its area is touched and enough coins are available
		if (boosterOneArea.a(InputState.releaseX, 800 - InputState.releaseY) && MenuScreen.totalCoins >= 30
				&& !isPaused && blastPending && boostersEnabled && !isBoosterArmed && !finished) {
			isPaused = true;
			activeBoosterType = 1;
			particleEffect = new f();
			particleEffect.a(Gdx.files.b("particles/circleeffect"),
					Gdx.files.b("particles/"));

		}

		if (boosterTwoArea.a(InputState.releaseX, 800 - InputState.releaseY) && MenuScreen.totalCoins >= 10
				&& !hasItemB && bonusTwoDone && boostersEnabled && !isBoosterArmed && !finished) {
			hasItemB = true;
			activeBoosterType = 2;
			particleEffect = new f();
			particleEffect.a(Gdx.files.b("particles/circleeffect"),
					Gdx.files.b("particles/"));
		}

		if (boosterThreeArea.a(InputState.releaseX, 800 - InputState.releaseY) && MenuScreen.totalCoins >= 20
				&& !hammerArmed && bonusThreeDone && boostersEnabled && !isBoosterArmed && !finished) {
			hammerArmed = true;
			activeBoosterType = 3;
			particleEffect = new f();
			particleEffect.a(Gdx.files.b("particles/circleeffect"),
					Gdx.files.b("particles/"));

		}
		batch2.b();
		if (isPaused) {
			// The cursor follows the touch point, shifted 30 to the left, with Y mirrored against
			// 800.
			batch2.a(boosterOneCursor, InputState.touchX - 30, 800 - InputState.touchY, 60, 60);
			effectsActive = true;

		}

		if (hasItemB) {
			batch2.a(boosterTwoCursor, InputState.touchX - 30, 800 - InputState.touchY, 50, 50);
			effectsActive = true;

		}

		if (hammerArmed) {
			batch2.a(boosterThreeTexture, InputState.touchX - 30, 800 - InputState.touchY, 55, 55);
			effectsActive = true;

		}
		batch2.c();

	}


	/**
	 * Returns false only when canDrop is set, none of cascadeActive, animating, autoShuffle or
	 * finished holds, and at least one ball is fixed. In every other case, including an empty ball
	 * list, it returns true.
	 */
	private boolean isLevelDone() {
		// not done while any ball is still fixed
		if (canDrop && balls.size() >= 0 && !cascadeActive && !animating && !autoShuffle && !finished) {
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


	private void markJellyHit(int i) {
		// mark targets close to the ball
		for (int i2 = 0; i2 < jellyTargets.size(); i2++) {
			// i indexes balls. Targets within 61 become active and are never reset here.
			float dx = balls.get(i).body.e().a - jellyTargets.get(i2).body.e().a;
			float dy = balls.get(i).body.e().b - jellyTargets.get(i2).body.e().b;
			float distance = (float) Math.sqrt(dx * dx + dy * dy) * 100.0f;
			if (distance <= 61f) {

				jellyTargets.get(i2).active = true;

			}
		}
	}

}
