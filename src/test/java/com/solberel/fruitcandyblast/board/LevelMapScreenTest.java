/*
 * Reaches the level map from a fresh menu through Play and checks the daily reward, drag and fling
 * scrolling, level taps, and the ways back. Results are read from static fields on MenuScreen and
 * LevelMapScreen and from the activity's SharedPreferences. The setup records the coin total
 * before Play, so the reward test compares differences rather than absolute totals. It also waits
 * out the reward dialog before any test taps the map.
 */
package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.solberel.fruitcandyblast.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level map jobs, from the menu's Play button (a first run, so the daily reward is due). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LevelMapScreenTest {
    private GameDriver driver;
    private int coinsBefore;

    @Before
    public void toMap() {
        driver = new GameDriver();
        driver.until(MenuScreen.class, 2000);
        driver.frames(5);
        // Taken before Play, because the reward is added while the map opens.
        coinsBefore = MenuScreen.totalCoins;
        driver.tap(240, 450);
        assertTrue(driver.screen() instanceof LevelMapScreen);
        // The daily reward dialog slides in and out and blocks the map meanwhile.
        driver.frames(250);
    }

    /**
     * The -1 default makes a missing save fail the comparison instead of matching a zero total.
     */
    private int savedCoins() {
        return driver.activity.getSharedPreferences("My_totalCoins", 0).getInt("My_totalCoins", -1);
    }

    @Test
    public void dailyRewardGivesFiftyCoinsOnceADay() {
        assertEquals(coinsBefore + 50, MenuScreen.totalCoins);
        assertEquals(coinsBefore + 50, savedCoins());
        // A non-zero saved date shows that the time of the reward was stored.
        assertNotEquals(0L, driver.activity.getSharedPreferences("My_Date", 0).getLong("date", 0));
        // Leaving and reopening the map in the same run must leave the total at +50, not +100.
        driver.back();
        assertTrue(driver.screen() instanceof MenuScreen);
        driver.tap(240, 450);
        driver.frames(250);
        assertEquals(coinsBefore + 50, MenuScreen.totalCoins);
    }

    @Test
    public void dragScrollsTheMapAndALiftInMotionFlingsItFurther() {
        // First drag: 10 moves of 30 px make 300 px. It then holds still for 15 frames before
        // lifting, so no fling follows and the map stops at exactly -300.
        driver.down(240, 200);
        driver.frames(2);
        for (int i = 1; i <= 10; i++) {
            driver.move(240, 200 + i * 30);
            driver.frames(1);
        }
        driver.frames(15);
        driver.up(240, 500);
        driver.frames(3);
        assertEquals(-300f, LevelMapScreen.scrollY, 0f);
        // Second drag: 5 moves of 40 px make 200 px, lifted right after the last move. That is
        // -500 without a fling, so a value below -500 shows that the fling carried it further.
        driver.down(240, 200);
        driver.frames(1);
        for (int i = 1; i <= 5; i++) {
            driver.move(240, 200 + i * 40);
            driver.frames(1);
        }
        driver.up(240, 400);
        driver.frames(100);
        assertTrue(LevelMapScreen.scrollY < -500f);
        assertTrue(LevelMapScreen.scrollY >= -4800f);
    }

    @Test
    public void aTapOpensAnUnlockedLevelButNotALockedOne() {
        // This point holds a locked level, so the map must stay open.
        driver.tap(332, 636);
        assertTrue(driver.screen() instanceof LevelMapScreen);
        driver.tap(314, 697);
        assertTrue(driver.screen() instanceof BallBoard);
        assertEquals(1, LevelMapScreen.selectedLevel);
        // Opening a level also saves it as the current level in the "level" preference.
        assertEquals(1, driver.activity.getSharedPreferences("My_level", 0).getInt("level", -1));
    }

    @Test
    public void backAndTheCrossReturnToTheMenu() {
        driver.back();
        assertTrue(driver.screen() instanceof MenuScreen);
        driver.tap(240, 450);
        driver.frames(10);
        // The cross near the top right corner of the map.
        driver.tap(435, 23);
        assertTrue(driver.screen() instanceof MenuScreen);
    }
}
