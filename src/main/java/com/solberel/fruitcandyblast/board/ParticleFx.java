package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

public class ParticleFx {
	com.badlogic.gdx.graphics.g2d.Sprite image;
	public c.a.h effect;
	public com.badlogic.gdx.graphics.g2d.Sprite emitter;
	/**
	 * Shared by every instance and reset to 0 by each constructor. It is used as the rotation in
	 * draw and is never increased here.
	 */
	public static int count = 0;

	public ParticleFx(Float x, Float y, Float intensity,com.badlogic.gdx.graphics.g2d.Sprite  sprite, float xSpeed, float ySpeed) {
		
		image = sprite;
					
			count = 0;
			
			 // This global tween setup and accessor registration run again every time an instance
			 // is built.
			 c.a.d_2.d(1);
			 c.a.d_2.a(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
			  this.effect = new c.a.h();
			  emitter = new com.badlogic.gdx.graphics.g2d.Sprite();
			  emitter .setX(x);
			  emitter .setY(y);
			  emitter .setScale(1, 1);

	        c.a.c_2 timeline = c.a.c_2.n();

	        // move towards the target position
	        c.a.d_2 moveTween = c.a.d_2.b(emitter, 3, intensity);
	        moveTween.a(xSpeed, ySpeed);
	        moveTween.a(c.a.k.b_2.a);
	        moveTween.a(c.a.j.a);
	        moveTween.a(0.2f);
	        timeline.a(moveTween);

	        // scale tween
	        c.a.d_2 scaleTween = c.a.d_2.b(emitter, 4, intensity);
	        scaleTween.a(1.0f, 1.0f);
	        scaleTween.a(c.a.k.a_2.b);
	        scaleTween.a(c.a.j.a);
	        scaleTween.a(0.05f);
	        timeline.a(scaleTween);

			timeline.a(effect);
	}
	
	/**
	 * body is not used. When any cell effect's a() reaches 0, the ball at comboCounter shows its
	 * bee, all cell effects are cleared and the blue ball is unlocked.
	 */
	public void draw(Body body, SpriteBatch batch) {
		effect.a(Gdx.graphics.getDeltaTime());
		batch.draw(image, this.emitter.getX(), this.emitter.getY(), 20, 20, 40, 40, this.emitter.getScaleX(), this.emitter.getScaleY(), this.count);
		for(int i = 0; i<BallBoard.cellEffects.size;i++){
			if(BallBoard.cellEffects.get(i).effect.a()==0){
				BallBoard.balls.get(BallBoard.comboCounter).showBee = true;
				BallBoard.cellEffects.clear();
				BallBoard.blueBallLocked = false;
			}
		}
    }
}
