/*
 * Holds a body and a visibility flag. drawSmall draws the given secondary sprite centred on the
 * given body, scaling the body position by 100 and rotating by the body angle converted to
 * degrees.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

public class SmallBodySprite {
	public Body  body;

	public boolean visible;

	public SmallBodySprite(final Body body) {
	
		this.body=body;
		this.visible=false;
	
	}
	
	/**
	 * Draws only secondarySprite, at a fixed 50 by 50, smaller than the 60 used by DualSprite.
	 */
	public void drawSmall(final Body targetBody, final float offsetX, final float offsetY,final com.badlogic.gdx.graphics.g2d.Sprite primarySprite,final com.badlogic.gdx.graphics.g2d.Sprite secondarySprite,final com.badlogic.gdx.graphics.g2d.SpriteBatch batch){
		// Width is used for the y offset and both origin values, so centring is exact only for
		// square sprites.
		batch.draw(secondarySprite, targetBody.getPosition().x*100-secondarySprite.getWidth()/2, targetBody.getPosition().y*100-secondarySprite.getWidth()/2, secondarySprite.getWidth()/2, secondarySprite.getWidth()/2,  50, 50, 1, 1, targetBody.getAngle() * 57.295776f);
	}

	
	

}
