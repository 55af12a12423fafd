// Stand-in for libGDX's box2d extension (Joint), handing the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class Joint {
    final org.jbox2d.dynamics.joints.Joint j;
    final Body bodyA, bodyB;

    Joint(org.jbox2d.dynamics.joints.Joint j, Body bodyA, Body bodyB) {
        this.j = j;
        this.bodyA = bodyA;
        this.bodyB = bodyB;
    }
}
