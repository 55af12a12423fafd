package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

public class ParticleFxList {
	com.badlogic.gdx.graphics.g2d.Sprite image;
	public c.a.h effect;
	public com.badlogic.gdx.graphics.g2d.Sprite emitter;
	public static int count = 0;

	public ParticleFxList(Float x, Float y, Float intensity,com.badlogic.gdx.graphics.g2d.Sprite  sprite, float xSpeed, float ySpeed) {
		
		image = sprite;
					
			Random rand = new Random();
			// Every new instance resets the shared count, so the rotation of all particles starts
			// again from 0.
			count = 0;
			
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
	        // Scales to 0.5, half the target used by ParticleFx.
	        scaleTween.a(0.5f, 0.5f);
	        scaleTween.a(c.a.k.a_2.b);
	        scaleTween.a(c.a.j.a);
	        scaleTween.a(0.05f);
	        timeline.a(scaleTween);

			timeline.a(effect);
			
		
	}
	/**
	 * count is static and grows on every draw of any instance, and draw uses it as the rotation,
	 * so all particles spin together and faster as more of them draw.
	 */
	public void draw(ArrayList<ParticleFxList> list, SpriteBatch batch) {
	count++;
	effect.a(Gdx.graphics.getDeltaTime());
	batch.draw(image, this.emitter.getX(), this.emitter.getY(), 20, 20, 40, 40, this.emitter.getScaleX(), this.emitter.getScaleY(), this.count);
   // The loop is bounded by list but reads BallBoard.activeParticles, so callers must pass that
   // same list.
   for(int i=0;i<list.size();i++){
	 if(BallBoard.activeParticles.get(i).effect.a()==0){
		 BallBoard.activeParticles.remove(i);
		 i--;
	 }
   }
}

}
