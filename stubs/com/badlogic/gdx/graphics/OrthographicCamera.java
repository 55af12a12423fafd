// Stand-in for the libGDX engine: OrthographicCamera. setToOrtho and update compute
// the combined matrix, which nothing uses for drawing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {
    public final Matrix4 combined = new Matrix4();
    float viewportWidth, viewportHeight, x, y;
    boolean yDown;

    /** setToOrtho(yDown, width, height): centres the camera on the viewport. */
    public void setToOrtho(boolean yDown, float w, float h) {
        this.yDown = yDown;
        viewportWidth = w;
        viewportHeight = h;
        x = w / 2;
        y = h / 2;
        update();
    }

    /** update: combined = orthographic projection around (x, y). */
    public void update() {
        float[] v = combined.val;
        java.util.Arrays.fill(v, 0);
        float sy = (yDown ? -2 : 2) / viewportHeight;
        v[0] = 2 / viewportWidth;
        v[5] = sy;
        v[10] = -1;
        v[12] = -x * v[0];
        v[13] = -y * sy;
        v[15] = 1;
    }
}
