// Stand-in for the libGDX engine: Sprite, a texture region with position, size, origin, scale
// and rotation. Drawing goes to the batch, which draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion {
    float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;

    public Sprite() {
    }

    /** Sprite(texture): the whole texture, at its size, with the origin in its centre. */
    public Sprite(Texture t) {
        super(t);
        setSize(regionWidth, regionHeight);
        setOrigin(regionWidth / 2f, regionHeight / 2f);
    }

    public void draw(SpriteBatch batch) {
        batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    public void draw(SpriteBatch batch, float alpha) {
        draw(batch);
    }

    public void setOrigin(float x, float y) {
        originX = x;
        originY = y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setScale(float s) {
        setScale(s, s);
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
