// Stand-in for libGDX's box2d extension: ContactListener under its obfuscated name d_2, called
// from JBox2D's contact callbacks.
package com.badlogic.gdx.physics.box2d;

public interface d_2 {
    // beginContact
    void a(Contact contact);

    // endContact
    void b(Contact contact);

    // postSolve
    void a(Contact contact, ContactImpulse impulse);

    // preSolve
    void a(Contact contact, Manifold oldManifold);
}
