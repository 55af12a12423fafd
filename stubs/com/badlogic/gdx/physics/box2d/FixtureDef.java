// Stand-in for libGDX's box2d extension (FixtureDef, fields under the names the game uses),
// handing the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    // shape, under both names; a def is given one of them
    public Shape a, shape;
    // friction, restitution, density
    public float b = 0.2f, c, d;
}
