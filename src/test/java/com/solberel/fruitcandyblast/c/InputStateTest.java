/*
 * Checks InputState's static button edges: after setButtonDown, isJustPressed and isReleased
 * report a change until updateButtons is called.
 */
package com.solberel.fruitcandyblast.c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputStateTest {
    @Test
    public void pressAndReleaseEdgesLastUntilTheNextUpdate() {
        // Clears button 0 and settles it with an update, so state left by other tests cannot
        // produce a false edge.
        InputState.setButtonDown(0, false);
        InputState.updateButtons();
        InputState.setButtonDown(0, true);
        assertTrue(InputState.isJustPressed(0));
        assertFalse(InputState.isReleased(0));
        InputState.updateButtons();
        assertFalse(InputState.isJustPressed(0));
        InputState.setButtonDown(0, false);
        assertTrue(InputState.isReleased(0));
        InputState.updateButtons();
        assertFalse(InputState.isReleased(0));
    }
}
