// Stand-in for the libGDX engine: SpriteBatch. It keeps its projection matrix and begin/end
// state; the draw calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Texture;

/**
 * Holds no GL mesh or shader, unlike the real batch, so there is nothing to dispose.
 */
public class SpriteBatch {
    private final Matrix4 projectionMatrix = new Matrix4();
    private boolean drawing;

    public void begin() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    /**
     * Only flips the flag: no sprites are queued, so there is nothing to flush, while the real end
     * flushes queued sprites.
     */
    public void end() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    /** setProjectionMatrix (copies it). */
    public void setProjectionMatrix(Matrix4 p) {
        System.arraycopy(p.val, 0, projectionMatrix.val, 0, 16);
    }

    public Matrix4 getProjectionMatrix() {
        return projectionMatrix;
    }

    private void checkDrawing() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
    }

    public void draw(Texture t, float x, float y) {
        checkDrawing();
    }

    public void draw(Texture t, float x, float y, float w, float h) {
        checkDrawing();
    }

    public void draw(Texture t, float x, float y, int srcX, int srcY, int srcW, int srcH) {
        checkDrawing();
    }

    public void draw(TextureRegion r, float x, float y) {
        checkDrawing();
    }

    public void draw(TextureRegion r, float x, float y, float w, float h) {
        checkDrawing();
    }

    public void draw(TextureRegion r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot) {
        checkDrawing();
    }

    public void draw(TextureRegion r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot,
                  boolean clockwise) {
        checkDrawing();
    }
}
