// Stand-in for the libGDX engine: Sprite, a texture region with position, size, origin, scale
// and rotation. Drawing goes to the batch, which draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.u.m;

public class k extends n {
    float px, py, w, h, ox, oy, sx = 1, sy = 1, rotation;

    public k() {
    }

    /** Sprite(texture): the whole texture, at its size, with the origin in its centre. */
    public k(m t) {
        super(t);
        d(width, height);
        a(width / 2f, height / 2f);
    }

    /** draw(batch). */
    public void a(l batch) {
        batch.a(this, px, py, ox, oy, w, h, sx, sy, rotation);
    }

    /** draw(batch, alphaModulation). */
    public void a(l batch, float alpha) {
        a(batch);
    }

    /** setOrigin. */
    public void a(float x, float y) {
        ox = x;
        oy = y;
    }

    /** setPosition. */
    public void b(float x, float y) {
        px = x;
        py = y;
    }

    /** setScale(uniform). */
    public void c(float s) {
        c(s, s);
    }

    /** setScale(x, y). */
    public void c(float x, float y) {
        sx = x;
        sy = y;
    }

    /** setSize. */
    public void d(float width, float height) {
        w = width;
        h = height;
    }

    /** setX. */
    public void f(float x) {
        px = x;
    }

    /** setY. */
    public void g(float y) {
        py = y;
    }

    /** getHeight. */
    public float h() {
        return h;
    }

    /** getWidth. */
    public float n() {
        return w;
    }

    /** getScaleX. */
    public float k() {
        return sx;
    }

    /** getScaleY. */
    public float l() {
        return sy;
    }

    /** getX. */
    public float o() {
        return px;
    }

    /** getY. */
    public float p() {
        return py;
    }
}
