/*
 * Brings one GameDriver to the menu, then asks its page manager for five page ids in turn. After
 * each request it renders 3 frames and checks the class of the current screen. Ids 8 and higher
 * are left with Back and must return to the menu. Pages 4 and 5 are not left this way; the next
 * replacePage call simply replaces them.
 */
package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertTrue;

import com.solberel.fruitcandyblast.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pages that PageManager makes for 4, 5, 8, 10 and 11 open and render; Back leaves 8, 10 and 11. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class OtherPagesTest {
    @Test
    public void pagesOpenRenderAndBackLeavesThoseThatReadIt() {
        GameDriver driver = new GameDriver();
        driver.until(MenuScreen.class, 2000);
        Class<?>[] pages = {GameScreen.class, LevelCompleteScreen.class, AboutScreen.class, HelpScreen.class, SoundDialogScreen.class};
        int[] ids = {4, 5, 8, 10, 11};
        for (int i = 0; i < ids.length; i++) {
            // 3 frames are enough for the new page to draw before its type is checked.
            driver.pages().replacePage(ids[i]);
            driver.frames(3);
            assertTrue(pages[i].isInstance(driver.screen()));
            if (ids[i] >= 8) {
                driver.back();
                assertTrue(driver.screen() instanceof MenuScreen);
            }
        }
    }
}
