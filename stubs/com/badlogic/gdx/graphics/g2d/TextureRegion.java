// Stand-in for the libGDX engine: TextureRegion, a rectangle (x, y, width, height) of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    Texture texture;
    int regionX, regionY, regionWidth, regionHeight;

    TextureRegion() {
    }

    public TextureRegion(Texture t) {
        this(t, 0, 0, t.getWidth(), t.getHeight());
    }

    public TextureRegion(Texture t, int w, int h) {
        this(t, 0, 0, w, h);
    }

    public TextureRegion(Texture t, int x, int y, int w, int h) {
        texture = t;
        this.regionX = x;
        this.regionY = y;
        regionWidth = w;
        regionHeight = h;
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    /**
     * Only the stored width changes, while the real class also recomputes the region's texture
     * coordinates, which this stub does not keep.
     */
    public void setRegionWidth(int w) {
        regionWidth = w;
    }

    public int getRegionX() {
        return regionX;
    }

    public int getRegionY() {
        return regionY;
    }

    public Texture getTexture() {
        return texture;
    }
}
