/*
 * Drives a level's surrounding flow by taps at fixed game coordinates: leaving the goal dialog,
 * the level 1 tutorial, winning, running out of moves, and pausing. Helpers turn ball bodies into
 * touch points, drag chains, hold boosters, and read or write BallBoard's private fields by
 * reflection. Results are checked both in the static game state and in the shared preferences
 * files, so each test shows that a value changed and also that it was saved.
 */
package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.solberel.fruitcandyblast.GameDriver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The flow around play: goal dialog, tutorial, win, out of moves and pause, through taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class BoardFlowTest {
    /**
     * Each test gets a new activity, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final GameDriver g = new GameDriver();

    /**
     * Body positions are in world units; 100 game pixels per unit, with y flipped because touches
     * count from the top. A ball at (2.4, 4.0) is touched at (240, 400).
     */
    private static float tx(BallSprite b) { return b.body.getPosition().x * 100; }
    private static float ty(BallSprite b) { return 800 - b.body.getPosition().y * 100; }

    /**
     * Distance between two balls in game pixels, on the same scale as tx and ty.
     */
    private static float d(BallSprite p, BallSprite q) {
        return (float) Math.hypot(p.body.getPosition().x - q.body.getPosition().x, p.body.getPosition().y - q.body.getPosition().y) * 100;
    }

    /**
     * Moves over every ball, the first one included, and spends two frames on each move so that
     * each one is handled in a frame of its own.
     */
    private void drag(List<BallSprite> c) {
        g.down(tx(c.get(0)), ty(c.get(0)));
        g.frames(2);
        for (BallSprite b : c) {
            g.move(tx(b), ty(b));
            g.frames(2);
        }
        g.up(tx(c.get(c.size() - 1)), ty(c.get(c.size() - 1)));
        g.frames(3);
    }

    /** Holds a finger on a booster slot until it arms, drags it onto the marked ball, lifts 30 px below it. */
    private void booster(float slotX, float slotY) {
        g.down(slotX, slotY);
        // Keeps the finger down, for up to 600 frames, until any one of the three armed flags is
        // set; during the tutorial a booster arms only after the hold.
        for (int i = 0; i < 600 && !(BallBoard.isPaused || BallBoard.hasItemB || BallBoard.hammerArmed); i++) g.frames(1);
        BallSprite t = null;
        // The marked ball is the last one in the list with exploding set.
        for (BallSprite b : BallBoard.balls) if (b.exploding) t = b;
        // The lift is 30 px lower on screen than the ball, because a booster acts on the ball 30
        // px above where the finger lifts.
        g.move(tx(t), ty(t) + 30);
        g.frames(2);
        g.up(tx(t), ty(t) + 30);
        g.frames(3);
    }

    /** Opens the level, taps the goal dialog away and waits until the balls have settled. */
    private BallBoard play(int level) {
        BallBoard board = g.openLevel(level);
        // 130 frames for the goal dialog to appear, a tap in the centre to dismiss it, and 700
        // frames for the balls to drop.
        g.frames(130);
        g.tap(240, 400);
        g.frames(700);
        return board;
    }

    private static Object read(String name, BallBoard board) { return GameDriver.read(board, name); }

    /**
     * Looks only at fields declared on BallBoard itself; GameDriver.read also searches
     * superclasses.
     */
    private static void set(BallBoard board, String name, Object value) throws Exception {
        Field f = BallBoard.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(board, value);
    }

    /**
     * -1 for a missing key, so a value that was never saved fails the assertion instead of
     * matching 0.
     */
    private int pref(String file, String key) {
        return g.activity.getSharedPreferences(file, 0).getInt(key, -1);
    }

    @Test
    public void goalDialogLeavesForTheMapByBackOrCross() {
        g.openLevel(1);
        g.frames(130);
        // Back on the goal dialog returns to the normal map, not the custom map mode.
        g.back();
        g.frames(55);
        assertTrue(g.screen() instanceof LevelMapScreen);
        assertFalse(LevelMapScreen.isCustomMapMode);
        g.frames(30);
        // This tap opens a board straight from the map; canSpawn is still true because its balls
        // have not dropped yet.
        g.tap(314, 697);
        assertTrue((Boolean) read("canSpawn", (BallBoard) g.screen()));
        g.frames(130);
        // (397, 200) is the dialog's cross, which leaves for the map like Back.
        g.tap(397, 200);
        g.frames(55);
        assertTrue(g.screen() instanceof LevelMapScreen);
    }

    @Test
    public void levelOneTutorialTeachesAChainAndTheThreeBoosters() {
        BallBoard board = play(1);
        int coins = MenuScreen.totalCoins;
        // The tutorial places three balls in boardCandies during these frames.
        g.frames(360);
        @SuppressWarnings("unchecked") List<BallSprite> arrow = new ArrayList<>((List<BallSprite>) read("boardCandies", board));
        assertEquals(3, arrow.size());
        // A chain must go through neighbours. If balls 1 and 2 are more than 60 px apart, ball 0
        // is the middle one, so moving ball 1 to the front gives the order 1, 0, 2.
        if (d(arrow.get(1), arrow.get(2)) > 60) arrow.add(0, arrow.remove(1));
        drag(arrow);
        assertTrue((Boolean) read("isBoardEmpty", board));
        // x, y pairs for the bomb, brush and hammer slots, in that order.
        int[] slots = {271, 690, 332, 692, 400, 694};
        for (int stage = 1; stage <= 3; stage++) {
            booster(slots[2 * stage - 2], slots[2 * stage - 1]);
            // The brush waits for a colour to be picked, at the same point BoardPlayTest taps.
            if (stage == 2) g.tap(200, 640);
            g.frames(30);
            // bonusStage moves 1 to 2 to 3 to 0 as the stages pass. Coins drop by 30, then 40 and
            // then 60 in total: the bomb costs 30, the brush 10 and the hammer 20.
            assertEquals((stage + 1) % 4, read("bonusStage", board));
            assertEquals(coins - new int[] {30, 40, 60}[stage - 1], MenuScreen.totalCoins);
        }
        assertTrue((Boolean) read("hintShown", board));
        g.frames(300);
        g.down(271, 690);
        g.frames(2);
        // After the tutorial, a single press on the bomb slot arms it at once; isPaused is the
        // flag the booster helpers treat as the bomb being armed.
        assertTrue(BallBoard.isPaused);
    }

    /**
     * Plays level 2 to its goal with the given moves left: the goal count is lowered to 3, then a
     * chain of three balls given its tag meets it. Checks the coins for the moves left, score,
     * stars and unlock.
     */
    private void win(int moves) throws Exception {
        BallBoard board = play(2);
        // c is the number of moves left after the winning chain, which spends one of them.
        int coins = MenuScreen.totalCoins, c = moves - 1;
        // Only the first goal remains, and three balls carrying its label meet it.
        LevelMapScreen.goalIcons.get(0).value = 3;
        LevelMapScreen.goalIcons.get(1).value = 0;
        set(board, "movesLeft", moves);
        drag(BoardPlayTest.chain(LevelMapScreen.goalIcons.get(0).label, 3));
        for (int i = 0; i < 1500 && !(Boolean) read("animating", board); i++) g.frames(1);
        assertFalse(BallBoard.finished);
        assertTrue((Boolean) read("animating", board));
        g.frames(150);
        assertEquals(coins + c, MenuScreen.totalCoins);
        assertEquals(coins + c, pref("My_totalCoins", "My_totalCoins"));
        // With moves 25, c is 24: 10 + 1500 + 24000 - 5 = 25505. With moves 1, c is 0: 10 + 1500 +
        // 0 - 125 = 1385.
        assertEquals(5 * 2 + 1500 + 1000 * c - 5 * (25 - c), BallBoard.levelScore);
        assertEquals(BallBoard.levelScore, MenuScreen.scores[1]);
        assertEquals(BallBoard.levelScore, pref("My_score", "score1"));
        // Three stars when more than three moves are left, otherwise one.
        assertEquals(c > 3 ? 3 : 1, MenuScreen.starRatings[1]);
        assertEquals(c > 3 ? 3 : 1, pref("star", "star1"));
        assertEquals(3, LevelMapScreen.unlockedLevels);
        assertEquals(3, pref("My_level", "level"));
    }

    @Test
    public void winTurnsMovesIntoCoinsAndNextOpensTheNextLevel() throws Exception {
        win(25);
        // Next leads through the map and opens level 3 on its own.
        g.tap(320, 522);
        g.until(LevelMapScreen.class, 100);
        g.until(BallBoard.class, 200);
        assertEquals(3, LevelMapScreen.selectedLevel);
    }

    @Test
    public void winOnTheLastMoveClearsTheBoardAndHomeGoesToTheMenu() throws Exception {
        win(1);
        // Home returns to the menu.
        g.tap(160, 522);
        g.until(MenuScreen.class, 100);
    }

    @Test
    public void outOfMovesBuysFiveMovesOrGivesUpToRetryOrTheMap() throws Exception {
        BallBoard board = play(2);
        set(board, "movesLeft", 1);
        drag(BoardPlayTest.chain("redBall", 3));
        g.frames(200);
        assertTrue(BallBoard.finished);
        MenuScreen.totalCoins = 20;
        // With 20 coins, buying starts a timer but charges nothing.
        g.tap(235, 375);
        assertTrue((Boolean) read("isTimerRunning", board));
        g.frames(200);
        assertEquals(20, MenuScreen.totalCoins);
        MenuScreen.totalCoins = 100;
        // With 100 coins, five moves cost 50, and the new balance is saved at once.
        g.tap(235, 375);
        g.frames(55);
        assertFalse(BallBoard.finished);
        assertEquals(5, read("movesLeft", board));
        assertEquals(50, pref("My_totalCoins", "My_totalCoins"));
        set(board, "movesLeft", 0);
        g.frames(100);
        g.tap(235, 480);
        g.frames(110);
        assertTrue(BallBoard.levelFailed);
        // Retry builds a new board for the same level, with its balls not yet dropped.
        g.tap(320, 510);
        g.frames(60);
        assertNotSame(board, g.screen());
        BallBoard retry = (BallBoard) g.screen();
        assertFalse(BallBoard.finished || BallBoard.levelFailed);
        assertTrue((Boolean) read("canSpawn", retry));
        assertEquals(2, LevelMapScreen.selectedLevel);
        g.frames(130);
        g.tap(240, 400);
        g.frames(100);
        set(retry, "movesLeft", 0);
        g.frames(100);
        g.tap(235, 480);
        g.frames(110);
        // On the failed dialog, (160, 510) leads back to the map.
        g.tap(160, 510);
        g.until(LevelMapScreen.class, 60);
    }

    @Test
    public void pauseStopsThePhysicsUntilResumeAndHomeSavesTheCoins() {
        BallBoard board = g.openLevel(2);
        g.frames(130);
        g.tap(240, 400);
        g.frames(100);
        // The pause button at the top right locks animation; the last ball's height stays exactly
        // the same for 30 frames.
        g.tap(443, 34);
        g.frames(55);
        assertTrue((Boolean) read("animationLocked", board));
        BallSprite last = BallBoard.balls.get(BallBoard.balls.size() - 1);
        float y = last.body.getPosition().y;
        g.frames(30);
        assertEquals(y, last.body.getPosition().y, 0f);
        // Resume unlocks animation, and the ball moves again within five frames.
        g.tap(320, 490);
        g.frames(50);
        assertFalse((Boolean) read("animationLocked", board));
        g.frames(5);
        assertNotEquals(y, last.body.getPosition().y);
        // Back opens the same pause dialog.
        g.back();
        g.frames(55);
        assertTrue((Boolean) read("pauseShown", board));
        // Set just before Home, so the saved value can only come from Home.
        MenuScreen.totalCoins = 77;
        g.tap(170, 490);
        g.until(MenuScreen.class, 60);
        assertEquals(77, pref("My_totalCoins", "My_totalCoins"));
    }
}
