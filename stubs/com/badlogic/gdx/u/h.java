// Stand-in for the libGDX engine: GLTexture, the superclass of Texture (u.m).
package com.badlogic.gdx.u;

public abstract class h {
    m.b_2 minFilter, magFilter;

    /** setFilter(min, mag). */
    public void a(m.b_2 min, m.b_2 mag) {
        minFilter = min;
        magFilter = mag;
    }

    /** bind: draws nothing. */
    public void k() {
    }
}
