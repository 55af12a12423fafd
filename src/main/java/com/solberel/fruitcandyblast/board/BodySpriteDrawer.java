package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

public class BodySpriteDrawer {
	Body body;

	public BodySpriteDrawer(Body body) {
		this.body = body;
	}
	
	// scales the sprite around its centre and draws it at the body
	public void drawSized(com.badlogic.gdx.graphics.g2d.SpriteBatch batch,Body body,com.badlogic.gdx.graphics.g2d.Sprite sprite,float sizeRatio){
		// The stored body field is not read here; only the body argument is drawn.
		sprite.setScale(sizeRatio);
		// Origin 32 is half of the 64 size set next; change them together.
		sprite.setOrigin(32f, 32f);
		sprite.setSize(64f, 64f);
		sprite.setPosition(body.getPosition().x*100-sprite.getWidth()/2, body.getPosition().y*100-sprite.getWidth()/2);
		sprite.draw(batch);
		
	}
	
	

}
