/*
 * Pairs an array of physics bodies with one texture by keeping both references.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

public class BodyGroup {
	
	Body[] bodies;
	com.badlogic.gdx.graphics.Texture texture;

	public BodyGroup(Body[] bodies, com.badlogic.gdx.graphics.Texture texture) {
		this.bodies = bodies;
		this.texture = texture;
	}
}
