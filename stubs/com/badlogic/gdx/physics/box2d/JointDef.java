// Stand-in for libGDX's box2d extension (JointDef), handing the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
    public enum JointType {
        DistanceJoint, WeldJoint
    }

    public JointType type;
    public Body bodyA, bodyB;
    public boolean collideConnected;

    // a fresh JBox2D def of this kind; World fills in the bodies and collideConnected
    protected abstract org.jbox2d.dynamics.joints.JointDef j();

    protected static org.jbox2d.dynamics.Body jbody(Body body) {
        return body.j;
    }
}
