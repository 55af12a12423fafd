// Stand-in for libGDX's Vector2 under its real name; the game passes it where m (the same type
// under its obfuscated name) is declared, e.g. as gravity to the box2d stand-in on JBox2D.
package com.badlogic.gdx.math;

public class Vector2 extends m {
    public Vector2(float x, float y) {
        super(x, y);
    }
}
