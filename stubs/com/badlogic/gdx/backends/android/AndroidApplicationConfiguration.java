// Stand-in for the libGDX engine: AndroidApplicationConfiguration (the game sets nothing in it).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
