// Stand-in for libGDX's Vector2 under its obfuscated name m (a = x, b = y), as the box2d stand-in
// (which hands the physics work to JBox2D) and the game use it.
package com.badlogic.gdx.math;

public class m {
    public float a, b;

    public m() {
    }

    public m(float x, float y) {
        a = x;
        b = y;
    }

    public m a(float x, float y) {
        a = x;
        b = y;
        return this;
    }
}
