package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.a_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.solberel.fruitcandyblast.assets.Assets;
import com.solberel.fruitcandyblast.c.ContactHandler;
import com.solberel.fruitcandyblast.c.InputState;
import java.util.ArrayList;
import java.util.Random;

/**
 * The ball, active-ball, target and particle lists, isPaused and blueBallLocked are static, so
 * every BallBoard instance and any other class see the same values.
 */
public class BallBoard extends BaseScreen {
	public static ArrayList<BallSprite> ballList;
	public static ArrayList<BallSprite> activeBallList;
	public static ArrayList<BodySprite> targetList;
	public static ArrayList<ParticleFxList> particleList;

	public static boolean isPaused;

	public static boolean blueBallLocked;

	private static g iceEffectPool;
	private static com.badlogic.gdx.utils.a_2<g.a_2> iceEffects;
	private static g atlasBackground;

	public k background;
	public k overlaySprite;
	public k actionButton;
	public k boardSprite;
	public k ballTexture;
	public k specialSprite;
	public k blueHoriVerSprite;
	public k greenHoriVerSprite;
	public k activeColorBall;

	public k flashSprite2;
	public k ground;
	public k bombRed;
	public k bombGreen;
	public k bombSprite;
	private boolean fired;

	private boolean bonusEnabled;
	private boolean chainEnabled;

	private float flashAlpha;
	private boolean flashToggle;
	private boolean boardDirty;

	private ArrayList<JellyBlock> jellyBlocks;
	private ArrayList<DualSprite> iceBlocks;
	private ArrayList<FadingSprite> cages;
	private ArrayList<BodySpriteDrawer> animationList;
	private ArrayList<SpriteMover> dropList;
	private ArrayList<BallSprite> boardCandies;
	private ArrayList<BodyRenderer> fallingCandies;
	private ArrayList<DualSprite> frozenBlocks;
	private boolean glowStarted;
	private float glowRadius;
	private boolean isBoardEmpty;
	private int comboCounter2;
	private boolean bonusPending2;
	private boolean hasSelection;
	private int comboCount3;
	private boolean comboActive;
	private boolean isHintVisible;
	private boolean boardLocked;
	private int movesLeft;
	private int chainLength;
	private Body rightWallBody;
	private Body leftWallBody;

	private float effectX;
	private float effectY;
	public k flashSprite;

	ArrayList<a_2> points;
	a_2 touchCircle;

	private World physicsWorld;
	private ContactHandler contactHandler;
	private Random random;

