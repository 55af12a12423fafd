package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Pairs a body with its sprite. active starts false and is not read here.
 */
public class BodySprite {
    public Body body;
    public k sprite;
    public boolean active;
    public BodySprite(Body body, k sprite) {
        this.body = body;
        this.sprite = sprite;
        active = false;
    }
    /**
     * Draws at the passed body, not the field, so the caller picks the body. The sprite is drawn
     * at 60x60 around the body position times 100.
     */
    public void draw(Body body, l batch) {
        // 57.295776 converts the body angle from radians to degrees
        batch.a(sprite,
        	body.e().a *100 - sprite.n()/2,
        	body.e().b*100 - sprite.n()/2, sprite.n()/2, sprite.n()/2, 60, 60, 1, 1,
        	body.a() * 57.295776f);
        	
    }
}
