// Stand-in for libGDX's box2d extension: FixtureDef under its obfuscated name, only the type of an
// unused field; the physics work goes to JBox2D elsewhere in this stand-in.
package com.badlogic.gdx.physics.box2d;

public class f extends FixtureDef {
}
