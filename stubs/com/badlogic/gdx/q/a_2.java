// Stand-in for the libGDX engine: Music. The AssetManager (p.e_2) makes them; nothing is heard.
package com.badlogic.gdx.q;

public interface a_2 {
    /** play. */
    void l();

    /** stop. */
    void m();

    /** setLooping. */
    void a(boolean looping);
}
