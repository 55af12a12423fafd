// Stand-in for libGDX's box2d extension (PolygonShape), handing the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    // half extents
    public void setAsBox(float hx, float hy) {
        ((org.jbox2d.collision.shapes.PolygonShape) j).setAsBox(hx, hy);
    }
}
