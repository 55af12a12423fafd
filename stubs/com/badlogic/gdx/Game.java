// Stand-in for the libGDX engine: Game (the ApplicationListener the Android backend drives).
package com.badlogic.gdx;

public abstract class Game {
    public void dispose() {
    }

    public void resize(int width, int height) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public abstract void create();

    /** render: one frame. */
    public void render() {
    }
}
