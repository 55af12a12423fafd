// Stand-in for libGDX's box2d extension: Manifold, passed to the pre-solve call; the game reads
// nothing from it. The physics work goes to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
}
