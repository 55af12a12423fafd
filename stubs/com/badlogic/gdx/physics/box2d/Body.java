// Stand-in for libGDX's box2d extension (Body, members under the names the game calls), handing
// the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body j;
    final Array<JointEdge> joints = new Array<JointEdge>();
    private final m position = new m();
    private Object userData;

    Body(org.jbox2d.dynamics.Body j) {
        this.j = j;
        j.setUserData(this);
    }

    // position, reused per body as in libGDX
    public m e() {
        Vec2 p = j.getPosition();
        return position.a(p.x, p.y);
    }

    // angle in radians
    public float a() {
        return j.getAngle();
    }

    // user data, the identical object that was set
    public Object f() {
        return userData;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public void a(Object data) {
        setUserData(data);
    }

    // world centre of mass
    public m g() {
        Vec2 c = j.getWorldCenter();
        return new m(c.x, c.y);
    }

    public MassData getMassData() {
        MassData md = new MassData();
        j.getMassData(md.j);
        md.a = md.mass = md.j.mass;
        return md;
    }

    public MassData d() {
        return getMassData();
    }

    // centre and rotational inertia pass through; JBox2D ignores this for non-dynamic bodies
    public void setMassData(MassData md) {
        md.j.mass = md.a != md.j.mass ? md.a : md.mass;
        j.setMassData(md.j);
    }

    public void a(MassData md) {
        setMassData(md);
    }

    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = (def.a != null ? def.a : def.shape).j;
        d.friction = def.b;
        d.restitution = def.c;
        d.density = def.d;
        Fixture f = new Fixture(this);
        j.createFixture(d).setUserData(f);
        return f;
    }

    public Fixture a(FixtureDef def) {
        return createFixture(def);
    }

    public void setTransform(float x, float y, float angle) {
        j.setTransform(new Vec2(x, y), angle);
    }

    public void a(float x, float y, float angle) {
        setTransform(x, y, angle);
    }

    public void a(m p, float angle) {
        setTransform(p.a, p.b, angle);
    }

    // setAwake
    public void a(boolean awake) {
        j.setAwake(awake);
    }

    // setType
    public void a(BodyDef.BodyType type) {
        j.setType(BodyDef.j(type));
    }

    // live: createJoint, destroyJoint and destroyBody change this same list
    public Array<JointEdge> getJointList() {
        return joints;
    }
}
