// Stand-in for the libGDX engine: Graphics.
package com.badlogic.gdx;

public interface Graphics {
    /** getDeltaTime: seconds since the last frame. */
    float getDeltaTime();
    int getFramesPerSecond();
    void setTitle(String title);
    int getWidth();
    int getHeight();
}
