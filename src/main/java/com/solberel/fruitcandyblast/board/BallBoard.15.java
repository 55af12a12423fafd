package com.solberel.fruitcandyblast.board;

import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.InputState;

public class BallBoard extends BaseScreen {

    public com.badlogic.gdx.graphics.g2d.k ballLayerRegion;
    public com.badlogic.gdx.graphics.g2d.k boardSprite2;
    public com.badlogic.gdx.graphics.g2d.k greenTargetTexture;
    public com.badlogic.gdx.graphics.g2d.k hintSprite;
    public com.badlogic.gdx.graphics.g2d.k pointerSprite;
    private c.a.h boardState;
    private com.badlogic.gdx.graphics.g2d.k flashSprite;
    private BoardOverlay overlay;

    private int movesLeft;

    private int activeBoosterType;
    private boolean animating;

    private boolean isInputLocked;
    public static boolean isBonusActive;
    public static boolean autoShuffle;

    public static boolean finished;

    private boolean isPopupOpen;
    private boolean isBusy;
    private boolean ballSwapPending;
    private boolean ballsCleared;
    private boolean cascadeActive;
    private boolean isTimerRunning;
    private boolean isBonusRound;

    private boolean canSpawn;
    private boolean isBoosterArmed;

    boolean isFirstRun;
    boolean isSecondRun;

    boolean bonusPending;
    private boolean animationLocked;

    private static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.g.a_2> activeAnimations;

    private HomeButton[] buttonsMain;
    private HomeButton[] buttonsNext;
    private HomeButton[] bombEffect;

