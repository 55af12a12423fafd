package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Both constructors start unflipped and unflagged; the three-argument one leaves kind at 0.
 */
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
	public void drawVariant(Body b, float offsetX, float offsetY,com.badlogic.gdx.graphics.g2d.Sprite d,com.badlogic.gdx.graphics.g2d.Sprite s,com.badlogic.gdx.graphics.g2d.SpriteBatch batch){
		if(kind == 1? flipped : flipped){
			batch.draw(d, b.getPosition().x*100-d.getWidth()/2, b.getPosition().y*100-d.getWidth()/2, d.getWidth()/2, d.getWidth()/2,  60, 60, 1, 1, b.getAngle() * 57.295776f);
	
			}else{
			    batch.draw(s, b.getPosition().x*100-s.getWidth()/2, b.getPosition().y*100-s.getWidth()/2, s.getWidth()/2, s.getWidth()/2, 60, 60, 1, 1, b.getAngle() * 57.295776f);
		}
		
	}
	}
