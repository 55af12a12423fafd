// Stand-in for libGDX's box2d extension (World, members under the names the game calls), handing
// the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.common.Vec2;

public final class World {
    private final org.jbox2d.dynamics.World w;
    private final Contact contact = new Contact();
    private final Manifold manifold = new Manifold();
    private final ContactImpulse impulse = new ContactImpulse();

    public World(m gravity, boolean doSleep) {
        w = new org.jbox2d.dynamics.World(new Vec2(gravity.a, gravity.b));
        w.setAllowSleep(doSleep);
    }

    // setContactListener: begin a(Contact), end b(Contact), pre-solve a(Contact, Manifold),
    // post-solve a(Contact, ContactImpulse); one Contact wrapper is reused, as in libGDX
    public void a(final d_2 listener) {
        w.setContactListener(new ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                contact.j = c;
                listener.a(contact);
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                contact.j = c;
                listener.b(contact);
            }

            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold old) {
                contact.j = c;
                listener.a(contact, manifold);
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
                contact.j = c;
                listener.a(contact, impulse);
            }
        });
    }

    // the def is read now and not kept: the game reuses and changes it between calls
    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = BodyDef.j(def.a != BodyDef.BodyType.StaticBody ? def.a : def.type);
        d.position.set(def.b.a, def.b.b);
        d.angle = def.c;
        return new Body(w.createBody(d));
    }

    public Body a(BodyDef def) {
        return createBody(def);
    }

    // JBox2D destroys the body's joints itself; their edges leave the other bodies' lists here
    public void destroyBody(Body body) {
        for (int i = 0; i < body.joints.size; i++) {
            JointEdge e = body.joints.get(i);
            unlink(e.other.joints, e.joint);
        }
        body.joints.clear();
        w.destroyBody(body.j);
    }

    public void b(Body body) {
        destroyBody(body);
    }

    public Joint createJoint(JointDef def) {
        org.jbox2d.dynamics.joints.JointDef d = def.j();
        d.bodyA = def.bodyA.j;
        d.bodyB = def.bodyB.j;
        d.collideConnected = def.collideConnected;
        Joint joint = new Joint(w.createJoint(d), def.bodyA, def.bodyB);
        def.bodyA.joints.add(new JointEdge(def.bodyB, joint));
        def.bodyB.joints.add(new JointEdge(def.bodyA, joint));
        return joint;
    }

    // removes the edges from the same live lists getJointList() handed out
    public void destroyJoint(Joint joint) {
        w.destroyJoint(joint.j);
        unlink(joint.bodyA.joints, joint);
        unlink(joint.bodyB.joints, joint);
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        w.step(timeStep, velocityIterations, positionIterations);
    }

    private static void unlink(Array<JointEdge> edges, Joint joint) {
        for (int i = edges.size - 1; i >= 0; i--) {
            if (edges.get(i).joint == joint) {
                edges.g(i);
            }
        }
    }
}
