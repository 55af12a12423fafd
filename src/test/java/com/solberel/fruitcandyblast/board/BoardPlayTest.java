/*
 * Plays level 2 by simulated gestures and checks the board's rules through its static and private
 * state. Each case opens the level, waits until the balls are still, and then builds ball groups
 * by geometry: balls within 60 px of each other touch. These groups are tagged with one shared
 * string, because the game matches balls by the identity of their tag. Effects are checked by
 * which balls leave BallBoard.balls, by move and coin counts, and by sound play counters.
 */
package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.GameDriver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Play on level 2, after the goal dialog: chains, specials, boosters, stalemate and the idle hint.
 * The game matches balls by the identity of their tag, so a case gives the balls it drags one tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class BoardPlayTest {
    /**
     * Each test gets a new activity, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final GameDriver g = new GameDriver();
    private BallBoard board;

    /**
     * Opens level 2, taps the goal dialog away and waits until the balls rest. The goals are put
     * out of reach, so that no case here wins the level under it.
     */
    private void start() {
        board = g.openLevel(2);
        g.frames(130);
        g.tap(240, 400);
        settle();
        // Goals at 99 cannot be reached in a case, so no case ends the level.
        LevelMapScreen.goalIcons.forEach(m -> m.value = 99);
    }

    private void settle() {
        // Rounds of 10 frames, at most 200 of them. A round counts as still only if the ball count
        // is the same, cellCount reads zero and every ball moved less than 0.01 units on each
        // axis.
        for (int i = 0; i < 200; i++) {
            float[] at = new float[BallBoard.balls.size() * 2];
            for (int j = 0; j < at.length; j += 2) {
                at[j] = BallBoard.balls.get(j / 2).body.getPosition().x;
                at[j + 1] = BallBoard.balls.get(j / 2).body.getPosition().y;
            }
            g.frames(10);
            boolean still = at.length == BallBoard.balls.size() * 2 && (int) read("cellCount") == 0;
            for (int j = 0; still && j < at.length; j += 2) {
                still = Math.abs(at[j] - BallBoard.balls.get(j / 2).body.getPosition().x) < 0.01f
                        && Math.abs(at[j + 1] - BallBoard.balls.get(j / 2).body.getPosition().y) < 0.01f;
            }
            // i > 20 keeps the earliest return to round 21, after 220 frames, so balls that are
            // still dropping are not taken for settled.
            if (still && i > 20) {
                return;
            }
        }
        throw new AssertionError("the balls did not settle");
    }

    private Object read(String field) {
        return GameDriver.read(board, field);
    }

    private static long plays(String sound) {
        // Reads the plays counter of the asset found under the sound's name, so a case can count
        // how many times that sound played.
        return (Long) GameDriver.read(FruitCandyGame.assets.getFont(sound), "plays");
    }

    static float tx(BallSprite b) {
        return b.body.getPosition().x * 100;
    }

    static float ty(BallSprite b) {
        return 800 - b.body.getPosition().y * 100;
    }

    static float d(BallSprite p, BallSprite q) {
        return (float) Math.hypot(p.body.getPosition().x - q.body.getPosition().x, p.body.getPosition().y - q.body.getPosition().y) * 100;
    }

    /** n plain balls, each within 60 px of the one before, all given one colour tag. */
    static List<BallSprite> chain(String tag, int n) {
        // Greedy: from each start it keeps adding the last plain, free ball within 60 px of the
        // chain's end. It does not backtrack, so a start whose path dead-ends is simply skipped.
        for (BallSprite s : BallBoard.balls) {
            List<BallSprite> c = new ArrayList<>(List.of(s));
            while (c.size() < n) {
                BallSprite next = null;
                for (BallSprite o : BallBoard.balls) {
                    if (!c.contains(o) && o.kind == 0 && !o.fixed && d(o, c.get(c.size() - 1)) <= 60) {
                        next = o;
                    }
                }
                if (next == null) {
                    break;
                }
                c.add(next);
            }
            // The start ball is checked only here, so a chain whose start is a special or fixed
            // ball is dropped.
            if (c.size() == n && s.kind == 0 && !s.fixed) {
                // One string literal is one shared object, so every ball in the chain holds the
                // identical tag.
                c.forEach(b -> b.body.setUserData(tag));
                return c;
            }
        }
        throw new AssertionError("no chain of " + n);
    }

    /** Plain balls A, B, D, C given one tag: B and C touch A, D touches B and C but not A. */
    static List<BallSprite> rhombus(String tag) {
        // Only plain, free balls are candidates.
        List<BallSprite> p = BallBoard.balls.stream().filter(b -> b.kind == 0 && !b.fixed).toList();
        for (BallSprite a : p) for (BallSprite b : p) for (BallSprite c : p) for (BallSprite x : p) {
            // d(x, a) > 62 keeps D at least 2 px clear of touching A; it also rules out A being B
            // or C, since D is within 60 px of both.
            if (b != c && x != b && x != c && d(a, b) <= 60 && d(a, c) <= 60 && d(x, b) <= 60 && d(x, c) <= 60
                    && d(x, a) > 62) {
                // A, B, D, C goes around the ring, so every step of the drag moves to a ball that
                // touches the one before.
                List<BallSprite> r = List.of(a, b, x, c);
                r.forEach(o -> o.body.setUserData(tag));
                return r;
            }
        }
        throw new AssertionError("no rhombus");
    }

    private static BallSprite special(int kind) {
        return BallBoard.balls.stream().filter(b -> b.kind == kind).findFirst().orElseThrow();
    }

    private static List<BallSprite> near(BallSprite s, float max) {
        // The result includes s itself, at distance 0.
        return BallBoard.balls.stream().filter(b -> d(b, s) <= max).toList();
    }

    /** One gesture: down on the first ball, over the others, up on the last. */
    private void drag(List<BallSprite> c) {
        g.down(tx(c.get(0)), ty(c.get(0)));
        g.frames(2);
        // The gesture begins on the first ball, so moves start at the second.
        for (BallSprite b : c.subList(1, c.size())) {
            g.move(tx(b), ty(b));
            g.frames(2);
        }
        BallSprite last = c.get(c.size() - 1);
        g.up(tx(last), ty(last));
        // Only one frame after the lift, so checks can run before the board refills.
        g.frames(1);
    }

    /**
     * Down on a booster slot (x: bomb 271, brush 332, hammer 400), over to (x, y) and up there; tells
     * whether it armed. A booster acts on the ball 30 px above the lift; (240, 60) is a miss.
     */
    private boolean booster(float slotX, float x, float y) {
        g.down(slotX, 690);
        g.frames(2);
        // Read two frames after the press, before the finger moves.
        boolean armed = BallBoard.isPaused || BallBoard.hasItemB || BallBoard.hammerArmed;
        g.move(x, y);
        g.frames(2);
        g.up(x, y);
        g.frames(3);
        return armed;
    }

    private static BallSprite plain() {
        // Balls already tagged "blueBall" are left out by reference, which works because the
        // literal is shared. Of the rest it picks the lowest on screen, the one with the smallest
        // world y.
        return BallBoard.balls.stream().filter(b -> b.kind == 0 && !b.fixed && b.body.getUserData() != "blueBall")
                .min((p, q) -> Float.compare(p.body.getPosition().y, q.body.getPosition().y)).orElseThrow();
    }

    private static BouncingIcon marker(String tag) {
        for (BouncingIcon m : LevelMapScreen.goalIcons) {
            if (tag.equals(m.label)) {
                return m;
            }
        }
        throw new AssertionError("no goal " + tag);
    }

    @Test
    public void aChainOfThreeBreaksAndShorterOrDraggedAwayChainsCancel() {
        start();
        int moves = (int) read("movesLeft");
        List<BallSprite> c = chain("blueBall", 3);
        // A chain of two ends without effect.
        drag(c.subList(0, 2));
        g.down(tx(c.get(0)), ty(c.get(0)));
        g.frames(2);
        g.move(tx(c.get(1)), ty(c.get(1)));
        g.frames(2);
        assertEquals(2, BallBoard.selectedBalls.size());
        // Moving to y 50 or 750, whichever is farther from the ball, drags off the chain and
        // clears the selection.
        g.move(tx(c.get(1)), ty(c.get(1)) > 400 ? 50 : 750);
        g.frames(2);
        assertTrue(BallBoard.selectedBalls.isEmpty());
        g.up(tx(c.get(1)), ty(c.get(1)));
        g.frames(1);
        // A cancelled chain leaves moves, balls and hints as they were.
        assertEquals(moves, read("movesLeft"));
        assertTrue(BallBoard.balls.containsAll(c));
        assertTrue(BallBoard.balls.stream().noneMatch(b -> b.showHint));

        long breaks = plays("ball_break");
        int goal = marker("blueBall").value;
        drag(c);
        // A chain of three costs one move, plays the break sound once and takes three from the
        // blue goal.
        assertEquals(moves - 1, read("movesLeft"));
        assertEquals(breaks + 1, plays("ball_break"));
        g.frames(5);
        assertTrue(c.stream().noneMatch(BallBoard.balls::contains));
        assertEquals(goal - 3, marker("blueBall").value);
    }

    @Test
    public void boostersArmOnlyWithCoinsActWhereTheFingerLiftsAndDisarm() {
        start();
        int moves = (int) read("movesLeft");
        MenuScreen.totalCoins = 60;
        // The brush arms, but a lift at (240, 60) hits no ball, so it disarms and charges nothing.
        assertTrue(booster(332, 240, 60));
        assertFalse(BallBoard.hasItemB);
        assertEquals(60, MenuScreen.totalCoins);

        BallSprite low = plain();
        // A 20 px band between 140 and 160 px is left out of both lists, for balls at the blast's
        // edge.
        List<BallSprite> inside = near(low, 140), outside = new ArrayList<>(BallBoard.balls);
        outside.removeAll(near(low, 160));
        outside.removeIf(b -> b.kind != 0 || b.fixed);
        BallSprite smashed = outside.remove(outside.size() - 1);
        long blasts = plays("bomb_blastSound");
        assertTrue(booster(271, tx(low), ty(low) + 30));
        assertFalse(BallBoard.isPaused);
        // The bomb costs 30 coins (60 to 30) and the hammer 20 (30 to 10), and neither uses a
        // move.
        assertEquals(30, MenuScreen.totalCoins);
        assertEquals(blasts + 1, plays("bomb_blastSound"));
        assertTrue(booster(400, tx(smashed), ty(smashed) + 30));
        assertFalse(BallBoard.hammerArmed);
        assertEquals(10, MenuScreen.totalCoins);
        g.frames(40);
        assertTrue(inside.stream().noneMatch(BallBoard.balls::contains));
        assertFalse(BallBoard.balls.contains(smashed));
        assertTrue(BallBoard.balls.containsAll(outside));
        assertEquals(moves, read("movesLeft"));
        // With 10 coins the bomb no longer arms.
        assertFalse(booster(271, 240, 60));
        settle();

        BallSprite u = plain();
        // The brush costs the last 10 coins and leaves a swap pending until a colour is picked at
        // (200, 640), which turns the ball blue.
        assertTrue(booster(332, tx(u), ty(u) + 30));
        assertFalse(BallBoard.hasItemB);
        assertTrue((Boolean) read("ballSwapPending"));
        assertEquals(0, MenuScreen.totalCoins);
        g.tap(200, 640);
        assertEquals("blueBall", u.body.getUserData());
        assertFalse((Boolean) read("ballSwapPending"));
    }

    @Test
    public void anIdleBoardHintsAGroupAndAStalemateSweepsAndRefillsIt() {
        start();
        drag(chain("blueBall", 3));
        List<?> hint = (List<?>) read("stickyList");
        g.frames(700);
        // After the move and 700 frames the hint list is still empty.
        assertTrue(hint.isEmpty());
        // Tagging three neighbours green gives the board a matching group; within 120 frames the
        // hint holds at least three balls, all sharing one tag by identity.
        chain("greenBall", 3);
        g.frames(120);
        assertTrue(hint.size() >= 3);
        Object tag = ((BodySpriteDrawer) hint.get(0)).body.getUserData();
        assertTrue(hint.stream().allMatch(h -> ((BodySpriteDrawer) h).body.getUserData() == tag));

        List<BallSprite> old = new ArrayList<>(BallBoard.balls);
        // A new String for each ball leaves no two balls with the same tag object, so no group can
        // match and the board is in a stalemate.
        old.forEach(b -> b.body.setUserData(new String((String) b.body.getUserData())));
        for (int i = 0; i < 500 && !BallBoard.ballsAnimating; i++) {
            g.frames(1);
        }
        assertTrue((Boolean) read("isSpecialActive"));
        g.frames(60);
        // The stalemate sweep removes every old ball, and the refill brings the count back to what
        // it was.
        assertTrue(old.stream().noneMatch(BallBoard.balls::contains));
        settle();
        assertEquals(old.size(), BallBoard.balls.size());
    }

    /** A ball with three neighbours in a fan is a shape, and stays one when checked again. */
    @Test
    public void theShapeCheckGivesTheSameAnswerWhenRunAgain() throws Exception {
        board = g.openLevel(2);
        g.frames(130);
        g.tap(240, 400);
        // Waits, for up to 300 frames, until at least four balls exist, without waiting for them
        // to settle.
        for (int i = 0; i < 300 && BallBoard.balls.size() < 4; i++) {
            g.frames(1);
        }
        List<BallSprite> fan = new ArrayList<>(BallBoard.balls.subList(0, 4));
        // Ball 0 at (2, 5); ball 1 is 0.6 units (60 px) to its right, and balls 2 and 3 are each
        // about 60.03 px from ball 0 and from their neighbour. Together they form a fan of
        // near-equilateral triangles.
        float[][] at = {{2f, 5f}, {2.6f, 5f}, {2.3f, 5.52f}, {1.7f, 5.52f}};
        for (int i = 0; i < 4; i++) {
            fan.get(i).body.setTransform(at[i][0], at[i][1], 0);
        }
        BallBoard.selectedBalls.clear();
        BallBoard.selectedBalls.addAll(fan);
        Method check = BallBoard.class.getDeclaredMethod("checkSelectionShape");
        check.setAccessible(true);
        // Called twice on the same selection: the second answer must match the first.
        assertTrue((Boolean) check.invoke(board));
        assertTrue((Boolean) check.invoke(board));
    }

    @Test
    public void shapesMakeSpecialsThatFireWhenTappedOrMatched() {
        start();
        // A four-ball rhombus makes the kind 2 special, and it keeps the red tag.
        drag(rhombus("redBall"));
        settle();
        BallSprite striped = special(2);
        assertEquals("redBall", striped.body.getUserData());
        float x = tx(striped), y = ty(striped);
        // Balls within 20 px of the special's row or column must go when it is tapped; balls more
        // than 110 px away on both axes must stay.
        List<BallSprite> lines = BallBoard.balls.stream()
                .filter(b -> Math.abs(tx(b) - x) < 20 || Math.abs(ty(b) - y) < 20).toList();
        List<BallSprite> apart = BallBoard.balls.stream()
                .filter(b -> Math.abs(tx(b) - x) > 110 && Math.abs(ty(b) - y) > 110).toList();
        g.tap(x, y);
        g.frames(40);
        assertTrue(lines.stream().noneMatch(BallBoard.balls::contains));
        assertTrue(BallBoard.balls.containsAll(apart));
        settle();

        // A chain of seven makes the kind 1 special.
        drag(chain("greenBall", 7));
        settle();
        BallSprite bomb = special(1);
        // The blast radius is 150 px; the margins allow for balls that still shift meanwhile.
        List<BallSprite> inside = near(bomb, 120), outside = new ArrayList<>(BallBoard.balls);
        outside.removeAll(near(bomb, 200));
        g.tap(tx(bomb), ty(bomb));
        g.frames(40);
        assertTrue(inside.stream().noneMatch(BallBoard.balls::contains));
        assertTrue(BallBoard.balls.containsAll(outside));
        settle();

        // A chain of nine makes the kind 3 special. Matching it with two plain neighbours tagged
        // yellow must remove every yellow ball and no others.
        drag(chain("yellowBall", 9));
        settle();
        BallSprite rambo = special(3);
        List<BallSprite> match = new ArrayList<>(List.of(rambo));
        while (match.size() < 3) {
            BallSprite last = match.get(match.size() - 1);
            // The kind == 0 filter keeps out the special itself and the balls already in the
            // match.
            BallSprite next = near(last, 60).stream().filter(b -> b.kind == 0 && !match.contains(b)).findFirst().get();
            next.body.setUserData("yellowBall");
            match.add(next);
        }
        // == is the identity comparison the game uses, and every ball tagged here holds the shared
        // literal.
        List<BallSprite> yellow = BallBoard.balls.stream().filter(b -> b.body.getUserData() == "yellowBall").toList();
        List<BallSprite> others = BallBoard.balls.stream().filter(b -> !yellow.contains(b)).toList();
        drag(match);
        g.frames(60);
        assertTrue(yellow.stream().noneMatch(BallBoard.balls::contains));
        assertTrue(BallBoard.balls.containsAll(others));
    }
}
