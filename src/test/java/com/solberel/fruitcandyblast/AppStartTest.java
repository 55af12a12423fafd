package com.solberel.fruitcandyblast;

import static org.junit.Assert.assertTrue;

import com.solberel.fruitcandyblast.board.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start command: launches the app and runs its frames until the menu shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AppStartTest {
    @Test
    public void startsThroughSplashAndLoadingToTheMenu() {
        GameDriver driver = new GameDriver();
        driver.until(MenuScreen.class, 2000);
        assertTrue(FruitCandyGame.assetsLoaded);
    }
}
