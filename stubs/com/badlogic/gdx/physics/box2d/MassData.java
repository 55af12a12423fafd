// Stand-in for libGDX's box2d extension (MassData, the mass under the name the game uses), handing
// the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class MassData {
    // mass, under both names: whichever the caller changed is the one set; centre and rotational
    // inertia stay in j and pass through unchanged
    public float a, mass;
    final org.jbox2d.collision.shapes.MassData j = new org.jbox2d.collision.shapes.MassData();
}
