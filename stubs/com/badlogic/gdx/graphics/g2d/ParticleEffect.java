// Stand-in for the libGDX engine: ParticleEffect. load reads the emitters of a libGDX particle
// effect file; only their delay, duration and continuous option matter here, since nothing is
// drawn: a started effect is complete once its longest emitter's delay plus duration has passed.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
    /** Seconds from start to completion (infinite with a continuous emitter). */
    float span;
    float left, x, y, scale = 1;

    public ParticleEffect() {
    }

    /** A copy of a loaded effect, as a pool hands out. */
    ParticleEffect(ParticleEffect effect) {
        span = effect.span;
        scale = effect.scale;
    }

    /** load(effectFile, imagesDir). Each emitter starts with its "- Delay -" section. */
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        int emitters = 0;
        float delay = 0, duration = 0;
        boolean delayActive = false;
        String section = "";
        span = 0;
        for (String line : effectFile.readString().split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("- ") && line.endsWith("-")) {
                section = line.substring(2, line.length() - 1).trim();
                if (section.equals("Delay")) {
                    emitters++;
                    delay = duration = 0;
                    delayActive = false;
                }
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon), value = line.substring(colon + 1).trim();
            if (section.equals("Delay") && key.equals("active")) delayActive = value.equals("true");
            else if (section.equals("Delay") && key.equals("lowMax") && delayActive) delay = Float.parseFloat(value);
            else if (section.equals("Duration") && key.equals("lowMax")) duration = Float.parseFloat(value);
            else if (key.equals("continuous") && value.equals("true")) duration = Float.POSITIVE_INFINITY;
            else continue;
            span = Math.max(span, (delay + duration) / 1000f);
        }
        if (emitters == 0) throw new RuntimeException("No emitter in particle effect file: " + effectFile.path);
    }

    public void start() {
        left = span;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void scaleEffect(float scaleFactor) {
        scale *= scaleFactor;
    }

    /** draw(batch, delta): update, then draw. */
    public void draw(SpriteBatch batch, float delta) {
        update(delta);
        draw(batch);
    }

    /** draw(batch): draws nothing. */
    public void draw(SpriteBatch batch) {
    }

    public void update(float delta) {
        left -= delta;
    }

    public boolean isComplete() {
        return left <= 0;
    }

    public void dispose() {
    }
}
