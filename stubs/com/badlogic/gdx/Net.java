// Stand-in for the libGDX engine: Net.
package com.badlogic.gdx;

public interface Net {
    boolean openURI(String uri);
}
