/*
 * Holds a body with two sprites and flags. drawVariant uses only the flipped flag to choose
 * between the two sprites passed in, not the stored fields, and draws the chosen one centred on
 * the given body at 60 by 60, rotated by the body's angle in degrees.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

public class DualSprite {

	public com.badlogic.gdx.graphics.g2d.Sprite primary;
	public com.badlogic.gdx.graphics.g2d.Sprite secondary;
	public Body body;
	boolean flipped;
	boolean flagged;
	public int kind;
	public DualSprite(Body body, com.badlogic.gdx.graphics.g2d.Sprite diamond, com.badlogic.gdx.graphics.g2d.Sprite square) {
		this.body=body;
		this.primary=diamond;
		this.secondary=square;
		this.flipped=false;
		this.flagged=false;
		
	}
	public DualSprite(Body body, com.badlogic.gdx.graphics.g2d.Sprite diamond, com.badlogic.gdx.graphics.g2d.Sprite square,int kind) {
		this.kind=kind;
		this.body=body;
		this.primary=diamond;
		this.secondary=square;
		this.flipped=false;
		this.flagged=false;
	
	}
	
	// draws the first region while flipped, otherwise the second
	public void drawVariant(Body targetBody, float offsetX, float offsetY,com.badlogic.gdx.graphics.g2d.Sprite primarySprite,com.badlogic.gdx.graphics.g2d.Sprite secondarySprite,com.badlogic.gdx.graphics.g2d.SpriteBatch batch){
		// Both branches of the conditional yield flipped, so kind has no effect on which sprite is
		// drawn.
		if(kind == 1? flipped : flipped){
			// The x and y offsets and the rotation origin all use the sprite's width, so centring
			// is exact only for square regions. offsetX and offsetY are not read.
			batch.draw(primarySprite, targetBody.getPosition().x*100-primarySprite.getWidth()/2, targetBody.getPosition().y*100-primarySprite.getWidth()/2, primarySprite.getWidth()/2, primarySprite.getWidth()/2,  60, 60, 1, 1, targetBody.getAngle() * 57.295776f);
	
			}else{
			    batch.draw(secondarySprite, targetBody.getPosition().x*100-secondarySprite.getWidth()/2, targetBody.getPosition().y*100-secondarySprite.getWidth()/2, secondarySprite.getWidth()/2, secondarySprite.getWidth()/2, 60, 60, 1, 1, targetBody.getAngle() * 57.295776f);
		}
		
	}
	}
