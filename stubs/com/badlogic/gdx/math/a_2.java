// Stand-in for the libGDX engine: Circle (a = x, b = y, c = radius).
package com.badlogic.gdx.math;

public class a_2 {
    public float a, b, c;

    public a_2() {
    }

    public a_2(float x, float y, float radius) {
        a(x, y, radius);
    }

    /** set(x, y, radius). */
    public void a(float x, float y, float radius) {
        a = x;
        b = y;
        c = radius;
    }

    /** contains(x, y): on or inside the circle. */
    public boolean a(float x, float y) {
        x -= a;
        y -= b;
        return x * x + y * y <= c * c;
    }
}
