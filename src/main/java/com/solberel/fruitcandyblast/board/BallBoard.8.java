package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.ContactHandler;
import com.solberel.fruitcandyblast.c.InputState;
import java.util.ArrayList;
import java.util.Random;

public class BallBoard extends BaseScreen {
    private static com.badlogic.gdx.graphics.g2d.g atlasEffect;
    public static com.badlogic.gdx.graphics.g2d.k yellowBallGlow;
    public static ArrayList<BallSprite> ballList;
    public static ArrayList<BodySprite> targetList;
    public static ArrayList<BodyRenderer> bubbleList;
    public static boolean isPaused;
    public static boolean hammerArmed;
    public static boolean hasItemB;
    public static boolean isBonusActive;
    public static boolean autoShuffle;
    private static com.badlogic.gdx.graphics.g2d.g iceEffectPool;
    private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> iceEffects;
    private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> ballEffects;
    private com.badlogic.gdx.graphics.g2d.f particleEffect;
    private int swapIndex;
    int gridRows;
    public com.badlogic.gdx.graphics.g2d.k ballLayerRegion;
    private boolean isBoardFull;
    private Body redBallBody;
    private Body blueBallBody;
    private Body yellowBallBody;
    public com.badlogic.gdx.graphics.g2d.k blueBallGlow;
    public com.badlogic.gdx.graphics.g2d.k greenBallGlow;
    public com.badlogic.gdx.graphics.g2d.k redBallGlow;
    public com.badlogic.gdx.graphics.g2d.k yellowBallGlowAlt;
    public com.badlogic.gdx.graphics.g2d.k colorBombSprite;
    ArrayList<com.badlogic.gdx.math.a_2> sparkPoints;
    com.badlogic.gdx.math.a_2 touchCircle;
    private boolean isInputLocked;
    private int comboCounter2;
    private boolean blastPending;
    private boolean dragging;
    private boolean effectsActive;
    int spawnCounter;
    private boolean ballSwapPending;
    private boolean cascadeActive;
    private int bonusStage;
    private boolean boardIdle;
    private boolean bonusTwoDone;
    private boolean bonusThreeDone;
    private boolean isBoardEmpty;
    private boolean boostersEnabled;
    private boolean chainEnabled;
    private boolean isComboReady;
    private boolean isVibrating;
    private boolean hintShown;
    private float flashAlpha;
    private boolean hintPaused;
    private boolean comboActive;
    private int activeBoosterType;
    private boolean isSpawnPending;
    private boolean animating;
    private boolean animationLocked;
    private int comboScore;
    private ArrayList<DualSprite> pickupList;
    private ArrayList<BodyMeshRenderer> jellyBlocks;
    private ArrayList<DualSprite> frozenBlocks;
    private ArrayList<BodySpriteDrawer> stickyList;
    private ArrayList<SpriteMover> bonusEffects;
    private ArrayList<SpriteMover> wispList;
    private ArrayList<FadingSprite> sparkList;
    public com.badlogic.gdx.graphics.g2d.k blueBallRegion2;
    public com.badlogic.gdx.graphics.g2d.k blueBombSprite;
    public com.badlogic.gdx.graphics.g2d.k greenHoriVerSprite;
    public com.badlogic.gdx.graphics.g2d.k ballTexture;
    public com.badlogic.gdx.graphics.g2d.k countdownTexture;
    public com.badlogic.gdx.graphics.g2d.k bombHintRegion;
    public com.badlogic.gdx.graphics.g2d.k blueTexture;
    public com.badlogic.gdx.graphics.g2d.k boosterThreeTexture;
    public com.badlogic.gdx.graphics.g2d.k ballBorderRegion;
    public com.badlogic.gdx.graphics.g2d.k ballDimRegion;
    public com.badlogic.gdx.graphics.g2d.k ballRimRegion;
    private PulseAnimator backdropRenderer;
    private ContactHandler settingsRef;
    private Random random;
    private com.badlogic.gdx.u.j screenView;

