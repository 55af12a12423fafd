package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Both constructors start unflipped and unflagged; the three-argument one leaves kind at 0.
 */
public class DualSprite {

	public com.badlogic.gdx.graphics.g2d.k primary;
	public com.badlogic.gdx.graphics.g2d.k secondary;
	public Body body;
	boolean flipped;
	boolean flagged;
	public int kind;
	public DualSprite(Body body, com.badlogic.gdx.graphics.g2d.k diamond, com.badlogic.gdx.graphics.g2d.k square) {
		this.body=body;
		this.primary=diamond;
		this.secondary=square;
		this.flipped=false;
		this.flagged=false;
		
	}
	public DualSprite(Body body, com.badlogic.gdx.graphics.g2d.k diamond, com.badlogic.gdx.graphics.g2d.k square,int kind) {
		this.kind=kind;
		this.body=body;
		this.primary=diamond;
		this.secondary=square;
		this.flipped=false;
		this.flagged=false;
	
	}
	
	// draws the first region while flipped, otherwise the second
	public void drawVariant(Body b, float offsetX, float offsetY,com.badlogic.gdx.graphics.g2d.k d,com.badlogic.gdx.graphics.g2d.k s,com.badlogic.gdx.graphics.g2d.l batch){
		if(kind == 1? flipped : flipped){
			batch.a(d, b.e().a*100-d.n()/2, b.e().b*100-d.n()/2, d.n()/2, d.n()/2,  60, 60, 1, 1, b.a() * 57.295776f);
	
			}else{
			    batch.a(s, b.e().a*100-s.n()/2, b.e().b*100-s.n()/2, s.n()/2, s.n()/2, 60, 60, 1, 1, b.a() * 57.295776f);
		}
		
	}
	}
