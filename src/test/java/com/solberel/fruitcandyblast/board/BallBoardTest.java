package com.solberel.fruitcandyblast.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.solberel.fruitcandyblast.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A level opens from the map with its goal dialog; after a tap its balls fall and settle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class BallBoardTest {
    private void opensAndSettles(int level) {
        GameDriver driver = new GameDriver();
        BallBoard board = driver.openLevel(level);
        driver.frames(150);
        assertTrue((Boolean) GameDriver.read(board, "canSpawn"));
        driver.tap(240, 400);
        driver.frames(700);
        assertFalse((Boolean) GameDriver.read(board, "canSpawn"));
        assertEquals(GameDriver.read(board, "lastCellIndex"), BallBoard.balls.size());
        // Colours and drop points are random, so a ball may still roll for a while: wait, up to
        // 1200 frames, for a second (60 frames) in which no ball moves.
        boolean settled = false;
        for (int tries = 0; tries < 20 && !settled; tries++) {
            float[] before = new float[BallBoard.balls.size()];
            for (int i = 0; i < before.length; i++) {
                before[i] = BallBoard.balls.get(i).body.getPosition().y;
            }
            driver.frames(60);
            settled = true;
            for (int i = 0; i < before.length; i++) {
                Vector2 position = BallBoard.balls.get(i).body.getPosition();
                settled &= Math.abs(before[i] - position.y) < 0.01f;
                assertTrue(position.y > 0.3f && position.x > 0 && position.x < 4.8f);
            }
        }
        assertTrue(settled);
    }

    @Test
    public void levelOneOpensAndItsBallsSettleOnTheFloor() {
        opensAndSettles(1);
    }

    @Test
    public void levelTwoOpensAndItsBallsSettleOnTheBridge() {
        opensAndSettles(2);
    }
}
