// Stand-in for the libGDX engine: Array, an ordered list; size and b are both its length.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class a_2<T> {
    private final ArrayList<T> items = new ArrayList<>();
    /** size (obfuscated name). */
    public int b;
    /** size (real name). */
    public int size;

    public void add(T value) {
        items.add(value);
        b = size = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    /** removeIndex. */
    public T g(int index) {
        T v = items.remove(index);
        b = size = items.size();
        return v;
    }

    public void clear() {
        items.clear();
        b = size = 0;
    }
}
