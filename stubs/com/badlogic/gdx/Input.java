// Stand-in for the libGDX engine: Input.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);
    void setCatchBackKey(boolean catchBack);
}
