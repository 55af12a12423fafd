// Stand-in for libGDX's box2d extension (Contact, members under the names the game calls), handing
// the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    org.jbox2d.dynamics.contacts.Contact j;

    // getFixtureA
    public Fixture a() {
        return (Fixture) j.getFixtureA().getUserData();
    }

    // getFixtureB
    public Fixture b() {
        return (Fixture) j.getFixtureB().getUserData();
    }
}
