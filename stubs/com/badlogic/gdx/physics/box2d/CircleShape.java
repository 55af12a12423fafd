// Stand-in for libGDX's box2d extension (CircleShape, centred on the body), handing the work to
// JBox2D.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }
}