    /**
     * Applies the armed booster at the press point. State 1 is the blast, state 2 the swap and
     * state 3 the third booster. Each one either acts on the pressed ball or shows a hint sprite,
     * and in both cases the booster is disarmed.
     */
    private void drawStageNumber(int state) {
        switch (state) {
            case 1:
                boolean tutorialHandled = false;
                for (int i = 0; i < ballList.size(); i++) {
                    // Each ball's touch area is a 30 px circle around its body centre, converted
                    // from metres at 100 px per metre. Press y is mirrored against the 800 px
                    // height and shifted 30 px.
                    touchCircle.a(ballList.get(i).body.e().a * 100.0f, ballList.get(i).body.e().b * 100.0f, 30.0f);
                    // On the first level's tutorial the booster is refused for this ball
                    if (LevelMapScreen.selectedLevel == 1 && touchCircle.a(InputState.pressX, 800 - InputState.pressY + 30) && !ballList.get(i).exploding) {
                        if (bonusStage != 0) {
                            bonusEffects.add(new SpriteMover(InputState.pressX - 30, 800 - InputState.pressY + 30, 241, 70, 500, bombHintRegion));
                            InputState.releaseX = 0;
                            InputState.releaseY = 0;
                            activeBoosterType = 0;
                            isPaused = false;
                            return;
                        }
                    }

                    // The blast targets only ordinary balls: not special, not fixed, and kind 0.
                    if (touchCircle.a(InputState.pressX, 800 - InputState.pressY + 30) && !ballList.get(i).special && !ballList.get(i).fixed && ballList.get(i).kind == 0) {
                        isPaused = false;

                        InputState.releaseX = 0;
                        InputState.releaseY = 0;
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
                            comboCounter2 = 0;
                        }

                        // Using the blast costs 30 coins.
                        MenuScreen.totalCoins -= 30;
                        com.badlogic.gdx.graphics.g2d.g.a_2 particle = atlasEffect.b();
                        particle.a(InputState.pressX, 800 - InputState.pressY + 30);
                        ballEffects.add(particle);

                        // A sound plays only when MenuScreen.soundOn is false.
                        if (!MenuScreen.soundOn)
                            FruitCandyGame.assets.b("bomb_blastSound").l();

                        // Everything within 150 px of the blast is hit
                        for (int j = 0; j < ballList.size(); j++) {
                            // The blast centre is the press point converted to board space, and
                            // distances are in pixels. For example, a ball body at (2.0, 4.5) m
                            // sits at (200, 450) px. With a press at (300, 300), deltaY = 800 -
                            // 330 - 450 = 20 and deltaX = 100, so d is about 102 px and the ball
                            // is hit.
                            float deltaX = InputState.pressX - ballList.get(j).body.e().a * 100.0f;
                            float deltaY = 800 - (InputState.pressY + 30) - ballList.get(j).body.e().b * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                ballList.get(j).highlighted = true;
                            }
                        }

                        for (int j = 0; j < targetList.size(); j++) {
                            float deltaX = InputState.pressX - targetList.get(j).body.e().a * 100.0f;
                            float deltaY = 800 - (InputState.pressY + 30) - targetList.get(j).body.e().b * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                targetList.get(j).active = true;
                            }
                        }

                        // A blast always flags frozen blocks within range and clears flipped, so
                        // they never pass through the cracked stage that breakIceAround uses.
                        for (int j = 0; j < frozenBlocks.size(); j++) {
                            float deltaX = InputState.pressX - frozenBlocks.get(j).body.e().a * 100.0f;
                            float deltaY = 800 - (InputState.pressY + 30) - frozenBlocks.get(j).body.e().b * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                frozenBlocks.get(j).flipped = false;
                                frozenBlocks.get(j).flagged = true;
                                com.badlogic.gdx.graphics.g2d.g.a_2 particle_1 = iceEffectPool.b();
                                particle_1.a(frozenBlocks.get(j).body.e().a * 100.0f, frozenBlocks.get(j).body.e().b * 100.0f);
                                iceEffects.add(particle_1);
                            }
                        }

