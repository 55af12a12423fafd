// Stand-in for libGDX's box2d extension (WeldJointDef), handing the work to JBox2D.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.physics.box2d.JointDef;

public class WeldJointDef extends JointDef {
    public final m localAnchorA = new m(), localAnchorB = new m();

    public WeldJointDef() {
        type = JointType.WeldJoint;
    }

    protected org.jbox2d.dynamics.joints.JointDef j() {
        org.jbox2d.dynamics.joints.WeldJointDef n = new org.jbox2d.dynamics.joints.WeldJointDef();
        n.localAnchorA.set(localAnchorA.a, localAnchorA.b);
        n.localAnchorB.set(localAnchorB.a, localAnchorB.b);
        return n;
    }
}
