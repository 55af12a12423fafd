// Stand-in for the libGDX engine: Array under its real name; the same class as a_2.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
}
