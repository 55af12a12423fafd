// Stand-in for the libGDX engine: Sprite under its real name; the same class as k.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.u.m;

public class Sprite extends k {
    public Sprite() {
    }

    public Sprite(m texture) {
        super(texture);
    }
}
