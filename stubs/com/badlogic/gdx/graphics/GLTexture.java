// Stand-in for the libGDX engine: GLTexture, the superclass of Texture.
package com.badlogic.gdx.graphics;

public abstract class GLTexture {
    Texture.TextureFilter minFilter, magFilter;

    public void setFilter(Texture.TextureFilter min, Texture.TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }

    /** bind: draws nothing. */
    public void bind() {
    }
}
