// Stand-in for libGDX's box2d extension: the debug renderer (obfuscated b_2), made and dropped by
// the game; it draws nothing. The physics work goes to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class b_2 {
}
