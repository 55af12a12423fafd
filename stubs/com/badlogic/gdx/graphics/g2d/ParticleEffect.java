// Stand-in for the libGDX engine: ParticleEffect under its real name; the same class as f.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;

public class ParticleEffect extends f {
    public void load(Gdx.FileHandle effectFile, Gdx.FileHandle imagesDir) {
        a(effectFile, imagesDir);
    }
}
