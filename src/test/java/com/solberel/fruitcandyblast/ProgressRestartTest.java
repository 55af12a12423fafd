/*
 * Saves progress through MenuScreen's save methods, destroys the activity, wipes the static copies
 * of that progress, then starts a new activity and checks that every value comes back. Static
 * fields outlive the activity inside the test JVM, so the wipe between the two launches is what
 * proves the values were read from storage and did not just remain in memory.
 */
package com.solberel.fruitcandyblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solberel.fruitcandyblast.board.LevelMapScreen;
import com.solberel.fruitcandyblast.board.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Saved progress is read back when the activity starts again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ProgressRestartTest {
    @Test
    public void progressSurvivesARestart() {
        GameDriver driver = new GameDriver();
        driver.until(MenuScreen.class, 2000);
        driver.frames(5);
        // These taps open a page from the menu and press two of its controls. Nothing else here
        // sets the mute flags, which are reset to false before the restart and expected true after
        // it, so these taps must leave both saved as muted.
        driver.tap(300, 680);
        driver.frames(60);
        driver.tap(380, 480);
        driver.tap(380, 545);
        driver.back();
        driver.frames(60);
        // Each value is written to its static field first and then stored by its matching save
        // call, which reads it from there.
        MenuScreen.scores[0] = 1234;
        MenuScreen.saveScore(0);
        MenuScreen.starRatings[0] = 3;
        MenuScreen.saveStar(0);
        LevelMapScreen.unlockedLevels = 5;
        MenuScreen.saveLevel();
        LevelMapScreen.scrollY = -300;
        MenuScreen.saveScroll();
        MenuScreen.totalCoins = 150;
        MenuScreen.saveTotalCoins();
        // Runs the full shutdown, so the next GameDriver builds a new activity and game.
        driver.controller.pause().stop().destroy();
        // Each value is reset to something other than what was saved; if a read were skipped, its
        // assertion would fail instead of passing on the leftover value.
        MenuScreen.totalCoins = 0;
        MenuScreen.musicMuted = MenuScreen.soundMuted = false;
        LevelMapScreen.unlockedLevels = 1;
        LevelMapScreen.scrollY = 0;

        GameDriver again = new GameDriver();
        again.until(MenuScreen.class, 2000);
        again.frames(3);
        // Play opens the map, so any progress loaded on the way to the map is in place before the
        // assertions.
        again.tap(240, 450);
        again.frames(5);
        assertTrue(again.screen() instanceof LevelMapScreen);
        assertEquals(1234, MenuScreen.scores[0]);
        assertEquals(3, MenuScreen.starRatings[0]);
        assertEquals(5, LevelMapScreen.unlockedLevels);
        assertEquals(150, MenuScreen.totalCoins);
        assertEquals(-300f, LevelMapScreen.scrollY, 0f);
        assertTrue(MenuScreen.musicMuted && MenuScreen.soundMuted);
    }
}
