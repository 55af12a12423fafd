package com.solberel.fruitcandyblast.c;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.d_2;
import com.solberel.fruitcandyblast.board.BallBoard;

/**
 * Marks ice squares whose body touches a fixture tagged "base". Tags are the values returned by
 * c() and must match these strings exactly.
 */
public class ContactHandler implements d_2 {
    private Fixture fixtureA;
    private Fixture fixtureB;
    public ContactHandler() {
        new com.badlogic.gdx.utils.a_2<>();
        new com.badlogic.gdx.utils.a_2<>();
    }

    @Override
    public void a(final Contact contact) {
        this.fixtureA = contact.a();
        this.fixtureB = contact.b();
        // Either fixture may carry no tag, and returning here keeps equals from being called on
        // null.
        if (this.fixtureB.c() == null || this.fixtureA.c() == null) {
            return;
        }
        // an ice square touching the base gets marked
        if (this.fixtureB.c().equals("iceSqure") && this.fixtureA.c().equals("base")) {
            // The pair can arrive in either order, so both orderings are checked. The loop does
            // not stop at a match, so every entry sharing that body is marked.
            for (int i = 0; i < BallBoard.iceSquares.size(); ++i) {
                if (this.fixtureB.a() == BallBoard.iceSquares.get(i).body) {
                    BallBoard.iceSquares.get(i).visible = true;
                }
            }
        }
        if (this.fixtureA.c().equals("iceSqure") && this.fixtureB.c().equals("base")) {
            for (int j = 0; j < BallBoard.iceSquares.size(); ++j) {
                if (this.fixtureA.a() == BallBoard.iceSquares.get(j).body) {
                    BallBoard.iceSquares.get(j).visible = true;
                }
            }
        }
        if (this.fixtureA.c().equals("redBall") && this.fixtureB.c().equals("blueBall")) {}
        if (this.fixtureA.c().equals("blueBall") && this.fixtureB.c().equals("redBall")) {}
    }

    @Override
    public void b(final Contact contact) {
        this.fixtureA = contact.a();
        this.fixtureB = contact.b();
        if (this.fixtureA == null) {
            return;
        }
        if (this.fixtureB != null) {
            return;
        }
    }

    @Override
    public void a(final Contact contact, final ContactImpulse contactImpulse) {
        this.fixtureA = contact.a();
        this.fixtureB = contact.b();
        if (this.fixtureA == null) {
            return;
        }
        if (this.fixtureB != null) {
            return;
        }
    }

    @Override
    public void a(final Contact contact, final Manifold manifold) {
        this.fixtureA = contact.a();
        this.fixtureB = contact.b();
        if (this.fixtureA == null) {
            return;
        }
        if (this.fixtureB != null) {
            return;
        }
    }
}
