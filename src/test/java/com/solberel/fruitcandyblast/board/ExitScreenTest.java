/*
 * Runs the game on a fresh GameDriver until the menu shows, presses Back to reach the exit dialog,
 * then taps one dialog button per test. Each outcome is checked on the activity itself: whether it
 * is finishing, or what its Robolectric shadow says it started. Taps use 480 x 800 game
 * coordinates, which fit the screen size set in @Config.
 */
package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solberel.fruitcandyblast.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Back from the menu opens the exit dialog; its buttons leave, rate or return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ExitScreenTest {
    private GameDriver driver;

    @Before
    public void toExitDialog() {
        driver = new GameDriver();
        // Waits 5 more frames after the menu appears so that it is settled before Back is sent.
        driver.until(MenuScreen.class, 2000);
        driver.frames(5);
        driver.back();
        assertTrue(driver.screen() instanceof ExitScreen);
    }

    @Test
    public void noReturnsToTheMenu() {
        driver.tap(240, 500);
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void rateOpensTheStorePage() {
        driver.tap(240, 390);
        // The shadow returns the next intent the activity started; if the Rate tap started
        // nothing, this is null and the next line fails.
        Intent view = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solberel.fruitcandyblast", view.getDataString());
    }

    @Test
    public void yesFinishesTheApp() {
        driver.tap(240, 290);
        assertTrue(driver.activity.isFinishing());
    }
}