    /**
     * Polls input each frame and triggers the follow-up screen change or board action.
     */
    public void checkTriggers() {

        checkTouchSelection();
        // assetsLoaded is tested first so bombEffect[0] is not queried before assets are loaded.
        if (FruitCandyGame.assetsLoaded && bombEffect[0].isPressed() && canSpawn) {

            isSecondRun = true;
            createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);
        }
        // A pending switch starts the exit flash only when boardState.a() is 0, but it is cleared
        // either way, so a switch requested while a() is nonzero is dropped.
        if (switchPending && canSpawn) {
            if (boardState.a() == 0) {

                isSecondRun = true;
                createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);
                switchPending = false;
            }
            switchPending = false;

        }

        // This runs before the mode branches, so while canSpawn is true it acts on isSecondRun
        // ahead of them.
        if (canSpawn && isSecondRun && boardState.a() == 0) {
            isSecondRun = false;
            LevelMapScreen.isCustomMapMode = false;
            new MemoryCleaner();
            changeScreen(3);
            AdBridge.adHandler.showInterstitial();

        }

        // The mode branches are exclusive and checked in this order, so only the first active mode
        // among animating, autoShuffle, isBonusRound, isBoosterArmed and finished handles input in
        // a given frame.
        if (animating) {

            // Buttons respond only while activeAnimations.b is 0.
            if (activeAnimations.b == 0) {

                if (buttonsMain[4].isPressed()) {

                    isFirstRun = true;

                    createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);
                }
            }

            // Pressing a button only sets a flag and starts the flash; the screen change waits
            // until boardState.a() returns 0.
            if (isFirstRun && boardState.a() == 0) {

                isFirstRun = false;

                MenuScreen.saveLevel();
                new MemoryCleaner();
                int mod2 = LevelMapScreen.selectedLevel % 2;

                changeScreen(1);
                AdBridge.adHandler.showInterstitial();

            } else if (activeAnimations.b == 0) {

                if (buttonsMain[1].isPressed()) {

                    isSecondRun = true;

                    createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);
                }
            }
            if (isSecondRun && boardState.a() == 0) {

                int mod2 = LevelMapScreen.selectedLevel % 2;

                // 130 is the last level
                if (LevelMapScreen.selectedLevel == LevelMapScreen.unlockedLevels && LevelMapScreen.unlockedLevels == 130) {
                    LevelMapScreen.unlockedLevels = 130;
                    LevelMapScreen.selectedLevel = 130;
                    LevelMapScreen.isCustomMapMode = false;
                    System.out.println("level == game level");
                    changeScreen(3);

                    AdBridge.adHandler.showInterstitial();
                } else if (LevelMapScreen.unlockedLevels < 130 && LevelMapScreen.selectedLevel < 130) {
                    LevelMapScreen.isCustomMapMode = true;
                    LevelMapScreen.startLevelIndex = LevelMapScreen.unlockedLevels - 1;
                    LevelMapScreen.endLevelIndex = LevelMapScreen.unlockedLevels;


                    System.out.println("level " + LevelMapScreen.selectedLevel);
                    System.out.println("final game level " + LevelMapScreen.unlockedLevels);
                    changeScreen(3);

                    AdBridge.adHandler.showInterstitial();
                } else if (LevelMapScreen.unlockedLevels == 130 && LevelMapScreen.selectedLevel < 130) {

                    changeScreen(3);

                    AdBridge.adHandler.showInterstitial();

                }

                // Saving and cleanup run whenever this block fires, whichever level branch
                // matched, including none.
                MenuScreen.saveLevel();
                new MemoryCleaner();
            }
        } else if (autoShuffle) {
            if (buttonsMain[5].isPressed()) {

                isFirstRun = true;

                createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);
            }

            if (isFirstRun && boardState.a() == 0) {

                new MemoryCleaner();
                changeScreen(2);
                isFirstRun = false;
                AdBridge.adHandler.showInterstitial();

            } else if (buttonsMain[2].isPressed()) {

                bonusPending = true;

                createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);

            }
            if (bonusPending && boardState.a() == 0) {
                new MemoryCleaner();
                changeScreen(3);
                AdBridge.adHandler.showInterstitial();
            }

        } else if (isBonusRound) {

            if (buttonsMain[4].isPressed()) {

                isFirstRun = true;

                new MemoryCleaner();
                createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);
            }
            if (isFirstRun && boardState.a() == 0) {

                // Coins are saved before leaving for screen 1.
                MenuScreen.saveTotalCoins();
                changeScreen(1);
                isFirstRun = false;
                AdBridge.adHandler.showInterstitial();

            } else if (buttonsMain[0].isPressed()) {

                bonusPending = true;

                new MemoryCleaner();

                createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);

            }
            // Closing the bonus round zeroes the stored release position, so no release from the
            // bonus round carries over to the touch position.
            if (bonusPending && boardState.a() == 0) {
                bonusPending = false;
                isSecondRun = false;
                animationLocked = false;

                isBonusRound = false;
                InputState.releaseX = 0;
                InputState.releaseY = 0;
            }

        } else if (isBoosterArmed) {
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

                    createFlash(flashSprite.o(), flashSprite.p(), 55, -500, 0.7f, 0.05f);
                }
                else if (MenuScreen.totalCoins < 50 && !isSecondRun) {

                    isSecondRun = true;
                    isTimerRunning = true;

                    createSparkEffect(15, 850, 15, 300, 0,2, 1.5f);

                }

            } else if (buttonsNext[1].isPressed()) {
                if (!isSecondRun) {
                    bonusPending = true;
                    createFlash(flashSprite.o(), flashSprite.p(), 55, -500, 0.7f, 0.05f);

                }

            }
            // Clearing finished returns the board to normal play on the next frame.
            if (isFirstRun && boardState.a() == 0) {

                isFirstRun = false;
                finished = false;

            }
            // Declining switches to autoShuffle mode; bonusPending is cleared here so that mode's
            // own bonusPending check does not change screen at once.
            if (bonusPending && boardState.a() == 0) {
                MenuScreen.saveTotalCoins();
                autoShuffle = true;
                bonusPending = false;

                addSprite(60, 900, 60, 210, 0.3f);

            }
            if (isSecondRun && boardState.a() == 0) {
                isSecondRun = false;
                isTimerRunning = false;

            }

        } else {
            if (InputState.isJustPressed(0) && canSpawn
                    && boardState.a() == 0) {

                isFirstRun = true;
                createFlash(flashSprite.o(), flashSprite.p(), 60, -500, 0.7f, 0.05f);

            }
            // canSpawn is cleared only after boardState.a() reaches 0, which keeps the tap guard
            // below closed until then.
            if (isFirstRun && boardState.a() == 0) {
                canSpawn = false;
                isFirstRun = false;

            }
            // A tap acts on the board only when every mode and busy flag is clear and at least one
            // move is left.
            if (InputState.isJustPressed(0) && !isPopupOpen && !cascadeActive
                    && !canSpawn && !animating
                    && !isInputLocked && !autoShuffle && !ballSwapPending && !finished
                    && movesLeft > 0 && !isBusy && !ballsCleared && !isBonusActive
            ) {

                System.out.println(" Touch Up -------");
                new MemoryCleaner();

                resolveBallGroup();

                tapBall();

                drawStageNumber(activeBoosterType);


            }

            // On release the last release position becomes the touch position
            if (InputState.isReleased(0)) {
                InputState.touchX = InputState.releaseX;
                InputState.touchY = InputState.releaseY;
            }
        }

    }


}
