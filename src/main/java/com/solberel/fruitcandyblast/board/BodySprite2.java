package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * The factor 100 here must match the scale field in BodyMeshRenderer, or sprites and meshes drift
 * apart.
 */
public class BodySprite2 {
	Body body;
	com.badlogic.gdx.graphics.g2d.k sprite;

	public BodySprite2(Body body, com.badlogic.gdx.graphics.g2d.k sprite) {
		this.body=body;
		this.sprite=sprite;
	}
	
	
	// draws the sprite centred on the body, rotated by the body's angle (radians to degrees)
	public void draw(com.badlogic.gdx.graphics.g2d.l batch){
		 batch.a(this.sprite, body.e().a*100-sprite.n()/2, body.e().b*100-sprite.h()/2, sprite.n()/2, sprite.h()/2, sprite.n(), sprite.h(), 1, 1, body.a()*57.295776f);
	}
	 
}
