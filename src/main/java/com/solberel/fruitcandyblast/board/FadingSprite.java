/*
 * Scales a region from 0 up to 1 over repeated draw calls and draws it centred on a body at 60 by
 * 60. After scale reaches 1, the done flag stops further growth for this object.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

public class FadingSprite {
	public Body  body;

	public com.badlogic.gdx.graphics.g2d.Sprite  region;
	boolean active;
	boolean done;
	float scale;
	
	public FadingSprite(final Body body,final com.badlogic.gdx.graphics.g2d.Sprite region) {
		this.body=body;
		this.region=region;
		this.active=false;
		done = false;
		scale=0.0f;
	}
	
	// grows the scale step by step up to 1 and draws the region at the body
	public void drawFading(final Body body,final com.badlogic.gdx.graphics.g2d.Sprite keyRegion,final com.badlogic.gdx.graphics.g2d.SpriteBatch batch){
		if(!done){
		// Scale grows by 0.035 per call, so 28 calls reach 0.98 and the 29th reaches 1.015, which
		// is clamped to 1.
		scale += 0.035;
		if(scale>=1.0f){
			scale=1.0f;
			done=true;
		}
		}
		batch.draw(keyRegion, body.getPosition().x*100-keyRegion.getWidth()/2, body.getPosition().y*100-keyRegion.getWidth()/2, keyRegion.getWidth()/2, keyRegion.getWidth()/2,  60, 60, scale, scale, body.getAngle() * 57.295776f);
	}

}
