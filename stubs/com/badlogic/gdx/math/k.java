// Stand-in for the libGDX engine: Rectangle (a = x, b = y, c = width, d = height).
package com.badlogic.gdx.math;

public class k {
    public float a, b, c, d;

    public k() {
    }

    public k(float x, float y, float width, float height) {
        a = x;
        b = y;
        c = width;
        d = height;
    }

    /** contains(x, y): edges included. */
    public boolean a(float x, float y) {
        return a <= x && x <= a + c && b <= y && y <= b + d;
    }
}
