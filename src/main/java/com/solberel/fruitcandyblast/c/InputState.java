/*
 * Holds static, globally shared touch state: positions written by the input processor, and one
 * button with its previous-frame copy for edge detection. isJustPressed and isReleased compare
 * current with previous state, so they report an edge only until the next updateButtons call.
 */
package com.solberel.fruitcandyblast.c;

public class InputState {
    public static boolean[] buttonDown;
    public static boolean[] buttonWasDown;
    public static int touchX;
    public static int touchY;
    public static boolean touchEnabled;
    public static int touchUpX;
    public static int touchUpY;
    public static int touchDownX;
    public static int touchDownY;

    public static boolean isJustPressed(final int button) {
        return InputState.buttonDown[button] && !InputState.buttonWasDown[button];
    }

    public static boolean isReleased(final int button) {
        return !InputState.buttonDown[button] && InputState.buttonWasDown[button];
    }

    public static void setButtonDown(final int n, final boolean b) {
        InputState.buttonDown[n] = b;
    }

    public static void updateButtons() {
        // Covers only index 0, matching the array size of one.
        for (int i = 0; i < 1; ++i) {
            InputState.buttonWasDown[i] = InputState.buttonDown[i];
        }
    }

    static {
        // Both arrays hold one element, so only button 0 is valid and any other index throws
        // ArrayIndexOutOfBoundsException.
        InputState.buttonDown = new boolean[1];
        InputState.buttonWasDown = new boolean[1];
    }
}
