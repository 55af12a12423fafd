// Stand-in for libGDX's box2d extension: the debug renderer, made and dropped by the game; it
// draws nothing (the real one needs GL). The physics itself is the real gdx-box2d.
package com.badlogic.gdx.physics.box2d;

public class Box2DDebugRenderer {
}
