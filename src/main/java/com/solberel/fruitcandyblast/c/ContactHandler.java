/*
 * Handles Box2D contact callbacks and marks ice squares that reach the base. When a contact begins
 * between a fixture whose user data is "iceSqure" and one whose user data is "base", it finds the
 * matching entry in BallBoard.iceSquares by body and sets its visible flag. Either fixture order
 * is handled. The other three callbacks only record the contact's fixtures.
 */
package com.solberel.fruitcandyblast.c;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.solberel.fruitcandyblast.board.BallBoard;

/**
 * Marks ice squares whose body touches a fixture tagged "base". Tags are the values returned by
 * getUserData() and must match these strings exactly.
 */
public class ContactHandler implements ContactListener {
    /**
     * Both fields hold the fixtures of the latest callback. Every callback overwrites them first,
     * so they are valid only during that call.
     */
    private Fixture fixtureA;
    private Fixture fixtureB;
    public ContactHandler() {
        new com.badlogic.gdx.utils.Array<>();
        new com.badlogic.gdx.utils.Array<>();
    }

    @Override
    public void beginContact(final Contact contact) {
        this.fixtureA = contact.getFixtureA();
        this.fixtureB = contact.getFixtureB();
        // Tags are compared by calling equals on the user data, so both must be non-null; a
        // contact where either fixture has no user data is ignored.
        if (this.fixtureB.getUserData() == null || this.fixtureA.getUserData() == null) {
            return;
        }
        // an ice square touching the base gets marked
        if (this.fixtureB.getUserData().equals("iceSqure") && this.fixtureA.getUserData().equals("base")) {
            // Ice squares are matched by body reference and the scan never stops early, so every
            // entry sharing that body is marked.
            for (int i = 0; i < BallBoard.iceSquares.size(); ++i) {
                if (this.fixtureB.getBody() == BallBoard.iceSquares.get(i).body) {
                    BallBoard.iceSquares.get(i).visible = true;
                }
            }
        }
        // The same check for the opposite order, where Box2D reports the ice square as fixture A.
        if (this.fixtureA.getUserData().equals("iceSqure") && this.fixtureB.getUserData().equals("base")) {
            for (int j = 0; j < BallBoard.iceSquares.size(); ++j) {
                if (this.fixtureA.getBody() == BallBoard.iceSquares.get(j).body) {
                    BallBoard.iceSquares.get(j).visible = true;
                }
            }
        }
        if (this.fixtureA.getUserData().equals("redBall") && this.fixtureB.getUserData().equals("blueBall")) {}
        if (this.fixtureA.getUserData().equals("blueBall") && this.fixtureB.getUserData().equals("redBall")) {}
    }

    @Override
    public void endContact(final Contact contact) {
        this.fixtureA = contact.getFixtureA();
        this.fixtureB = contact.getFixtureB();
        if (this.fixtureA == null) {
            return;
        }
        if (this.fixtureB != null) {
            return;
        }
    }

    @Override
    public void postSolve(final Contact contact, final ContactImpulse contactImpulse) {
        this.fixtureA = contact.getFixtureA();
        this.fixtureB = contact.getFixtureB();
        if (this.fixtureA == null) {
            return;
        }
        if (this.fixtureB != null) {
            return;
        }
    }

    @Override
    public void preSolve(final Contact contact, final Manifold manifold) {
        this.fixtureA = contact.getFixtureA();
        this.fixtureB = contact.getFixtureB();
        if (this.fixtureA == null) {
            return;
        }
        if (this.fixtureB != null) {
            return;
        }
    }
}
