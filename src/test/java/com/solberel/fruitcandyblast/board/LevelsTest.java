package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.solberel.fruitcandyblast.GameDriver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every level opens from the map, builds its level objects and plays a chain. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LevelsTest {
    private final GameDriver g = new GameDriver();
    private BallBoard board;

    /** Opens the level from the map, taps the goal dialog away and lets the balls fall. */
    private void start(int level, int frames) {
        board = g.openLevel(level);
        g.frames(130);
        g.tap(240, 400);
        g.frames(frames);
    }

    private int moves() {
        return (int) GameDriver.read(board, "movesLeft");
    }

    /**
     * Drags a chain of three plain balls, each within 66 px of the one before, starting from the
     * ball nearest (x, y) m that has such neighbours, balls at rest first, all given one tag (the
     * first ball's when tag is null), as a person would; up to three tries until a move is spent.
     */
    private void chain(float x, float y, Object tag) {
        for (int moves = moves(), i = 0; i < 3 && moves() == moves; i++) {
            Map<BallSprite, float[]> at = new HashMap<>();
            BallBoard.balls.forEach(b -> at.put(b, new float[] {b.body.getPosition().x, b.body.getPosition().y}));
            g.frames(4);
            List<BallSprite> plain = new ArrayList<>(BallBoard.balls.stream().filter(b -> b.kind == 0 && !b.fixed && at.containsKey(b)).toList());
            plain.sort(Comparator.comparing(b -> d(b, x, y) + (d(b, at.get(b)[0], at.get(b)[1]) < 0.05f ? 0 : 100)));
            List<BallSprite> c = new ArrayList<>();
            for (int j = 0; j < plain.size() && c.size() < 3; j++) {
                c = new ArrayList<>(List.of(plain.get(j)));
                for (int k = 0; k < plain.size() && c.size() < 3; k++) {
                    BallSprite o = plain.get(k), l = c.get(c.size() - 1);
                    if (!c.contains(o) && d(o, l.body.getPosition().x, l.body.getPosition().y) <= 0.66f) {
                        c.add(o);
                        k = -1;
                    }
                }
            }
            Object t = tag == null ? c.get(0).body.getUserData() : tag;
            c.forEach(b -> b.body.setUserData(t));
            g.down(c.get(0).body.getPosition().x * 100, 800 - c.get(0).body.getPosition().y * 100);
            g.frames(2);
            for (BallSprite b : c) {
                g.move(b.body.getPosition().x * 100, 800 - b.body.getPosition().y * 100);
                g.frames(2);
            }
            g.up(c.get(2).body.getPosition().x * 100, 800 - c.get(2).body.getPosition().y * 100);
            g.frames(1);
        }
    }

    private static float d(BallSprite b, float x, float y) {
        return (float) Math.hypot(b.body.getPosition().x - x, b.body.getPosition().y - y);
    }

    /** Position and angle of every level object (scoreEventList). */
    @SuppressWarnings("unchecked")
    private List<Float> poses() {
        List<Float> p = new ArrayList<>();
        for (BodySprite2 o : (List<BodySprite2>) GameDriver.read(board, "scoreEventList")) {
            p.addAll(List.of(o.body.getPosition().x, o.body.getPosition().y, o.body.getAngle()));
        }
        return p;
    }

    /**
     * Whether a pose changed by more than float rounding: JBox2D's time-of-impact step also
     * advances a static body it touched, which may shift it by one ulp.
     */
    private static boolean moved(List<Float> before, List<Float> after) {
        for (int i = 0; i < before.size(); i++) {
            if (Math.abs(before.get(i) - after.get(i)) > 1e-4f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each level plays a chain; the wheels, rotors and sliders its drawing code names turn or slide
     * (per frame, or for a while after each move), the other level objects stay put, and the balls
     * of the bridge levels (no floor) rest on the bridge, whose planks hang at 2.2 m and sag.
     */
    @Test
    public void everyLevelOpensFromTheMapAndPlaysAChain() {
        Set<Integer> moving = Set.of(9, 12, 15, 18, 27, 28, 36, 38, 39, 40, 47, 60, 68, 80, 120, 121, 123, 126, 128, 129);
        Set<Integer> bridge = Set.of(2, 13, 19, 25, 31, 41, 67, 111, 124);
        for (int level = 1; level <= 130; level++) {
            start(level, 300);
            int moves = moves();
            chain(2.4f, 2.0f, null);
            List<Float> before = poses();
            g.frames(30);
            assertEquals("level " + level, moves - 1, moves());
            assertEquals("level " + level, moving.contains(level), moved(before, poses()));
            float low = (float) BallBoard.balls.stream().mapToDouble(b -> b.body.getPosition().y).min().getAsDouble();
            assertTrue("level " + level, !bridge.contains(level) || low > 2.0f);
            home();
        }
    }

    /** Pause, then home: back to the menu. */
    private void home() {
        g.tap(443, 34);
        g.frames(55);
        g.tap(170, 490);
        g.until(MenuScreen.class, 100);
    }

    private List<?> list(String name) {
        return (List<?>) GameDriver.read(board, name);
    }

    private static BouncingIcon goal() {
        return LevelMapScreen.goalIcons.get(0);
    }

    /**
     * Ice (level 3) and frozen balls (5) break when hit twice by balls cleared next to them, blocks
     * (4) when hit once, jelly (6) next to a chain of its colour; each counts once toward the goal.
     */
    @Test
    public void iceBlocksFrozenBallsAndJellyBreakNextToAChainAndCount() {
        String[] lists = {"iceBlocks", "targetList", "frozenBlocks", "jellyBlocks"};
        for (int level = 3; level <= 6; level++) {
            start(level, 350);
            List<?> items = list(lists[level - 3]);
            int count = items.size(), left = goal().value;
            for (int i = 0; i < 4 && items.size() == count; i++) {
                Body at = level == 6 ? ((BodyMeshRenderer) items.get(1)).bodies[1] : (Body) GameDriver.read(items.get(1), "body");
                chain(at.getPosition().x, at.getPosition().y, level == 6 ? at.getUserData() : null);
                g.frames(60);
            }
            assertTrue("level " + level, items.size() < count);
            assertEquals("level " + level, left - (count - items.size()), goal().value);
            home();
        }
    }

    /** Ice squares drop after four seconds and count when the balls under one are cleared. */
    @Test
    public void anIceSquareCountsWhenItReachesTheBase() {
        start(7, 450);
        assertEquals(2, BallBoard.iceSquares.size());
        for (int i = 0; i < 12 && goal().value == 2; i++) {
            chain(BallBoard.iceSquares.get(0).body.getPosition().x, 1.8f, null);
            g.frames(60);
        }
        assertTrue(goal().value < 2);
        assertEquals(goal().value, BallBoard.iceSquares.size());
    }

    /** Ice squares shown broken by a blast all break in the same pass, side by side in the list. */
    @Test
    public void visibleIceSquaresAllBreakInOnePass() {
        start(7, 450);
        BallBoard.iceSquares.forEach(s -> s.visible = true);
        g.frames(1);
        assertTrue(BallBoard.iceSquares.isEmpty());
    }

    /** Mud breaks next to a chain; after a move away from it, a ball turns into mud. */
    @Test
    public void mudBreaksNextToAChainAndSpreadsAfterAMoveAwayFromIt() {
        start(20, 350);
        List<?> mud = list("cages");
        Body at = (Body) GameDriver.read(mud.get(0), "body");
        chain(at.getPosition().x, at.getPosition().y, null);
        g.frames(150);
        assertEquals(1, mud.size());
        chain(1.2f, 3.8f, null);
        g.frames(150);
        assertEquals(2, mud.size());
    }

    /** Two countdown balls (10, 5) fall in; each move counts them down; at zero the level fails. */
    @Test
    public void aCountdownBallAtZeroFailsTheLevel() {
        start(21, 350);
        List<BallSprite> fixed = BallBoard.balls.stream().filter(b -> b.fixed).toList();
        assertEquals(List.of(10, 5), fixed.stream().map(b -> b.ballType).toList());
        for (int i = 0; i < 10 && fixed.get(1).ballType > 0; i++) {
            chain(2.4f, 2.0f, null);
            g.frames(30);
        }
        assertEquals(5, fixed.get(0).ballType);
        g.frames(60);
        assertFalse(BallBoard.balls.contains(fixed.get(1)));
        assertTrue(BallBoard.levelFailed);
    }

    /** Five seconds after a move a bee flies to a ball; chains are refused until it lands. */
    @Test
    public void aBeeLaunchLocksInputUntilItLands() {
        start(22, 350);
        chain(2.4f, 2.0f, null);
        g.frames(200);
        int moves = moves();
        chain(2.4f, 2.0f, null);
        assertEquals(moves, moves());
        assertTrue(BallBoard.blueBallLocked);
        g.frames(200);
        assertFalse(BallBoard.blueBallLocked);
        assertTrue(BallBoard.balls.stream().anyMatch(b -> b.showBee));
    }
}
