// Stand-in for the libGDX engine: Preferences (the Android backend keeps them in SharedPreferences).
package com.badlogic.gdx;

public interface Preferences {
    boolean getBoolean(String key);

    Preferences putBoolean(String key, boolean value);

    Preferences putFloat(String key, float value);

    Preferences putInteger(String key, int value);

    Preferences putLong(String key, long value);

    long getLong(String key);

    boolean contains(String key);

    float getFloat(String key);

    int getInteger(String key);

    void flush();
}
