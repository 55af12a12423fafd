package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;

public class BodyRenderer  {
	public com.badlogic.gdx.graphics.g2d.Sprite sprite;

	public Body body;
	public boolean isActive;
	public boolean isVisible;
	public  com.badlogic.gdx.graphics.g2d.Sprite shadowSprite;
	public  boolean showShadow;
	com.badlogic.gdx.graphics.g2d.ParticleEffect effect;

	 /**
	  * Both axes are centred using getWidth()/2. The origin is getWidth()/2 but the drawn size is fixed at
	  * 60x60, so the sprite turns about its drawn centre only when getWidth() is 60.
	  */
	 public void drawWithEffect(Body bd,
			com.badlogic.gdx.graphics.g2d.Sprite sp,
			com.badlogic.gdx.graphics.g2d.ParticleEffect ef,
			com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Body positions are in world units; 100 pixels per unit, angle converted to degrees
		batch.draw(sp, (bd.getPosition().x * 100) - sp.getWidth() / 2,
				(bd.getPosition().y * 100) - sp.getWidth() / 2,  sp.getWidth()/2, sp.getWidth()/2, 60, 60, 1, 1,
				bd.getAngle() * 57.295776F);

		// The effect is moved to the body before it draws, so it follows this frame's position.
		ef.setPosition(bd.getPosition().x * 100, bd.getPosition().y * 100);

		ef.draw(batch, Gdx.graphics.getDeltaTime());

		// The shadow is centred on x by getWidth()/2 but shifted on y by only getHeight()/3.
		if (showShadow) {
			batch.draw(shadowSprite, (bd.getPosition().x * 100) - shadowSprite.getWidth() / 2,
					(bd.getPosition().y * 100)-shadowSprite.getHeight()/3, 20, 20, 40, 40, 1, 1, 0);

		}
	}
	public void drawBody(Body bd,
						 com.badlogic.gdx.graphics.g2d.Sprite sp,

						 com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {

		batch.draw(sp, (bd.getPosition().x * 100) - sp.getWidth() / 2,
				(bd.getPosition().y * 100) - sp.getWidth() / 2,  sp.getWidth()/2, sp.getWidth()/2, 60, 60, 1, 1,bd.getAngle() * 57.295776F);

	}

}
