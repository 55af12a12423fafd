// Stand-in for the libGDX engine: ShapeRenderer (the game only constructs one).
package com.badlogic.gdx.graphics.glutils;

public class ShapeRenderer {
}
