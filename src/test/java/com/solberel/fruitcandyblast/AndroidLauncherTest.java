/*
 * Checks the interstitial's life cycle through the real activity: a request made at start fills
 * the activity's interstitialAd field, pressing Play clears it, and a further showInterstitial
 * call fills it again once the main looper has run its queued work.
 */
package com.solberel.fruitcandyblast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solberel.fruitcandyblast.board.LevelMapScreen;
import com.solberel.fruitcandyblast.board.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The interstitial: loaded at start, shown once by Play, and loaded again by the next request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AndroidLauncherTest {
    @Test
    public void playShowsTheLoadedInterstitialAndTheNextRequestLoadsAnother() {
        GameDriver driver = new GameDriver();
        driver.until(MenuScreen.class, 2000);
        driver.frames(5);
        // The request made at start has filled the field by the time the menu has drawn a few
        // frames.
        assertNotNull(driver.activity.interstitialAd);
        // (240, 450) is Play on the menu, as in GameDriver.openLevel.
        driver.tap(240, 450);
        assertTrue(driver.screen() instanceof LevelMapScreen);
        // Showing the ad empties the field, so the same ad cannot be shown twice.
        assertNull(driver.activity.interstitialAd);
        driver.activity.showInterstitial();
        // The next load finishes only through work posted to the main looper, so it must run
        // before the field can be filled again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(driver.activity.interstitialAd);
    }
}
