package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.physics.box2d.Body;
import com.solberel.fruitcandyblast.FruitCandyGame;

/**
 * Sprites and bodies are combined to draw the objects on the screen. The
 * sprites are images that represent the body and the position of the sprites must
 * be synchronised with the position of the bodies. The result is that onscreen the
 * image and physical size of the ball are both consistent with one another.
 *
 */
public class BallSprite {
	
    public Body body;
    public boolean special;
    public boolean bonus;
    public boolean fixed;
    private boolean wobbleDown;
	private float wobble;
	public boolean showHint;
    public k sprite;
    public k hintSprite;
    public k iconSprite;
    public k iconSpriteB;
    public k iconSpriteC;
    int ballType;
    int kind = 0;
    com.badlogic.gdx.graphics.g2d.f effect;
	public boolean hasBomb;
	public boolean highlighted;
	public boolean exploding;
	public boolean hidden;
	public boolean frozen;
	public boolean marked;
	public boolean selected;
	public boolean showBee;

    public BallSprite(Body body, k sprite, int type) {
        this.body = body;
        this.sprite = sprite;
        this.highlighted=false;
        this.showHint = false;
        this.hidden = false;
        this.exploding = false;
        this.special = false;
        this.hasBomb = false;
        this.frozen = false;
        // Only this constructor sets fixed to true. Fixed balls show ballType through drawScore
        // and skip the wobbling colour overlay.
        this.fixed = true;
        this.ballType = type;
        wobbleDown = true;
        hintSprite = new k( FruitCandyGame.assets.getTexture("bee"));
    }

    /**
     * Used for effect balls. With kind 1 to 3, drawBall moves and draws effect on every call, so
     * effect must be set for those kinds.
     */
    public BallSprite(Body body, k sprite, com.badlogic.gdx.graphics.g2d.f effect, int kind)
    {
        this.body = body;
        this.sprite = sprite;
        this.kind = kind;
        this.effect = effect;
        bonus = false;
        showHint = false;
        hidden = false;
    	highlighted = false;
        this.special = false;
        this.hasBomb = false;
        this.fixed = false;
        wobbleDown = false;
        hintSprite = new k( FruitCandyGame.assets.getTexture("bee"));
    }

    public BallSprite(Body body, k sprite, k iconSprite, k iconSpriteB, k iconSpriteC) {
        this.body = body;
        this.sprite = sprite;
        this.iconSprite = iconSprite;
        this.iconSpriteB = iconSpriteB;
        this.iconSpriteC = iconSpriteC;
    	this.highlighted=false;
        this.showHint = false;
        this.hidden = false;
        this.exploding = false;
        this.special = false;
        this.hasBomb = false;
        this.frozen = false;
        this.fixed = false;
        this.showBee = false;
        hintSprite = new k( FruitCandyGame.assets.getTexture("bee"));
        wobbleDown = true;
    }
    
    /***
     * 
     * Swings the icon angle back and forth between 0 and 50 degrees
     *
     */
    private void wobble(){
    	// Steps of 0.4 take wobble from 0 to 50 in 125 calls and back in another 125. Only the
    	// non-special branch of drawBall calls it, once per draw.
    	if(!wobbleDown){
    		wobble = (float) (wobble-0.4);
    		if(wobble<=0.0f){
    			wobble = 0.0f;
    			wobbleDown=true;
    		}
    	}
    	else if(wobbleDown){
    		wobble = (float) (wobble+0.4);
    		if(wobble>= 50.0f){
    			wobble = 50.0f;
    			wobbleDown=false;
    		}
    	}
    }
    
    /***
     * 
     * @Draw method for balls. All sprites are drawn using
     *                 the bodies ball shapes
     * 
     */

