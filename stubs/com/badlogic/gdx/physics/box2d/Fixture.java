// Stand-in for libGDX's box2d extension (Fixture, members under the names the game calls), handing
// the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    private Object userData;

    Fixture(Body body) {
        this.body = body;
    }

    // getBody: the game's own Body object
    public Body a() {
        return body;
    }

    // getUserData: the identical object that was set
    public Object c() {
        return userData;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public void a(Object data) {
        setUserData(data);
    }
}
