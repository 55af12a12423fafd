// Stand-in for the libGDX engine: Application.
package com.badlogic.gdx;

public interface Application {
    Preferences getPreferences(String name);
    void exit();
}
