// Stand-in for libGDX's box2d extension (Shape, members under the names the game calls), handing
// the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape j;

    Shape(org.jbox2d.collision.shapes.Shape j) {
        this.j = j;
    }

    public void setRadius(float radius) {
        j.m_radius = radius;
    }

    public void a(float radius) {
        setRadius(radius);
    }
}
