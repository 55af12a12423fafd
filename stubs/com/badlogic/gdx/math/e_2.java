// Stand-in for the libGDX engine: Interpolation; a is linear.
package com.badlogic.gdx.math;

public abstract class e_2 {
    /** linear. */
    public static final e_2 a = new e_2() {
        @Override
        public float a(float t) {
            return t;
        }
    };

    /** apply(alpha) for alpha from 0 to 1. */
    public abstract float a(float t);

    /** apply(start, end, alpha). */
    public float a(float start, float end, float t) {
        return start + (end - start) * a(t);
    }
}
