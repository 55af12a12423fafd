// Stand-in for the libGDX engine: Sound. The AssetManager (p.e_2) makes them; nothing is heard.
package com.badlogic.gdx.q;

public interface b_2 {
    /** play: returns the id of the new playback. */
    long l();
}
