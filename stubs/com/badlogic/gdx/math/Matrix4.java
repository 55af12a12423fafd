// Stand-in for the libGDX engine: Matrix4 (column-major float[16]), as camera.f and the batch
// pass it around. The game never names this type.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        a();
    }

    /** idt: sets this to the identity. */
    public Matrix4 a() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    /** scale(x, y, z): post-multiplies this by a scaling. */
    public Matrix4 a(float x, float y, float z) {
        for (int r = 0; r < 4; r++) {
            val[r] *= x;
            val[4 + r] *= y;
            val[8 + r] *= z;
        }
        return this;
    }
}
