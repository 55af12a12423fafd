// Stand-in for the libGDX engine: GL20; its calls draw nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    public void glClearColor(float r, float g, float b, float a) {
    }

    public void glClear(int mask) {
    }

    public void glEnable(int cap) {
    }

    public void glBlendFunc(int src, int dst) {
    }
}
