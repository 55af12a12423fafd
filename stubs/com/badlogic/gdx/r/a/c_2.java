// Stand-in for the libGDX engine: AndroidApplicationConfiguration (the game sets nothing in it).
package com.badlogic.gdx.r.a;

public class c_2 {
}
