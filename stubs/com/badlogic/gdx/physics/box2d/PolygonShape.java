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

    public void set(com.badlogic.gdx.math.m[] vertices) {
        org.jbox2d.common.Vec2[] v = new org.jbox2d.common.Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = new org.jbox2d.common.Vec2(vertices[i].a, vertices[i].b);
        }
        ((org.jbox2d.collision.shapes.PolygonShape) j).set(v, v.length);
    }
}
