// Stand-in for libGDX's box2d extension (JointEdge, an entry of Body.getJointList()); the joints
// themselves live in JBox2D.
package com.badlogic.gdx.physics.box2d;

public class JointEdge {
    public final Body other;
    public final Joint joint;

    JointEdge(Body other, Joint joint) {
        this.other = other;
        this.joint = joint;
    }
}
