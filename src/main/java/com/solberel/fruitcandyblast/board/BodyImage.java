package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * 
 * @Image class that is linked to a physics body
 *
 */
public class BodyImage {

	public Body body;
	public Sprite sprite;
	
	public BodyImage(Body body, Sprite sprite) {
		this.body = body;
		this.sprite = sprite;
	}

	public void draw(Body body, SpriteBatch batch) {
		// 57.295776 converts the body angle from radians to degrees
		batch.draw(sprite, body.getPosition().x * 100 - sprite.getWidth() / 2,
				body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
				60, 60, 1, 1, body.getAngle() * 57.295776f);

	}

}
