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
	 * Draws only s, at a fixed 50 by 50, smaller than the 60 used by DualSprite.
	 */
	public void drawSmall(final Body b, final float offsetX, final float offsetY,final com.badlogic.gdx.graphics.g2d.Sprite d,final com.badlogic.gdx.graphics.g2d.Sprite s,final com.badlogic.gdx.graphics.g2d.SpriteBatch batch){
		batch.draw(s, b.getPosition().x*100-s.getWidth()/2, b.getPosition().y*100-s.getWidth()/2, s.getWidth()/2, s.getWidth()/2,  50, 50, 1, 1, b.getAngle() * 57.295776f);
	}

	
	

}