                        for (int j = 0; j < bubbleList.size(); j++) {
                            float deltaX = InputState.pressX - bubbleList.get(j).body.e().a * 100.0f;
                            float deltaY = 800 - (InputState.pressY + 30) - bubbleList.get(j).body.e().b * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                bubbleList.get(j).isActive = true;
                            }
                        }

                        for (int j = 0; j < pickupList.size(); j++) {
                            float deltaX = InputState.pressX - pickupList.get(j).body.e().a * 100.0f;
                            float deltaY = 800 - (InputState.pressY + 30) - pickupList.get(j).body.e().b * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                // A pickup that has not cracked yet cracks and plays the break
                                // sound. One that is already cracked is flagged.
                                if (!pickupList.get(j).flipped) {
                                    pickupList.get(j).flipped = true;
                                    com.badlogic.gdx.graphics.g2d.g.a_2 particle_1 = iceEffectPool.b();
                                    particle_1.a(pickupList.get(j).body.e().a * 100.0f, pickupList.get(j).body.e().b * 100.0f);
                                    iceEffects.add(particle_1);
                                    if (!MenuScreen.soundOn)
                                        FruitCandyGame.assets.b("ice_break").l();
                                } else {
                                    pickupList.get(j).flagged = true;
                                    com.badlogic.gdx.graphics.g2d.g.a_2 particle_1 = iceEffectPool.b();
                                    particle_1.a(pickupList.get(j).body.e().a * 100.0f, pickupList.get(j).body.e().b * 100.0f);
                                    iceEffects.add(particle_1);
                                }
                            }
                        }

                        for (int j = 0; j < sparkList.size(); j++) {
                            float deltaX = InputState.pressX - sparkList.get(j).body.e().a * 100.0f;
                            float deltaY = 800 - (InputState.pressY + 30) - sparkList.get(j).body.e().b * 100.0f;
                            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (d <= 150) {
                                sparkList.get(j).active = true;
                            }
                        }

                        // Jelly blocks react only when chainEnabled is set. A block is marked
                        // ready if any one of its four bodies lies within the blast radius.
                        if (chainEnabled) {
                            for (int j = 0; j < jellyBlocks.size(); j++) {
                                for (int k = 0; k < 4; k++) {
                                    float deltaX = InputState.pressX - jellyBlocks.get(j).bodies[k].e().a * 100.0f;
                                    float deltaY = 800 - (InputState.pressY + 30) - jellyBlocks.get(j).bodies[k].e().b * 100.0f;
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
                // the booster is disarmed. Zeroing releaseX and releaseY consumes the touch.
                if (!tutorialHandled) {
                    bonusEffects.add(new SpriteMover(InputState.pressX - 30, 800 - InputState.pressY + 30, 241, 70, 500, bombHintRegion));

                    InputState.releaseX = 0;
                    InputState.releaseY = 0;
                    activeBoosterType = 0;
                    isPaused = false;
                }
                break;
            case 2:
                boolean ballsBurningHandled = false;
                for (int i = 0; i < ballList.size(); i++) {
                    touchCircle.a(ballList.get(i).body.e().a * 100.0f, ballList.get(i).body.e().b * 100.0f, 30.0f);
                    // On the first level, while the tutorial stage is non-zero, pressing a ball
                    // that is not exploding shows the hint and returns before any coins are spent.
                    if (LevelMapScreen.selectedLevel == 1 && touchCircle.a(InputState.pressX, 800 - InputState.pressY + 30) && !ballList.get(i).exploding) {
                        if (bonusStage != 0) {
                            bonusEffects.add(new SpriteMover(InputState.pressX - 30, 800 - InputState.pressY + 30, 300, 69, 500, blueTexture));

                            InputState.releaseX = 0;
                            InputState.releaseY = 0;
                            activeBoosterType = 0;
                            hammerArmed = false;
                            return;
                        }
                    }

                    // Balls that currently show any of the glow regions cannot be picked for a
                    // swap. Regions are compared by reference.
                    if (touchCircle.a(InputState.pressX, 800 - InputState.pressY + 30) && !ballList.get(i).special && !ballList.get(i).fixed && ballList.get(i).kind == 0 && ballList.get(i).animation != redBallGlow && ballList.get(i).animation != blueBallGlow && ballList.get(i).animation != greenBallGlow && ballList.get(i).animation != yellowBallGlowAlt && ballList.get(i).animation != yellowBallGlow) {
                        hammerArmed = false;
                        ballsBurningHandled = true;
                        InputState.releaseX = 0;
                        InputState.releaseY = 0;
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
                    bonusEffects.add(new SpriteMover(InputState.pressX - 30, 800 - InputState.pressY + 30, 307, 73, 500, blueTexture));

                    InputState.releaseX = 0;
                    InputState.releaseY = 0;
                    activeBoosterType = 0;
                    hammerArmed = false;
                }
                break;
            case 3:
                boolean ballsAddedHandled = false;
                for (int i = 0; i < ballList.size(); i++) {
                    touchCircle.a(ballList.get(i).body.e().a * 100.0f, ballList.get(i).body.e().b * 100.0f, 30.0f);
                    if (LevelMapScreen.selectedLevel == 1 && touchCircle.a(InputState.pressX, 800 - InputState.pressY + 30) && !ballList.get(i).exploding) {
                        if (bonusStage != 0) {
                            bonusEffects.add(new SpriteMover(InputState.pressX - 30, 800 - InputState.pressY + 30, 377, 75, 600, boosterThreeTexture));

                            InputState.releaseX = 0;
                            InputState.releaseY = 0;
                            activeBoosterType = 0;
                            hasItemB = false;
                            return;
                        }
                    }

                    if (touchCircle.a(InputState.pressX, 800 - InputState.pressY + 30) && !ballList.get(i).special && !ballList.get(i).fixed && ballList.get(i).kind == 0) {
                        ballsAddedHandled = true;

                        wispList.add(new SpriteMover(InputState.pressX + 35, 800 - InputState.pressY + 30 + 15, InputState.pressX - 15, 800 - InputState.pressY - 5, 450, boosterThreeTexture));

                        // gridRows receives the index of the chosen ball in ballList, not a row
                        // count.
                        gridRows = i;
                        hasItemB = false;
                        InputState.releaseX = 0;
                        InputState.releaseY = 0;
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
                            bonusStage = 0;
                            isBoardEmpty = false;
                            boostersEnabled = true;
                            comboCounter2 = 0;
                            hintShown = true;
                            createSparkEffect(102, 900, 102, 300, 0.0f, 1.0f, 1.5f);
                            if (!MenuScreen.soundOn)
                                FruitCandyGame.assets.b("start").l();
                        }
                    }
                }
                if (!ballsAddedHandled) {
                    bonusEffects.add(new SpriteMover(InputState.pressX - 30, 800 - InputState.pressY + 30, 372, 70, 500, boosterThreeTexture));

                    InputState.releaseX = 0;
                    InputState.releaseY = 0;
                    activeBoosterType = 0;
                    hasItemB = false;
                }
                break;
        }
    }

    /**
     * While any booster is armed, the particle effect is drawn over the ball under the current
     * touch, then advanced by the frame delta.
     */
    private void drawHud(com.badlogic.gdx.graphics.g2d.l _batch) {
        if (isPaused || hasItemB || hammerArmed) {
            for (int i = 0; i < ballList.size(); i++) {
                touchCircle.a(ballList.get(i).body.e().a * 100.0f, ballList.get(i).body.e().b * 100.0f, 30.0f);
                if (touchCircle.a(InputState.touchX, 800 - InputState.touchY + 30)) {
                    particleEffect.a(ballList.get(i).body.e().a * 100.0f, ballList.get(i).body.e().b * 100.0f);
                    particleEffect.a(_batch);
                    particleEffect.b(Gdx.graphics.b());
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
            float deltaX = ballList.get(ballIndex).body.e().a - frozenBlocks.get(i).body.e().a;
            float deltaY = ballList.get(ballIndex).body.e().b - frozenBlocks.get(i).body.e().b;
            float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            d *= 100;
            if (d <= 73) {
                // The first hit cracks the block and plays a sound. A block that is already
                // cracked gets flagged instead.
                if (!frozenBlocks.get(i).flipped) {
                    frozenBlocks.get(i).flipped = true;
                    com.badlogic.gdx.graphics.g2d.g.a_2 particle = iceEffectPool.b();
                    particle.a(frozenBlocks.get(i).body.e().a * 100.0f, frozenBlocks.get(i).body.e().b * 100.0f);
                    iceEffects.add(particle);
                    if (!MenuScreen.soundOn)
                        FruitCandyGame.assets.b("ice_break").l();
                } else {
                    frozenBlocks.get(i).flagged = true;
                    com.badlogic.gdx.graphics.g2d.g.a_2 particle = iceEffectPool.b();
                    particle.a(frozenBlocks.get(i).body.e().a * 100.0f, frozenBlocks.get(i).body.e().b * 100.0f);
                    iceEffects.add(particle);
                }
            }
        }
    }

    /**
     * Idle hint. After 800 idle frames, it finds a group of at least three touching balls of one
     * kind and draws it flashing.
     */
    private void resolveMatches(com.badlogic.gdx.graphics.g2d.l _batch) {
        if (LevelMapScreen.selectedLevel > 1) {
            // The idle counter advances only on levels after the first and while nothing is
            // animating, shuffling, swapping or cascading. It also does not advance while the hint
            // is paused, and it is clamped at 800.
            if (!animating && !autoShuffle && !animationLocked && !ballSwapPending && !cascadeActive) {
                if (spawnCounter < 800 && !hintPaused) {
                    spawnCounter += 1;
                }

                // After a long idle time, look for a group of at least three touching balls of the same kind
                if (spawnCounter >= 800) {
                    spawnCounter = 800;
                    stickyList.clear();
                    // The search stops at the first starting ball whose group reaches three
                    // members. Each new start clears the hidden marks and the list left by the
                    // failed one.
                    for (int i = 0; i < ballList.size() && (stickyList.size() < 3); i++) {
                        for (int j = 0; j < ballList.size(); j++) {
                            ballList.get(j).hidden = false;
                        }

                        stickyList.clear();
                        stickyList.add(new BodySpriteDrawer(ballList.get(i).body));
                        ballList.get(i).hidden = true;

                        // stickyList grows while this loop runs, so balls added in this pass are
                        // expanded too. This is a flood fill over touching balls of the same kind,
                        // and the outer j loop only repeats the scan.
                        for (int j = 0; j < stickyList.size(); j++) {
                            for (int k = 0; k < stickyList.size(); k++) {
                                for (int t = 0; t < ballList.size(); t++) {
                                    float deltaX = ballList.get(t).body.e().a - stickyList.get(k).body.e().a;
                                    float deltaY = ballList.get(t).body.e().b - stickyList.get(k).body.e().b;
                                    float d = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                                    d *= 100;

                                    // Neighbours are balls whose bodies return the same f() value
                                    // and whose centres are within 61 px. For example, centres
                                    // 0.60 m apart give 60 px and join the group, while 0.62 m
                                    // gives 62 px and does not.
                                    if ((stickyList.get(k).body.f() == ballList.get(t).body.f()) && d <= 61) {
                                        // hidden marks balls already in the group, so no ball is
                                        // added twice. Group members stay hidden after the search
                                        // ends.
                                        if (!ballList.get(t).hidden) {
                                            stickyList.add(new BodySpriteDrawer(ballList.get(t).body));
                                            ballList.get(t).hidden = true;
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
                    // ballTexture.
                    pulseFlash();
                    for (int i = 0; i < stickyList.size(); i++) {
                        stickyList.get(i).draw(batch, stickyList.get(i).body, ballTexture, flashAlpha);
                    }
                }
            }
        }
    }
}
