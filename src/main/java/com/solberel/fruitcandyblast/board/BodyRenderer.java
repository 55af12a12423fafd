package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;

public class BodyRenderer  {
	public com.badlogic.gdx.graphics.g2d.k sprite;

	public Body body;
	public boolean isActive;
	public boolean isVisible;
	public  com.badlogic.gdx.graphics.g2d.k shadowSprite;
	public  boolean showShadow;
	com.badlogic.gdx.graphics.g2d.f effect;

	 /**
	  * Both axes are centred using n()/2. The origin is n()/2 but the drawn size is fixed at
	  * 60x60, so the sprite turns about its drawn centre only when n() is 60.
	  */
	 public void drawWithEffect(Body bd,
			com.badlogic.gdx.graphics.g2d.k sp,
			com.badlogic.gdx.graphics.g2d.f ef,
			com.badlogic.gdx.graphics.g2d.l batch) {
		// Body positions are in world units; 100 pixels per unit, angle converted to degrees
		batch.a(sp, (bd.e().a * 100) - sp.n() / 2,
				(bd.e().b * 100) - sp.n() / 2,  sp.n()/2, sp.n()/2, 60, 60, 1, 1,
				bd.a() * 57.295776F);

		// The effect is moved to the body before it draws, so it follows this frame's position.
		ef.a(bd.e().a * 100, bd.e().b * 100);

		ef.a(batch, Gdx.graphics.b());

		// The shadow is centred on x by n()/2 but shifted on y by only h()/3.
		if (showShadow) {
			batch.a(shadowSprite, (bd.e().a * 100) - shadowSprite.n() / 2,
					(bd.e().b * 100)-shadowSprite.h()/3, 20, 20, 40, 40, 1, 1, 0);

		}
	}
	public void drawBody(Body bd,
						 com.badlogic.gdx.graphics.g2d.k sp,

						 com.badlogic.gdx.graphics.g2d.l batch) {

		batch.a(sp, (bd.e().a * 100) - sp.n() / 2,
				(bd.e().b * 100) - sp.n() / 2,  sp.n()/2, sp.n()/2, 60, 60, 1, 1,bd.a() * 57.295776F);

	}

}