    public void drawBall(Body body, k spriteBack, k sprite,
			k spriteIcon, l batch) {

    	// 60x60 ball; 57.295776 converts the body angle from radians to degrees
    	if (special){
    		batch.a(spriteBack,
    				body.e().a * 100 - spriteBack.n() / 2,
    				body.e().b * 100 - spriteBack.n() / 2, spriteBack.n() / 2, spriteBack.n() / 2,
    				60, 60, 1, 1,
    				body.a() * 57.295776f);
    		
    		if(!this.hasBomb){
        		batch.a(spriteIcon,
        				body.e().a * 100 - (40/2),
    					body.e().b * 100 - (40/2), (40/2), (40/2),
    					40, 40, 1, 1,
    					body.a() * 57.295776f);
    		}
    		else batch.a(iconSpriteB,
    				body.e().a * 100 - (40/2),
					body.e().b * 100 - (40/2), (40/2), (40/2),
					40, 40, 1, 1,
					body.a() * 57.295776f);
    	}
    	else {
    	
    	wobble();
    	batch.a(spriteBack,
    			body.e().a * 100 - spriteBack.n() / 2,
    			body.e().b * 100 - spriteBack.n() / 2, spriteBack.n() / 2, spriteBack.n() / 2,
				60, 60, 1, 1,
				body.a() * 57.295776f);
    			// Each colour overlay has its own BallBoard flag and is drawn only for kind 0,
    			// non-fixed balls whose f() string matches. While isFinished, any sprite except
    			// the highlight is drawn; otherwise only the highlight is. The overlay uses wobble
    			// as its angle, not the body angle.
    			if(BallBoard.blueBallLockedFlag!=true){
    		if(body.f().toString()=="blueBall"&& kind == 0 && !fixed){
				if(BallBoard.isFinished && sprite != BallBoard.blueBallHighlight){
					batch.a(sprite,
							body.e().a * 100 - sprite.n() / 2,
							body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
							40, 40, 1, 1,
							wobble);
				}
				else if(!BallBoard.isFinished && sprite == BallBoard.blueBallHighlight){
					batch.a(sprite,
							body.e().a * 100 - sprite.n() / 2,
							body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
							40, 40, 1, 1,
							wobble);
				}
			} }
    		if(BallBoard.bonusThreeDone2!=true){
    		if(body.f().toString()=="greenBall"&& kind == 0 && !fixed){
				if(BallBoard.isFinished && sprite != BallBoard.greenBallHighlight){
					batch.a(sprite,
							body.e().a * 100 - sprite.n() / 2,
							body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
							40, 40, 1, 1,
							wobble);
				}
				else if(!BallBoard.isFinished && sprite == BallBoard.greenBallHighlight){
					batch.a(sprite,
							body.e().a * 100 - sprite.n() / 2,
							body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
							40, 40, 1, 1,
							wobble);
				}
			}
    		}
    		if(BallBoard.bonusOneDone != true){
				if(body.f().toString()=="redBall"&& kind == 0 && !fixed){
					if(BallBoard.isFinished && sprite != BallBoard.redBallHighlight){
						batch.a(sprite,
								body.e().a * 100 - sprite.n() / 2,
								body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
								40, 40, 1, 1,
								wobble);
					}
					else if(!BallBoard.isFinished && sprite == BallBoard.redBallHighlight){
						batch.a(sprite,
								body.e().a * 100 - sprite.n() / 2,
								body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
								40, 40, 1, 1,
								wobble);
					}
				}}
    		if(BallBoard.bonusFourDone != true){
				if(body.f().toString()=="yellowBall"&& kind == 0 && !fixed){
					// For yellow, regionTitle does the job of the highlight, and before isFinished
					// regionLight is drawn as well.
					if(BallBoard.isFinished && sprite != BallBoard.regionTitle){
						batch.a(sprite,
								body.e().a * 100 - sprite.n() / 2,
								body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
								40, 40, 1, 1,
								wobble);
					}
					else if((!BallBoard.isFinished && sprite == BallBoard.regionTitle)||
							(!BallBoard.isFinished && sprite == BallBoard.regionLight)){
						batch.a(sprite,
								body.e().a * 100 - sprite.n() / 2,
								body.e().b * 100 - sprite.n() / 2, sprite.n() / 2, sprite.n() / 2,
								40, 40, 1, 1,
								wobble);
					}
				}}
    		// The effect is moved to the body position, scaled by 100, and advanced by
    		// Gdx.graphics.b() on every draw.
    		if (kind == 1 || kind == 2 || kind == 3) {
        		effect.a(this.body.e().a * 100, this.body.e().b*100);
        		effect.a(batch, Gdx.graphics.b());
        }
			
			// Draws ballType as a 23x23 number, offset (-12, -13) from the body position.
			if(fixed){
				BallBoard.drawScore(batch, BallBoard.bombFrames2,
		    			ballType,
		    			body.e().a * 100 - 12,
		    			body.e().b*100 - 13,23,23);
			}
			// The bee is drawn at 40x40, raised by only a third of h() so it sits above centre.
			if(showBee){
				batch.a(hintSprite,
    					 body.e().a * 100 - hintSprite.n() / 2,
    					body.e().b*100 - hintSprite.h() / 3, hintSprite.n() / 2, hintSprite.n()/2,
    					40, 40, 1, 1,
    					0);
			}
    	}
    	// The hint is drawn after everything else for both special and normal balls. At 100x100 it
    	// covers the ball.
    	if(showHint){
    		
    	batch.a(hintSprite,
				 body.e().a * 100 - hintSprite.n() / 2,
				body.e().b*100- hintSprite.n() / 2, hintSprite.n() / 2, hintSprite.n()/2,
				100, 100, 1, 1,
				0);
			
    	}
	}
    /**
     * Draws only the back and the hint, with no wobble, overlays, effects or numbers.
     */
    public void drawBallSimple(Body body, k spriteBack, l batch) {
        batch.a(spriteBack,
				body.e().a * 100 - spriteBack.n() / 2,
				body.e().b * 100 - spriteBack.n() / 2, spriteBack.n() / 2, spriteBack.n() / 2,
				60, 60, 1, 1,
				body.a() * 57.295776f);
	   if(showHint){
    		
    	batch.a(hintSprite,
				 body.e().a * 100 - hintSprite.n() / 2,
				body.e().b*100 - hintSprite.n() / 2, hintSprite.n() / 2, hintSprite.n()/2,
				100, 100, 1, 1,
				0);
   }
}
}
