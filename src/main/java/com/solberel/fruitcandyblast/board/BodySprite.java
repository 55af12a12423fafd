/*
 * Pairs a physics body with a sprite that is drawn at the body's position and angle.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

public class BodySprite {
    public Body body;
    public Sprite sprite;
    public boolean active;
    public BodySprite(Body body, Sprite sprite) {
        this.body = body;
        this.sprite = sprite;
        active = false;
    }
    /**
     * Draws from the body argument rather than the field; a 60-wide sprite on a body at x 1.2
     * spans pixels 90 to 150.
     */
    public void draw(Body body, SpriteBatch batch) {
        // 57.295776 converts the body angle from radians to degrees
        batch.draw(sprite,
        	body.getPosition().x *100 - sprite.getWidth()/2,
        	body.getPosition().y*100 - sprite.getWidth()/2, sprite.getWidth()/2, sprite.getWidth()/2, 60, 60, 1, 1,
        	body.getAngle() * 57.295776f);
        	
    }
}
