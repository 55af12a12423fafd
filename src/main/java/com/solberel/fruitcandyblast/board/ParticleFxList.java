/*
 * Runs the same tween animation as ParticleFx but scales down to half size and turns the image a
 * little more on each draw; draw also prunes finished entries from BallBoard.activeParticles.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

public class ParticleFxList {
	com.badlogic.gdx.graphics.g2d.Sprite image;
	public aurelienribon.tweenengine.TweenManager effect;
	public com.badlogic.gdx.graphics.g2d.Sprite tweenTarget;
	/**
	 * Static and shared: each construction resets it to 0 and each draw of any instance adds 1, so
	 * with three entries drawn per frame the rotation advances 3 degrees a frame.
	 */
	public static int count = 0;

	public ParticleFxList(Float x, Float y, Float intensity,com.badlogic.gdx.graphics.g2d.Sprite  sprite, float xSpeed, float ySpeed) {
		
		image = sprite;
					
			Random rand = new Random();
			count = 0;
			
			 aurelienribon.tweenengine.Tween.setWaypointsLimit(1);
			 aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
			  this.effect = new aurelienribon.tweenengine.TweenManager();
			
			  tweenTarget = new com.badlogic.gdx.graphics.g2d.Sprite();
			  tweenTarget .setX(x);
			  tweenTarget .setY(y);
			  tweenTarget .setScale(1, 1);

	        aurelienribon.tweenengine.Timeline timeline = aurelienribon.tweenengine.Timeline.createSequence();

	        // move towards the target position
	        aurelienribon.tweenengine.Tween moveTween = aurelienribon.tweenengine.Tween.to(tweenTarget, 3, intensity);
	        moveTween.target(xSpeed, ySpeed);
	        moveTween.ease(aurelienribon.tweenengine.equations.Linear.INOUT);
	        moveTween.path(aurelienribon.tweenengine.TweenPaths.linear);
	        moveTween.delay(0.2f);
	        timeline.push(moveTween);

	        // scale tween
	        aurelienribon.tweenengine.Tween scaleTween = aurelienribon.tweenengine.Tween.to(tweenTarget, 4, intensity);
	        // A target scale of 0.5 means the image ends at 20x20 of its 40x40 draw size.
	        scaleTween.target(0.5f, 0.5f);
	        scaleTween.ease(aurelienribon.tweenengine.equations.Back.IN);
	        scaleTween.path(aurelienribon.tweenengine.TweenPaths.linear);
	        scaleTween.delay(0.05f);
	        timeline.push(scaleTween);

			timeline.start(effect);
			
		
	}
	public void draw(ArrayList<ParticleFxList> list, SpriteBatch batch) {
	count++;
	effect.update(Gdx.graphics.getDeltaTime());
	batch.draw(image, this.tweenTarget.getX(), this.tweenTarget.getY(), 20, 20, 40, 40, this.tweenTarget.getScaleX(), this.tweenTarget.getScaleY(), this.count);
   // The list argument supplies only the loop bound, while removals go to
   // BallBoard.activeParticles; i-- keeps the element that shifts into slot i from being skipped,
   // so removing a finished first entry rechecks the new first entry.
   for(int i=0;i<list.size();i++){
	 if(BallBoard.activeParticles.get(i).effect.size()==0){
		 BallBoard.activeParticles.remove(i);
		 i--;
	 }
   }
}

}
