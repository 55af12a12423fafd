/*
 * Runs the main menu: it loads saved progress and sound settings into static fields, draws the
 * menu page with its buttons, and runs a settings panel and a reset-confirmation dialog that slide
 * in and out. update calls handleTouches, which sets flags such as menuOpen, showResetDialog,
 * resetActive and resetRequested and starts slides. render draws whatever those flags select, and
 * once the tween manager is empty it closes the panel or opens the dialog. Both layers share one
 * panelSprite and one panelTweens, so only one slide runs at a time. The static save and load
 * methods keep scores, stars, level, coins, scroll and sound in separate libGDX Preferences files.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.GameInputProcessor;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.InputState;
import com.solberel.fruitcandyblast.c.PageManager;

public class MenuScreen extends BaseScreen {
    private com.badlogic.gdx.graphics.Texture menuPage;
    /**
     * Indexed by level, with 130 slots each. The arrays are created in the constructor, so the
     * static save and load methods that index them need a MenuScreen to have been built first.
     */
    public static int[] scores;
    public static int[] starRatings;

    /**
     * Every slideIn or slideOut replaces panelTweens and panelSprite. panelSprite carries only the
     * x and y that the tween moves, and render draws the panel, the dialog and their buttons at
     * that position. Both stay null until the first slide, which is why render reads them only
     * while menuOpen or showResetDialog is set.
     */
    private aurelienribon.tweenengine.TweenManager panelTweens;
    private boolean menuOpen;
    private com.badlogic.gdx.graphics.g2d.Sprite panelSprite, alertSprite, transSprite,
            offSprite, settingAlertSprite;

    HomeButton overlayButton;
    private HomeButton[] buttons;
    private HomeButton[] playButtons;
    private HomeButton[] dialogButtons;
    private HomeButton[] crossButtons;

    public static long lastDate;
    public static boolean showOverlay;
    public static boolean showResetDialog;
    /**
     * resetActive marks the settings panel as closing. resetRequested asks render to open the
     * reset dialog once that close ends, and resetFinishing marks the dialog as closing.
     */
    public static boolean resetFinishing, resetRequested, resetActive;
    /**
     * Starting coin count, kept when no saved value exists and restored by a reset.
     */
    public static int totalCoins = 100;
    /**
     * True means muted; both flags are stored in the My_sound file.
     */
    public static boolean soundMuted, musicMuted;

    /**
     * Lets the more button open its link only once per MenuScreen, since only the constructor sets
     * it back to true.
     */
    private boolean canShare;

    public MenuScreen(final PageManager page) {
        super(page);

        System.out.println("isFullPage====   " + BallBoard.isHintShown);

        alertSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("alert_reset"));
        transSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("trans"));
        offSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("off"));
        settingAlertSprite = new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("settingAlert"));
        menuPage = FruitCandyGame.assets.getTexture("menupage");
        // Fresh arrays are made on each construction, before loadStars and loadScores walk their
        // lengths. A star with no saved key therefore reads as the array default of 0.
        scores = new int[130];
        buttons = new HomeButton[6];
        playButtons = new HomeButton[1];
        dialogButtons = new HomeButton[2];
        crossButtons = new HomeButton[1];
        starRatings = new int[130];

        showOverlay = false;
        // Cleared before loadSound, which overwrites a flag only when its key is stored, so a
        // first run starts with sound and music on.
        musicMuted = soundMuted = resetRequested = false;
        com.badlogic.gdx.graphics.g2d.TextureRegion rotateReset = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("resetrotate"), 60, 60);
        new HomeButton(rotateReset, camera);

        com.badlogic.gdx.graphics.g2d.TextureRegion shareBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("share"), 80, 80);
        // handleTouches and render index buttons by position: 0 calls shareApp, 1 opens the
        // settings panel, 2 opens the developer link, 3 starts a reset, 4 toggles music and 5
        // toggles sound.
        buttons[0] = new HomeButton(shareBtn, camera);

        com.badlogic.gdx.graphics.g2d.TextureRegion settingBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("setting"), 80, 80);
        buttons[1] = new HomeButton(settingBtn, camera);

        com.badlogic.gdx.graphics.g2d.TextureRegion moreBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("more"), 160, 60);
        buttons[2] = new HomeButton(moreBtn, camera);

        com.badlogic.gdx.graphics.g2d.TextureRegion resetBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("reset"), 60, 60);
        buttons[3] = new HomeButton(resetBtn, camera);

        com.badlogic.gdx.graphics.g2d.TextureRegion musicOnBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("musicon"), 60, 60);
        buttons[4] = new HomeButton(musicOnBtn, camera);

        com.badlogic.gdx.graphics.g2d.TextureRegion soundOnBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("soundon"), 60, 60);
        buttons[5] = new HomeButton(soundOnBtn, camera);

        //Play button
        com.badlogic.gdx.graphics.g2d.TextureRegion playBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("play"), 80, 80);
        playButtons[0] = new HomeButton(playBtn, 240, 350, camera, new PulseAnimator(0.002f, 0.002f, 0.9f, 0.9f));

        // Reset dialog buttons
        com.badlogic.gdx.graphics.g2d.TextureRegion dialogYesBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("yes_reset"), 70, 70);
        dialogButtons[0] = new HomeButton(dialogYesBtn, camera);

        com.badlogic.gdx.graphics.g2d.TextureRegion noResetBtn = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                FruitCandyGame.assets.getTexture("no_reset"), 70, 70);
        dialogButtons[1] = new HomeButton(noResetBtn, camera);

        // The close button exists only when assetsLoaded is set, so each later use of
        // crossButtons[0] is guarded by the same check.
        if(FruitCandyGame.assetsLoaded) {
            com.badlogic.gdx.graphics.g2d.TextureRegion closeSettings = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                    FruitCandyGame.assets.getTexture("cross_i"), 50, 50);
            crossButtons[0] = new HomeButton(closeSettings, camera);
        }

        // Sets a y-up view 480 wide and 800 high; render draws the full-screen dim overlay at that
        // size.
        camera.setToOrtho(false, 480.0f, 800.0f);
        canShare = true;

        // Loading runs after the arrays exist and before the music starts, so the saved musicMuted
        // decides whether the background track plays.
        loadStars();
        loadScrollValues();
        loadScores();
        loadSound();
        if (musicMuted == false) {
            FruitCandyGame.assets.getSound("backgroundMusic").setLooping(true);
            FruitCandyGame.assets.getSound("backgroundMusic").play();
        } else {
            FruitCandyGame.assets.getSound("backgroundMusic").setLooping(false);
            FruitCandyGame.assets.getSound("backgroundMusic").stop();
        }
    }

    /**
     * This replaces panelTweens and panelSprite, so any earlier tween stops driving what render reads.
     * Tween type 3 moves x and y together (see SpriteAccessor) over 0.5 with a 0.01 delay. It is
     * used to slide a panel out to y -500.
     */
    private void slideOut(float x, float y, float tx, float ty) {
        // The accessor is registered again on each call, so a slide works even if no earlier
        // registration ran. The new Sprite has no texture and serves only as a position holder.
        aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
        panelTweens = new aurelienribon.tweenengine.TweenManager();
        panelSprite = new com.badlogic.gdx.graphics.g2d.Sprite();
        panelSprite.setX(x);
        panelSprite.setY(y);

        aurelienribon.tweenengine.Tween
                .to(panelSprite, 3, 0.5f)
                .target(tx, ty).ease(aurelienribon.tweenengine.equations.Back.IN).delay(0.01f).start(panelTweens);
    }

    /**
     * Same as slideOut, but 0.4 long with a caller-chosen delay. It is used to bring panels in
     * from y 900.
     */
    private void slideIn(float x, float y, float tx, float ty, float delay) {
        aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
        panelTweens = new aurelienribon.tweenengine.TweenManager();
        panelSprite = new com.badlogic.gdx.graphics.g2d.Sprite();
        panelSprite.setX(x);
        panelSprite.setY(y);

        aurelienribon.tweenengine.Tween
                .to(panelSprite, 3, 0.4f)
                .target(tx, ty).ease(aurelienribon.tweenengine.equations.Back.OUT).delay(delay).start(panelTweens);
    }

    public static void saveDate(long date) {
        // Each save writes its keys and flushes at once, so the values are persisted right away.
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_Date");
        preferences.putLong("date", date);
        preferences.flush();
    }

    public static void saveScore(int levelIndex) {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_score");
        // The key is score followed by the index, such as score12 for index 12; loadScores reads
        // the same pattern.
        preferences.putInteger("score" + levelIndex, scores[levelIndex]);
        preferences.flush();
    }

    public static void saveStar(int eachStar) {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("star");
        preferences.putInteger("star" + eachStar, starRatings[eachStar]);
        preferences.flush();
    }

    /**
     * lastDate becomes 0 when nothing is stored, the same value a reset saves.
     */
    public static void loadDate() {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_Date");
        if (preferences.contains("date"))
            lastDate = preferences.getLong("date");
        else
            lastDate = 0;
    }

    /**
     * The music flag is stored under the key muisc, and saveSound writes the same spelling, so the
     * two must change together.
     */
    public static void loadSound() {

        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_sound");
        if (preferences.contains("sound"))
            soundMuted = preferences.getBoolean("sound");
        if (preferences.contains("muisc"))
            musicMuted = preferences.getBoolean("muisc");


    }

    /**
     * An index with no stored star keeps whatever starRatings already holds rather than being set
     * to 0.
     */
    public static void loadStars() {
        for (int i = 0; i < starRatings.length; i++) {
            com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("star");
            if (preferences.contains("star" + i))
                starRatings[i] = preferences.getInteger("star" + i);
        }
    }

    /**
     * Leaves LevelMapScreen.unlockedLevels unchanged when no level is saved.
     */
    public static void loadLevel() {

        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_level");
        if (preferences.contains("level"))
            LevelMapScreen.unlockedLevels = preferences.getInteger("level");

    }

    public static void resetHook() {

    }

    /**
     * Reads three separate Preferences files, each keyed by its own file name. An absent key
     * leaves the current value, such as the default of 100 coins.
     */
    public static void loadScrollValues() {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("scroll_value");
        if (preferences.contains("scroll_value"))
            LevelMapScreen.dragOffset = preferences.getFloat("scroll_value");

        com.badlogic.gdx.Preferences preferencesPosition = Gdx.app.getPreferences("pos_change_Y");
        if (preferencesPosition.contains("pos_change_Y"))
            LevelMapScreen.scrollY = preferencesPosition.getFloat("pos_change_Y");

        com.badlogic.gdx.Preferences preferencesTotal = Gdx.app.getPreferences("My_totalCoins");
        if (preferencesTotal.contains("My_totalCoins"))
            MenuScreen.totalCoins = preferencesTotal.getInteger("My_totalCoins");

    }

    public static void loadScores() {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_score");
        // Unlike loadStars, a missing key is written as 0 here, so no score keeps a value from
        // before the load.
        for (int ii = 0; ii < scores.length; ii++) {

            if (preferences.contains("score" + ii))
                scores[ii] = preferences.getInteger("score" + ii);
            else
                scores[ii] = 0;
        }
    }

    public static void saveTotalCoins() {
        com.badlogic.gdx.Preferences preferencesCoins = Gdx.app.getPreferences("My_totalCoins");
        preferencesCoins.putInteger("My_totalCoins", MenuScreen.totalCoins);
        preferencesCoins.flush();
    }

    public static void saveLevel() {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_level");
        preferences.putInteger("level", LevelMapScreen.unlockedLevels);
        preferences.flush();
    }

    /**
     * Both flags go to one file in one flush, matching what loadSound reads.
     */
    public static void saveSound() {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("My_sound");
        preferences.putBoolean("sound", soundMuted);
        preferences.putBoolean("muisc", musicMuted);
        preferences.flush();
    }

    /**
     * Both files are written before either is flushed; loadScrollValues reads them back.
     */
    public static void saveScroll() {
        com.badlogic.gdx.Preferences preferences = Gdx.app.getPreferences("scroll_value");
        preferences.putFloat("scroll_value", LevelMapScreen.dragOffset);

        com.badlogic.gdx.Preferences preferencesPositions = Gdx.app.getPreferences("pos_change_Y");
        preferencesPositions.putFloat("pos_change_Y", LevelMapScreen.scrollY);

        preferences.flush();
        preferencesPositions.flush();
    }

    @Override
    public void show() {
    }

    @Override
    public void update(float delta) {

        handleTouches();
        // crossButtons[0] is null unless assetsLoaded is set, so it is updated only in the branch
        // where it exists.
        if (FruitCandyGame.assetsLoaded == false) {
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].update(delta);
            }
        }
        else{
            crossButtons[0].update(delta);
            buttons[1].update(delta);
            buttons[2].update(delta);
            buttons[3].update(delta);
            buttons[4].update(delta);
            buttons[5].update(delta);
        }

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].update(delta);
        }
        for (int i = 0; i < dialogButtons.length; i++) {
            dialogButtons[i].update(delta);
        }


        playButtons[0].update(delta);
    }

    @Override
    public void render() {
        Gdx.gl.glClear(16384);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(menuPage, 0, 0);


        // The more button sits at 240,230. The loop places share and settings on y 120, at x 200
        // for i 0 and x 300 for i 1.
        buttons[2].drawAt(batch, 240, 230);
        for (int i = 0; i < 2; i++) {

            buttons[i].drawAt(batch, 200 + (i * 100), 120);
        }

        playButtons[0].drawPulsing(batch, 0);


        // The settings panel is 390 by 240 at panelSprite, which slideIn brings from y 900 to 210.
        // Its buttons are placed by offsets from that corner: reset at +320,+175, music at
        // +320,+110 and sound at +320,+45.
        if (menuOpen) {
            batch.draw(transSprite, 0, 0, 480, 800);
            batch.draw(settingAlertSprite, panelSprite.getX(), panelSprite.getY(), 390, 240);


            if(FruitCandyGame.assetsLoaded) {
                crossButtons[0].drawAt(batch, panelSprite.getX() + 360, panelSprite.getY() + 224);
            }

            if (musicMuted) {
                buttons[4].drawAt(batch, panelSprite.getX() + 320, panelSprite.getY() + 110);
                // The off marker sits 22 pixels left of and 17 pixels below the button's spot,
                // marking it as muted; the sound row uses the same offsets.
                batch.draw(offSprite, panelSprite.getX() + 298, panelSprite.getY() + 93, 20, 20, 40, 40, 1, 1, 0);
            } else
                buttons[4].drawAt(batch, panelSprite.getX() + 320, panelSprite.getY() + 110);

            if (soundMuted) {
                buttons[5].drawAt(batch, panelSprite.getX() + 320, panelSprite.getY() + 45);
                batch.draw(offSprite, panelSprite.getX() + 298, panelSprite.getY() + 28, 20, 20, 40, 40, 1, 1, 0);
            } else
                buttons[5].drawAt(batch, panelSprite.getX() + 320, panelSprite.getY() + 45);
            buttons[3].drawAt(batch, panelSprite.getX() + 320, panelSprite.getY() + 175);

            // The tween is advanced here and again in the dialog block, each only while its own
            // layer is shown.
            panelTweens.update(Gdx.graphics.getDeltaTime());
            // Once panelTweens.size() reports 0 with resetActive set, the panel closes. If the reset button
            // started the slide, the reset dialog then slides in to y 230.
            if (panelTweens.size() == 0) {
                // The opening slide sets resetActive false, so when that slide ends the panel
                // stays open; only a closing slide sets resetActive true.
                if (resetActive) {
                    menuOpen = false;
                    if (resetRequested) {
                        resetRequested = false;
                        showResetDialog = true;
                        slideIn(60, 900, 60, 230, 0.3f);
                    }
                }
            }
        }
        if (showResetDialog) {
            batch.draw(transSprite, 0, 0, 480, 800);
            // The dialog is 362 by 160, with yes and no at +120 and +240 along its bottom edge, 5
            // pixels up.
            batch.draw(alertSprite, panelSprite.getX(), panelSprite.getY(), 362, 160);
            dialogButtons[0].drawAt(batch, panelSprite.getX() + 120, panelSprite.getY() + 5);
            dialogButtons[1].drawAt(batch, panelSprite.getX() + 240, panelSprite.getY() + 5);
            panelTweens.update(Gdx.graphics.getDeltaTime());
            if (panelTweens.size() == 0) {
                // The reset button clears resetFinishing before the dialog opens, so the end of
                // the opening slide keeps the dialog shown. Either answer sets resetFinishing true
                // and starts the closing slide, and the dialog hides when that slide ends.
                if (resetFinishing) {
                    showResetDialog = false;

                }

            }
        }
        if (showOverlay)
            overlayButton.draw(batch);
        batch.end();

        // A pending switch leaves this screen only when neither layer is open and
        // GameInputProcessor.backEnabled is set. Otherwise the checks below may close the panel
        // instead.
        if (switchPending && !menuOpen && !showResetDialog && GameInputProcessor.backEnabled) {
            switchPending = false;
            changeScreen(7);
        }


        if (FruitCandyGame.assetsLoaded == true) {
            // The menuOpen check guarantees that panelSprite exists. Closing saves both sound
            // flags, including soundMuted, before the panel slides out.
            if (crossButtons[0].isPressed() && menuOpen) {
                saveSound();
                slideOut(panelSprite.getX(), panelSprite.getY(), 60, -500);
                resetActive = true;
            }
        }

        if (switchPending) {
            if (menuOpen) {
                // A close request is honoured only after the opening slide has ended. If it
                // arrives earlier it is dropped, because switchPending is cleared at the end of
                // every render.
                if (panelTweens.size() == 0) {
                    saveSound();
                    slideOut(panelSprite.getX(), panelSprite.getY(), 60, -500);
                    switchPending = false;
                    resetActive = true;
                }
            }

        }
        switchPending = false;
    }

    public void handleTouches() {
        // A TouchEffect is created on each new touch, and this method keeps no reference to it.
        if (InputState.isJustPressed(0)) {
            new TouchEffect();

        }
        // The else-if chain acts on at most one button per call. The menuOpen and showResetDialog
        // checks let only the top layer respond: menu buttons when nothing is open, panel buttons
        // while the panel is open, and dialog buttons while the dialog is shown.
        if (buttons[0].isPressed() && !menuOpen && !showResetDialog) {
            context.platform.shareApp();
        } else if (buttons[1].isPressed() && !menuOpen && !showResetDialog) {
            menuOpen = true;
            resetActive = false;
            // Opening clears resetActive so that the end of this slide does not close the panel in
            // render.
            slideIn(60, 900, 60, 210, 0.3f);

        } else if (buttons[2].isPressed() && !menuOpen && !showResetDialog) {
            if (canShare) {
                canShare = false;
                Gdx.net.openURI(context.platform.getDeveloperUrl());
            }

        } else if (buttons[3].isPressed() && menuOpen && !showResetDialog) {
            // Closing with resetRequested set makes render open the reset dialog after the panel
            // leaves. resetFinishing is cleared so that the dialog stays up after its own slide
            // in.
            slideOut(panelSprite.getX(), panelSprite.getY(), 60, -500);
            resetActive = true;
            resetRequested = true;
            resetFinishing = false;

        } else if (buttons[4].isPressed() && menuOpen && !showResetDialog) {
            // The music change is saved at once, and the looping track is started or stopped to
            // match.
            if (musicMuted) {
                musicMuted = false;
                FruitCandyGame.assets.getSound("backgroundMusic").setLooping(true);
                FruitCandyGame.assets.getSound("backgroundMusic").play();
            } else {
                musicMuted = true;
                FruitCandyGame.assets.getSound("backgroundMusic").setLooping(false);
                FruitCandyGame.assets.getSound("backgroundMusic").stop();
            }
            saveSound();
        } else if (buttons[5].isPressed() && menuOpen && !showResetDialog) {
            // soundMuted is persisted only when the panel closes through the cross or a back request.
            if (soundMuted)
                soundMuted = false;
            else
                soundMuted = true;
        } else if (dialogButtons[0].isPressed() && showResetDialog) {
            // Yes clears the stars and score of every index, saving each key. It then restores map
            // scroll, unlocked levels, coins and the date to their starting values, each in its
            // own file.
            for (int i = 0; i < starRatings.length; i++) {

                starRatings[i] = 0;

                saveStar(i);

            }
            for (int q = 0; q < scores.length; q++) {
                scores[q] = 0;
                saveScore(q);

            }

            LevelMapScreen.dragOffset = 0;
            LevelMapScreen.scrollY = 0;
            LevelMapScreen.unlockedLevels = 1;
            totalCoins = 100;


            saveDate(0);
            saveTotalCoins();
            saveScroll();
            saveLevel();

            // Both dialog answers close the reset dialog
            resetFinishing = true;
            slideOut(panelSprite.getX(), panelSprite.getY(), 60, -500);

        } else if (dialogButtons[1].isPressed() && showResetDialog) {


            resetFinishing = true;
            slideOut(panelSprite.getX(), panelSprite.getY(), 60, -500);

        } else if (playButtons[0].isPressed() && !menuOpen && !showResetDialog) {


            LevelMapScreen.isCustomMapMode = false;
            changeScreen(3);
            context.platform.showInterstitial();
        }


    }

}
