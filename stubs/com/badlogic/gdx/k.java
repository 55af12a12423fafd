// Stand-in for the libGDX engine: InputAdapter, the input processor the backend feeds.
package com.badlogic.gdx;

public class k {
    /** keyDown(keycode). */
    public boolean a(int keycode) {
        return false;
    }

    /** touchDown(x, y, pointer, button). */
    public boolean a(int x, int y, int pointer, int button) {
        return false;
    }

    /** touchUp(x, y, pointer, button). */
    public boolean b(int x, int y, int pointer, int button) {
        return false;
    }

    /** touchDragged(x, y, pointer). */
    public boolean a(int x, int y, int pointer) {
        return false;
    }
}
