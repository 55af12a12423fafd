// Stand-in for the libGDX engine: SpriteBatch. It keeps its projection matrix and begin/end
// state; the draw calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.u.m;

public class l {
    private final Matrix4 projection = new Matrix4();
    private boolean drawing;

    /** begin. */
    public void b() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    /** end. */
    public void c() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    /** setProjectionMatrix (copies it). */
    public void a(Matrix4 p) {
        System.arraycopy(p.val, 0, projection.val, 0, 16);
    }

    /** getProjectionMatrix. */
    public Matrix4 e() {
        return projection;
    }

    private void draw() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
    }

    public void a(m t, float x, float y) {
        draw();
    }

    public void a(m t, float x, float y, float w, float h) {
        draw();
    }

    public void a(m t, float x, float y, int srcX, int srcY, int srcW, int srcH) {
        draw();
    }

    public void a(n r, float x, float y) {
        draw();
    }

    public void a(n r, float x, float y, float w, float h) {
        draw();
    }

    public void a(n r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot) {
        draw();
    }

    public void a(n r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot,
                  boolean clockwise) {
        draw();
    }
}
