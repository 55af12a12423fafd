/*
 * Animates one sprite along a tween timeline: the constructor queues a move tween and then a scale
 * tween on a fresh Sprite that serves as the tween target, and each draw advances the manager by
 * the frame time and draws the image at that target's position and scale.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

public class ParticleFx {
	com.badlogic.gdx.graphics.g2d.Sprite image;
	public aurelienribon.tweenengine.TweenManager effect;
	public com.badlogic.gdx.graphics.g2d.Sprite tweenTarget;
	/**
	 * Static, so it is shared by every instance; each construction resets it to 0, and draw uses
	 * it as the rotation angle.
	 */
	public static int count = 0;

	public ParticleFx(Float x, Float y, Float intensity,com.badlogic.gdx.graphics.g2d.Sprite  sprite, float xSpeed, float ySpeed) {
		
		image = sprite;
					
			count = 0;
			
			 // Both calls change global Tween Engine settings, so they are repeated on every
			 // construction.
			 aurelienribon.tweenengine.Tween.setWaypointsLimit(1);
			 aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
			  this.effect = new aurelienribon.tweenengine.TweenManager();
			  tweenTarget = new com.badlogic.gdx.graphics.g2d.Sprite();
			  tweenTarget .setX(x);
			  tweenTarget .setY(y);
			  tweenTarget .setScale(1, 1);

	        // The tweens run in sequence: the move starts after 0.2 s and lasts intensity seconds,
	        // then the scale starts 0.05 s later and lasts intensity seconds again.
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
	        scaleTween.target(1.0f, 1.0f);
	        scaleTween.ease(aurelienribon.tweenengine.equations.Back.IN);
	        scaleTween.path(aurelienribon.tweenengine.TweenPaths.linear);
	        scaleTween.delay(0.05f);
	        timeline.push(scaleTween);

			timeline.start(effect);
	}
	
	/**
	 * body is not used. When any cell effect's size() reaches 0, the ball at launchTarget shows its
	 * bee, all cell effects are cleared and the blue ball is unlocked.
	 */
	public void draw(Body body, SpriteBatch batch) {
		effect.update(Gdx.graphics.getDeltaTime());
		batch.draw(image, this.tweenTarget.getX(), this.tweenTarget.getY(), 20, 20, 40, 40, this.tweenTarget.getScaleX(), this.tweenTarget.getScaleY(), this.count);
		// Clearing inside the loop drops size to 0, which ends the loop after the first finished
		// entry.
		for(int i = 0; i<BallBoard.cellEffects.size;i++){
			if(BallBoard.cellEffects.get(i).effect.size()==0){
				BallBoard.balls.get(BallBoard.launchTarget).showBee = true;
				BallBoard.cellEffects.clear();
				BallBoard.blueBallLocked = false;
			}
		}
    }
}
