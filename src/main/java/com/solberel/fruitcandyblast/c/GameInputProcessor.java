/*
 * Turns libGDX input events into shared static state. Touches are scaled to a 480x800 space and
 * written into InputState, and LevelMapScreen's touch, scroll and timing fields are updated for
 * drag scrolling. Key codes 4 and 67 set BaseScreen.switchPending; code 4 does so only while
 * backEnabled is true. On the level map, either key also clears isSelecting. Button 0 is set false
 * on touchDown and true on touchUp, so InputState.isJustPressed(0) reports the release rather than
 * the first contact.
 */
package com.solberel.fruitcandyblast.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.solberel.fruitcandyblast.board.BaseScreen;
import com.solberel.fruitcandyblast.board.LevelMapScreen;

public class GameInputProcessor extends InputAdapter {

    /**
     * When false, key code 4 no longer sets switchPending, but code 67 still does.
     */
    public static boolean backEnabled = true;

    // key codes 4 and 67 request leaving the current page
    @Override
    public boolean keyDown(final int keycode) {
        System.out.println("is level page " + LevelMapScreen.isSelecting);
        // On the level map, either key ends selection even when backEnabled blocks the page
        // switch.
        if (LevelMapScreen.isSelecting) {
            if (keycode == 4 || keycode == 67) {
                if (GameInputProcessor.backEnabled || keycode == 67) {
                    BaseScreen.switchPending = true;
                }
                LevelMapScreen.isSelecting = false;
            }
        }
        else {
            System.out.println("bb in my input 1111 " + GameInputProcessor.backEnabled);
            if (keycode == 4 || keycode == 67) {
                System.out.println("bb in my input " + GameInputProcessor.backEnabled);
                if (GameInputProcessor.backEnabled || keycode == 67) {
                    BaseScreen.switchPending = true;
                }
            }
        }
        // Returns false for every key, so libGDX does not treat the event as handled.
        return false;
    }

    // screen coordinates are scaled to the 480x800 virtual screen
    @Override
    public boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
        // Multiplying before dividing keeps precision in integer math: on a 960-pixel-wide screen,
        // x 600 gives 600*480/960 = 300, whereas 480/960 alone would truncate to 0.
        final int scaledX = screenX * 480 / Gdx.graphics.getWidth();
        final int scaledY = screenY * 800 / Gdx.graphics.getHeight();
        // With touchEnabled false, coordinates and button state keep their old values, but the
        // level map fields below are still reset.
        if (InputState.touchEnabled) {
            InputState.touchDownX = scaledX;
            InputState.touchDownY = scaledY;
            InputState.setButtonDown(0, false);
        }
        // Any touch resets idleFrames, stops scroll momentum and records the held flag and press
        // time.
        LevelMapScreen.idleFrames = 0;
        LevelMapScreen.scrollVelocity = 0;
        LevelMapScreen.isTouchHeld = true;
        LevelMapScreen.touchStartTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public boolean touchDragged(final int screenX, final int screenY, final int pointer) {
        final int scaledX = screenX * 480 / Gdx.graphics.getWidth();
        final int scaledY = screenY * 800 / Gdx.graphics.getHeight();
        if (InputState.touchEnabled) {
            InputState.touchX = scaledX;
            InputState.touchY = scaledY;
            // pendingScroll is set only while no level is chosen and no transition is running.
            if (!LevelMapScreen.levelChosen && !LevelMapScreen.isTransitioning) {
                // This reduces to touchDownY - touchY, so touchDownY 300 and touchY 250 give 50.
                LevelMapScreen.pendingScroll = 800 - InputState.touchY - (800 - InputState.touchDownY);
            }
        }
        // InputAdapter receives the scaled coordinates, not the raw ones.
        return super.touchDragged(scaledX, scaledY, pointer);
    }

    @Override
    public boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
        final int scaledX = screenX * 480 / Gdx.graphics.getWidth();
        final int scaledY = screenY * 800 / Gdx.graphics.getHeight();
        if (InputState.touchEnabled) {
            InputState.touchUpX = scaledX;
            InputState.touchUpY = scaledY;
            InputState.setButtonDown(0, true);
        }
        LevelMapScreen.isTouchHeld = false;
        LevelMapScreen.touchEndTime = System.currentTimeMillis();
        // The drag position is zeroed on every release, whatever touchEnabled is.
        InputState.touchX = 0;
        InputState.touchY = 0;
        return false;
    }
}
