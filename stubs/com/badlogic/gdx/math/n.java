// Stand-in for the libGDX engine: Vector3 (a = x, b = y, c = z).
package com.badlogic.gdx.math;

public class n {
    public float a, b, c;

    /** set(x, y, z). */
    public n c(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }
}
