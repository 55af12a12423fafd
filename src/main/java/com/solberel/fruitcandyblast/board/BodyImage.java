package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * 
 * @Image class that is linked to a physics body
 *
 */
public class BodyImage {

	public Body body;
	public k sprite;
	
	public BodyImage(Body body, k sprite) {
		this.body = body;
		this.sprite = sprite;
	}

	public void draw(Body body, l batch) {
		// 57.295776 converts the body angle from radians to degrees
		batch.a(sprite, body.e().a * 100 - sprite.n() / 2,
				body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
				60, 60, 1, 1, body.a() * 57.295776f);

	}

}