	private void breakIce() {
		if (targetList.size() > 0) {
			for (int t = 0; t < targetList.size(); t++) {
				if (targetList.get(t).hit) {
					if (targetList.get(t).sprite == ground) {
						// Body coordinates are scaled by 100 and offset by half the ball texture
						// size; the particle heads for the first goal's icon, shifted 5 left and
						// 10 down.
						particleList.add(new ParticleFxList(Float.valueOf(targetList.get(t).body.e().a * 100 - ballTexture.n() / 2.0f), Float.valueOf(targetList.get(t).body.e().b * 100 - ballTexture.h() / 2.0f), Float.valueOf(0.7f), GameScreen.goals.get(0).icon, GameScreen.goals.get(0).x - 5.0f, GameScreen.goals.get(0).y - 10.0f));
						// The goal counter only drops while goal 0 is not completed, so extra
						// ground breaks never push remaining below where completion left it.
						if (!GameScreen.goals.get(0).completed)
							GameScreen.goals.get(0).remaining--;
						g.a_2 effect = iceEffectPool.b();

						effect.a(targetList.get(t).body.e().a * 100, targetList.get(t).body.e().b * 100);

						iceEffects.add(effect);

						if (!GameSettings.soundMuted)
							Assets.getSound("ice_break").l();
					}
					if (targetList.get(t).sprite == specialSprite) {
						g.a_2 effect = atlasBackground.b();

						effect.a(targetList.get(t).body.e().a * 100, targetList.get(t).body.e().b * 100);

						iceEffects.add(effect);

						if (!GameSettings.soundMuted)
							Assets.getSound("stone_break").l();
					}

					// The body is passed to physicsWorld while its entry is still in targetList;
					// after removal it can no longer be reached from here.
					physicsWorld.b(targetList.get(t).body);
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
		if (activeBallList.size() >= 3) {
			for (int i = 0; i < ballList.size(); i++) {
				if (ballList.get(i).selected) {
					if (ballList.get(i).specialType == 1 || ballList.get(i).specialType == 2 || ballList.get(i).specialType == 3) {
						ballList.get(i).triggered = true;
					} else {
						ballList.get(i).popped = true;

					}
				}
			}

			// If any ball in the group is blocked the list is emptied, so the size check below
			// fails and the group falls through to the branch that deselects every ball.
			for (int i = 0; i < activeBallList.size(); i++) {

				if (activeBallList.get(i).blocked)
					activeBallList.clear();
			}
		}
		if (activeBallList.size() >= 3) {

			// The effect is placed at the last ball in the chain.
			effectX = activeBallList.get(activeBallList.size() - 1).body.e().a * 100.0f;
			effectY = activeBallList.get(activeBallList.size() - 1).body.e().b * 100.0f;

			if (chainEnabled) {
				for (int i = 0; i < activeBallList.size(); i++)
					popJelly(i);

			}

			boardCandies.clear();

			hasSelection = false;
			comboActive = false;

			comboCounter2 = 0;
			resetTurnState();
			// This fires only on level 1 with only one level unlocked, and only once, because
			// chainLength moves from 0 to 1; isBoardEmpty then blocks special taps in tapBall.
			if (GameScreen.unlockedLevels == 1 && GameScreen.selectedLevel == 1 && chainLength == 0) {
				isBoardEmpty = true;
				chainLength = 1;
			}

			glowStarted = true;
			glowRadius = 0.0f;

			if (bonusEnabled) {
				comboCount3 = 0;

				bonusPending2 = true;
				blueBallLocked = true;

			}

			// Exactly four balls earn this bonus; five or more do not.
			if (activeBallList.size() == 4)
				applyFourBallBonus();

			// detectBallType is skipped when the first ball in the group uses activeColorBall.
			if (activeBallList.get(0).sprite != activeColorBall)
				detectBallType();

			// The list is cleared only after the size and first-element checks, which both read
			// it.
			activeBallList.clear();

			updateSpecialState();
			// One move is spent per resolved group, regardless of its length.
			movesLeft--;
			fired = true;
			isHintVisible = true;

			if (!GameSettings.soundMuted)
				Assets.getSound("ball_break").l();

			spawnBallEffect();
		} else {
			// With fewer than three balls the selection is cancelled and no move is spent.
			for (int i = 0; i < ballList.size(); i++) {
				ballList.get(i).selected = false;
			}
		}
	}

	private void tapBall() {
		for (int i = 0; i < ballList.size(); i++) {
			touchCircle.a(ballList.get(i).body.e().a * 100.0f, ballList.get(i).body.e().b * 100.0f, 30.0f);

			// A tap counts only when both press and release fall inside the same 30-radius circle
			// around a ball; input Y is taken as 800 minus the raw value.
			if (touchCircle.a(InputState.pressX, 800 - InputState.pressY)) {
				if (touchCircle.a(InputState.releaseX, 800 - InputState.releaseY) && !isBoardEmpty) {
					if (ballList.get(i).specialType == 2 && ballList.get(i).body.f().toString() == "redBall" || ballList.get(i).specialType == 2 && ballList.get(i).body.f().toString() == "blueBall" || ballList.get(i).specialType == 2 && ballList.get(i).body.f().toString() == "greenBall" || ballList.get(i).specialType == 2 && ballList.get(i).body.f().toString() == "yellowBall") {
						comboActive = false;

						fallingCandies.clear();

						// Circles along the tapped ball's row and column
						points.clear();
						// The first loop keeps touchCircle.b fixed and steps the other coordinate
						// from 30 by 60, giving eight centres 30, 90, ..., 450.
						float j = touchCircle.b;
						float h = 30.0f;

						for (int double4 = 0; double4 < 8; double4++) {
							a_2 circle = new a_2(h, j, 30.0f);
							points.add(circle);
							h += 60.0f;

						}
						// The second loop keeps touchCircle.a fixed and gives thirteen centres 30,
						// 90, ..., 750.
						j = touchCircle.a;
						h = 30.0f;

						for (int double4 = 0; double4 < 13; double4++) {
							a_2 circle = new a_2(j, h, 30.0f);
							points.add(circle);

							h += 60.0f;
						}

						for (int index = 0; index < points.size(); index++) {
							for (int f = 0; f < ballList.size(); f++) {
								float firstX = ballList.get(f).body.e().a * 100.0f;
								float secondX = points.get(index).a;
								float firstY = ballList.get(f).body.e().b * 100.0f;
								float secondY = points.get(index).b;

								float deltaX = firstX - secondX;
								float deltaY = firstY - secondY;
								float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

								// Along the row and column sweep, anything whose centre lies
								// within 50 of a circle centre is hit.
								if (distance <= 50.0f && ballList.get(f).specialType != 1 || distance <= 50.0f && ballList.get(f).specialType != 2 || distance <= 50.0f && ballList.get(f).specialType != 3) {
									ballList.get(f).popped = true;

									ballList.get(i).triggered = true;

								}
								if (distance <= 50.0f && ballList.get(f).specialType == 1 || distance <= 50.0f && ballList.get(f).specialType == 2 || distance <= 50.0f && ballList.get(f).specialType == 3) {
									ballList.get(f).triggered = true;

								}
							}

							for (int index1 = 0; index1 < targetList.size(); index1++) {
								float firstX = points.get(index).a;
								float secondX = targetList.get(index1).body.e().a * 100.0f;
								float firstY = points.get(index).b;
								float secondY = targetList.get(index1).body.e().b * 100.0f;
								float deltaX = firstX - secondX;
								float deltaY = firstY - secondY;

								float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
								if (distance <= 50.0f) {
									targetList.get(index1).hit = true;

								}
							}

							for (int index1 = 0; index1 < frozenBlocks.size(); index1++) {
								float firstX = points.get(index).a;
								float secondX = frozenBlocks.get(index1).body.e().a * 100.0f;
								float firstY = points.get(index).b;
								float secondY = frozenBlocks.get(index1).body.e().b * 100.0f;
								float deltaX = firstX - secondX;
								float deltaY = firstY - secondY;

								float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
								if (distance <= 50.0f) {

									// Ice takes two hits: the first only cracks it and plays the
									// sound, the second marks it broken without sound.
									if (!frozenBlocks.get(index1).cracked) {
										frozenBlocks.get(index1).cracked = true;

										g.a_2 effect = iceEffectPool.b();

										effect.a(frozenBlocks.get(index1).body.e().a * 100.0f, frozenBlocks.get(index1).body.e().b * 100.0f);

										iceEffects.add(effect);

										if (!GameSettings.soundMuted)
											Assets.getSound("ice_break").l();
									} else {
										frozenBlocks.get(index1).broken = true;

										g.a_2 effect = iceEffectPool.b();

										effect.a(frozenBlocks.get(index1).body.e().a * 100.0f, frozenBlocks.get(index1).body.e().b * 100.0f);

										iceEffects.add(effect);
									}
								}
							}

							for (int index1 = 0; index1 < iceBlocks.size(); index1++) {
								float firstX = points.get(index).a;
								float secondX = iceBlocks.get(index1).body.e().a * 100.0f;
								float firstY = points.get(index).b;
								float secondY = iceBlocks.get(index1).body.e().b * 100.0f;
								float deltaX = firstX - secondX;
								float deltaY = firstY - secondY;

								float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
								if (distance <= 50.0f) {

									if (!iceBlocks.get(index1).cracked) {
										iceBlocks.get(index1).cracked = true;

										g.a_2 effect = iceEffectPool.b();

										effect.a(iceBlocks.get(index1).body.e().a * 100.0f, iceBlocks.get(index1).body.e().b * 100.0f);

										iceEffects.add(effect);

										if (!GameSettings.soundMuted)
											Assets.getSound("ice_break").l();
									} else {
										iceBlocks.get(index1).broken = true;

										g.a_2 effect = iceEffectPool.b();

										effect.a(iceBlocks.get(index1).body.e().a * 100.0f, iceBlocks.get(index1).body.e().b * 100.0f);

										iceEffects.add(effect);
									}
								}
							}

							for (int index1 = 0; index1 < cages.size(); index1++) {
								float firstX = points.get(index).a;
								float secondX = cages.get(index1).body.e().a * 100.0f;
								float firstY = points.get(index).b;
								float secondY = cages.get(index1).body.e().b * 100.0f;

								float deltaX = firstX - secondX;
								float deltaY = firstY - secondY;
								float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
								if (distance <= 50.0f) {
									cages.get(index1).hit = true;
								}
							}

							if (chainEnabled) {
								// Jelly is only affected when chainEnabled is set; any of a
								// block's four parts in range marks the whole block hit.
								for (int index1 = 0; index1 < jellyBlocks.size(); index1++) {
									for (int o = 0; o < 4; o++) {
										float firstX = points.get(index).a;
										float secondX = jellyBlocks.get(index1).parts[o].e().a * 100.0f;
										float firstY = points.get(index).b;
										float secondY = jellyBlocks.get(index1).parts[o].e().b * 100.0f;

										float deltaX = firstX - secondX;
										float deltaY = firstY - secondY;

										float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
										if (distance <= 50.0f) {
											jellyBlocks.get(index1).hit = true;
										}
									}
								}
							}

						}

						markNearbyBallsTight();
					} else if (ballList.get(i).specialType == 1 && ballList.get(i).body.f().toString() == "redBall" || ballList.get(i).specialType == 1 && ballList.get(i).body.f().toString() == "blueBall" || ballList.get(i).specialType == 1 && ballList.get(i).body.f().toString() == "greenBall" || ballList.get(i).specialType == 1 && ballList.get(i).body.f().toString() == "yellowBall") {
						comboActive = false;
						fallingCandies.clear();

						for (int index = 0; index < ballList.size(); index++) {

							float firstX = ballList.get(i).body.e().a;
							float secondX = ballList.get(index).body.e().a;
							float firstY = ballList.get(i).body.e().b;
							float secondY = ballList.get(index).body.e().b;

							float deltaX = firstX - secondX;
							float deltaY = firstY - secondY;

							// Here the distance is taken on unscaled body coordinates and
							// multiplied by 100 afterwards, which matches the 150 radius in screen
							// units.
							float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;

							if (distance <= 150.0f && ballList.get(index).specialType != 1 || distance <= 150.0f && ballList.get(index).specialType != 2 || distance <= 150.0f && ballList.get(index).specialType != 3) {
								ballList.get(index).popped = true;

								ballList.get(i).triggered = true;

							}

							if (distance <= 150.0f && ballList.get(index).specialType == 1 || distance <= 150.0f && ballList.get(index).specialType == 2 || distance <= 150.0f && ballList.get(index).specialType == 3) {
								ballList.get(index).triggered = true;

							}
						}

						for (int index = 0; index < targetList.size(); index++) {
							float firstX = ballList.get(i).body.e().a;
							float secondX = targetList.get(index).body.e().a;
							float firstY = ballList.get(i).body.e().b;
							float secondY = targetList.get(index).body.e().b;

							float deltaX = firstX - secondX;
							float deltaY = firstY - secondY;

							float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;
							if (distance <= 150.0f) {
								targetList.get(index).hit = true;

							}
						}

						for (int index = 0; index < frozenBlocks.size(); index++) {
							float firstX = ballList.get(i).body.e().a;
							float secondX = frozenBlocks.get(index).body.e().a;
							float firstY = ballList.get(i).body.e().b;
							float secondY = frozenBlocks.get(index).body.e().b;
							float deltaX = firstX - secondX;
							float deltaY = firstY - secondY;
							float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;
							if (distance <= 150.0f) {
								if (!frozenBlocks.get(index).cracked) {
									frozenBlocks.get(index).cracked = true;

									g.a_2 effect = iceEffectPool.b();

									effect.a(frozenBlocks.get(index).body.e().a * 100.0f, frozenBlocks.get(index).body.e().b * 100.0f);

									iceEffects.add(effect);

									if (!GameSettings.soundMuted)
										Assets.getSound("ice_break").l();
								} else {
									frozenBlocks.get(index).broken = true;

									g.a_2 effect = iceEffectPool.b();

									effect.a(frozenBlocks.get(index).body.e().a * 100.0f, frozenBlocks.get(index).body.e().b * 100.0f);

									iceEffects.add(effect);
								}
							}
						}

						for (int index = 0; index < iceBlocks.size(); index++) {
							float firstX = ballList.get(i).body.e().a;
							float secondX = iceBlocks.get(index).body.e().a;
							float firstY = ballList.get(i).body.e().b;
							float secondY = iceBlocks.get(index).body.e().b;
							float deltaX = firstX - secondX;
							float deltaY = firstY - secondY;
							float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;
							if (distance <= 150.0f) {
								if (!iceBlocks.get(index).cracked) {
									iceBlocks.get(index).cracked = true;

									g.a_2 effect = iceEffectPool.b();

									effect.a(iceBlocks.get(index).body.e().a * 100.0f, iceBlocks.get(index).body.e().b * 100.0f);

									iceEffects.add(effect);

									if (!GameSettings.soundMuted)
										Assets.getSound("ice_break").l();
								} else {
									iceBlocks.get(index).broken = true;

									g.a_2 effect = iceEffectPool.b();

									effect.a(iceBlocks.get(index).body.e().a * 100.0f, iceBlocks.get(index).body.e().b * 100.0f);

									iceEffects.add(effect);
								}
							}
						}

						for (int index = 0; index < cages.size(); index++) {
							float firstX = ballList.get(i).body.e().a;
							float secondX = cages.get(index).body.e().a;
							float firstY = ballList.get(i).body.e().b;
							float secondY = cages.get(index).body.e().b;
							float deltaX = firstX - secondX;
							float deltaY = firstY - secondY;
							float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;

							if (distance <= 150.0f) {
								cages.get(index).hit = true;

							}
						}

						if (chainEnabled) {
							for (int index = 0; index < jellyBlocks.size(); index++) {
								for (int u = 0; u < 4; u++) {
									float firstX = ballList.get(i).body.e().a;
									float secondX = jellyBlocks.get(index).parts[u].e().a;

									float firstY = ballList.get(i).body.e().b;
									float secondY = jellyBlocks.get(index).parts[u].e().b;

									float deltaX = firstX - secondX;
									float deltaY = firstY - secondY;
									float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) * 100.0f;

									if (distance <= 150.0f) {
										jellyBlocks.get(index).hit = true;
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
					glowStarted = true;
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

}
