/*
 * Tests the menu's buttons from a fresh GameDriver brought to the menu. Each test taps in 480 x
 * 800 game coordinates and checks one of four things: the intent the activity started (through its
 * Robolectric shadow), static state on MenuScreen and LevelMapScreen, a private screen field read
 * by name with GameDriver.read, or SharedPreferences files. Settings toggles only work once
 * openSettings has tapped the settings button and waited 60 frames for the panel to open. Sound is
 * saved when the panel closes, unlike music, and the reset test seeds progress first so that both
 * dialog answers show an effect.
 */
package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.GameDriver;
import com.solberel.fruitcandyblast.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Menu jobs, tapped at the menu's buttons in 480 x 800 game coordinates (y from the top). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MenuScreenTest {
    private GameDriver driver;

    @Before
    public void toMenu() {
        driver = new GameDriver();
        driver.until(MenuScreen.class, 2000);
        // These 5 frames let the menu settle before the first tap.
        driver.frames(5);
    }

    private Intent started() {
        // Returns null once no further started intent is queued, which is what the second More tap
        // relies on.
        return shadowOf(driver.activity).getNextStartedActivity();
    }

    private SharedPreferences prefs(String name) {
        return driver.activity.getSharedPreferences(name, 0);
    }

    private boolean panelOpen() {
        // Reads the screen's menuOpen field by name, because the panel state has no public
        // accessor.
        return (Boolean) GameDriver.read(driver.screen(), "menuOpen");
    }

    private void openSettings() {
        driver.tap(300, 680);
        driver.frames(60);
    }

    @Test
    public void shareOffersTheAppNameAndStoreLink() {
        driver.tap(200, 680);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(driver.activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.solberel.fruitcandyblast"));
    }

    @Test
    public void moreOpensTheDeveloperPageOnce() {
        driver.tap(240, 570);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(driver.activity.getDeveloperUrl(), view.getDataString());
        // A second tap on More must start nothing further, so the next started intent is null.
        driver.tap(240, 570);
        assertNull(started());
    }

    @Test
    public void settingsPanelClosesWithTheCrossAndWithBack() {
        openSettings();
        assertTrue(panelOpen());
        driver.tap(420, 366);
        driver.frames(60);
        assertFalse(panelOpen());
        openSettings();
        driver.back();
        driver.frames(60);
        assertFalse(panelOpen());
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void musicTogglePausesAndPlaysTheMusicAndIsSaved() {
        // The music asset fetched from the game's assets keeps a playing flag that GameDriver.read
        // can see, so playback is checked without sound.
        Object music = FruitCandyGame.assets.getSound("backgroundMusic");
        assertTrue((Boolean) GameDriver.read(music, "playing"));
        openSettings();
        driver.tap(380, 480);
        assertTrue(MenuScreen.musicMuted);
        assertFalse((Boolean) GameDriver.read(music, "playing"));
        // The key is read exactly as the code stores it. The false default means this only passes
        // if true was actually written.
        assertTrue(prefs("My_sound").getBoolean("muisc", false));
        driver.tap(380, 480);
        assertTrue((Boolean) GameDriver.read(music, "playing"));
        // Here the default is true, so passing needs an explicit false in the store.
        assertFalse(prefs("My_sound").getBoolean("muisc", true));
    }

    @Test
    public void soundToggleIsSavedWhenThePanelCloses() {
        openSettings();
        driver.tap(380, 545);
        assertTrue(MenuScreen.soundMuted);
        // The tap changes only the static flag; nothing is stored until the panel closes.
        assertFalse(prefs("My_sound").contains("sound"));
        driver.tap(420, 366);
        driver.frames(60);
        assertTrue(prefs("My_sound").getBoolean("sound", false));
    }

    @Test
    public void resetYesClearsAndSavesProgressWhileNoKeepsIt() {
        // Non-default progress is set up front so that both No and Yes have something to keep or
        // clear.
        MenuScreen.totalCoins = 777;
        MenuScreen.scores[3] = 900;
        MenuScreen.starRatings[3] = 2;
        LevelMapScreen.unlockedLevels = 9;
        openSettings();
        // The reset button opens a confirm dialog that needs 90 frames to appear; (300, 565) is No
        // and (180, 565) is Yes.
        driver.tap(380, 415);
        driver.frames(90);
        driver.tap(300, 565);
        driver.frames(60);
        assertFalse(MenuScreen.showResetDialog);
        assertEquals(777, MenuScreen.totalCoins);
        openSettings();
        driver.tap(380, 415);
        driver.frames(90);
        driver.tap(180, 565);
        driver.frames(60);
        // Yes resets coins to 100 rather than 0, locks all levels above 1, and clears each score
        // and star rating.
        assertEquals(100, MenuScreen.totalCoins);
        assertEquals(0, MenuScreen.scores[3]);
        assertEquals(0, MenuScreen.starRatings[3]);
        assertEquals(1, LevelMapScreen.unlockedLevels);
        assertEquals(100, prefs("My_totalCoins").getInt("My_totalCoins", -1));
        assertEquals(1, prefs("My_level").getInt("level", -1));
        assertEquals(0, prefs("star").getInt("star3", -1));
        // The date is stored as 0 rather than removed; a removed key would read back as the -1
        // default.
        assertEquals(0L, prefs("My_Date").getLong("date", -1));
    }
}
