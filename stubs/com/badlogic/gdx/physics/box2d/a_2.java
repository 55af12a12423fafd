// Stand-in for libGDX's box2d extension: BodyDef's BodyType under its obfuscated names a_2.a_3,
// holding the same constants the physics stand-in hands to JBox2D.
package com.badlogic.gdx.physics.box2d;

public final class a_2 {
    public static final class a_3 {
        public static final BodyDef.BodyType StaticBody = BodyDef.BodyType.StaticBody;
    }
}
