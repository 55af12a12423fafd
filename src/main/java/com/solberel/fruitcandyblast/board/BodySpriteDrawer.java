package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

public class BodySpriteDrawer {
	Body body;

	public BodySpriteDrawer(Body body) {
		this.body = body;
	}
	
	// scales the sprite around its centre and draws it at the body
	public void drawSized(com.badlogic.gdx.graphics.g2d.l batch,Body body,com.badlogic.gdx.graphics.g2d.k sprite,float sizeRatio){
		// The stored body field is not read here; only the body argument is drawn.
		sprite.c(sizeRatio);
		// Origin 32 is half of the 64 size set next; change them together.
		sprite.a(32f, 32f);
		sprite.d(64f, 64f);
		sprite.b(body.e().a*100-sprite.n()/2, body.e().b*100-sprite.n()/2);
		sprite.a(batch);
		
	}
	
	

}
