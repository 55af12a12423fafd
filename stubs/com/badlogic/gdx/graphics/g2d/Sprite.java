// Stand-in for the libGDX engine: Sprite under its real name; the same class as k.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends k {
}
