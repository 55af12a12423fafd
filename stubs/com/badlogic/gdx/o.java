// Stand-in for the libGDX engine: Preferences (the Android backend keeps them in SharedPreferences).
package com.badlogic.gdx;

public interface o {
    /** getBoolean. */
    boolean a(String key);

    /** putBoolean. */
    o a(String key, boolean value);

    /** putFloat. */
    o a(String key, float value);

    /** putInteger. */
    o a(String key, int value);

    /** putLong. */
    o a(String key, long value);

    /** getLong. */
    long b(String key);

    /** contains. */
    boolean c(String key);

    /** getFloat. */
    float d(String key);

    /** getInteger. */
    int e(String key);

    void flush();
}
