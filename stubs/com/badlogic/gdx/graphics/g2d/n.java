// Stand-in for the libGDX engine: TextureRegion, a rectangle (x, y, width, height) of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.u.m;

public class n {
    m texture;
    int x, y, width, height;

    n() {
    }

    public n(m t) {
        this(t, 0, 0, t.x(), t.v());
    }

    public n(m t, int w, int h) {
        this(t, 0, 0, w, h);
    }

    public n(m t, int x, int y, int w, int h) {
        texture = t;
        this.x = x;
        this.y = y;
        width = w;
        height = h;
    }

    /** getRegionHeight. */
    public int a() {
        return height;
    }

    /** getRegionWidth. */
    public int b() {
        return width;
    }

    /** setRegionWidth. */
    public void a(int w) {
        width = w;
    }

    /** getRegionX. */
    public int c() {
        return x;
    }

    /** getRegionY. */
    public int d() {
        return y;
    }

    /** getTexture. */
    public m e() {
        return texture;
    }
}
