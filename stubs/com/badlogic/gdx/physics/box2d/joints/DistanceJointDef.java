// Stand-in for libGDX's box2d extension (DistanceJointDef, fields under the names the game uses),
// handing the work to JBox2D.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;
import org.jbox2d.common.Vec2;

public class DistanceJointDef extends JointDef {
    // frequencyHz, dampingRatio, under both names; a def is given one of them
    public float h, i, frequencyHz, dampingRatio;
    // local anchors and length, as initialize computed them
    private final org.jbox2d.dynamics.joints.DistanceJointDef d = new org.jbox2d.dynamics.joints.DistanceJointDef();

    public DistanceJointDef() {
        type = JointType.DistanceJoint;
    }

    // world anchors; the rest length is their distance now
    public void initialize(Body a, Body b, m anchorA, m anchorB) {
        bodyA = a;
        bodyB = b;
        d.initialize(jbody(a), jbody(b), new Vec2(anchorA.a, anchorA.b), new Vec2(anchorB.a, anchorB.b));
    }

    protected org.jbox2d.dynamics.joints.JointDef j() {
        org.jbox2d.dynamics.joints.DistanceJointDef n = new org.jbox2d.dynamics.joints.DistanceJointDef();
        n.localAnchorA.set(d.localAnchorA);
        n.localAnchorB.set(d.localAnchorB);
        n.length = d.length;
        n.frequencyHz = h != 0 ? h : frequencyHz;
        n.dampingRatio = i != 0 ? i : dampingRatio;
        return n;
    }
}
