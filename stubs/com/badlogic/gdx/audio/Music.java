// Stand-in for the libGDX engine: Music. The AssetManager makes them; nothing is heard.
package com.badlogic.gdx.audio;

public interface Music {
    void play();

    void stop();

    void setLooping(boolean looping);
}
