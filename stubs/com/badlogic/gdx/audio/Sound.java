// Stand-in for the libGDX engine: Sound. The AssetManager makes them; nothing is heard.
package com.badlogic.gdx.audio;

public interface Sound {
    /** play: returns the id of the new playback. */
    long play();
}
