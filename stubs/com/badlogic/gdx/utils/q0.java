// Stand-in for the libGDX engine: TimeUtils.
package com.badlogic.gdx.utils;

public class q0 {
    /** nanoTime. */
    public static long a() {
        return System.nanoTime();
    }

    /** nanosToMillis. */
    public static long a(long nanos) {
        return nanos / 1000000;
    }
}
