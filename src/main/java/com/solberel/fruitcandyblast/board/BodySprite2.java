package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * The factor 100 here must match the scale field in BodyMeshRenderer, or sprites and meshes drift
 * apart.
 */
public class BodySprite2 {
	Body body;
	com.badlogic.gdx.graphics.g2d.Sprite sprite;

	public BodySprite2(Body body, com.badlogic.gdx.graphics.g2d.Sprite sprite) {
		this.body=body;
		this.sprite=sprite;
	}
	
	
	// draws the sprite centred on the body, rotated by the body's angle (radians to degrees)
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch){
		 batch.draw(this.sprite, body.getPosition().x*100-sprite.getWidth()/2, body.getPosition().y*100-sprite.getHeight()/2, sprite.getWidth()/2, sprite.getHeight()/2, sprite.getWidth(), sprite.getHeight(), 1, 1, body.getAngle()*57.295776f);
	}
	 
}
