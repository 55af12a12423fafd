package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
    public Sprite sprite;
    public Sprite hintSprite;
    public Sprite iconSprite;
    public Sprite bombIconSprite;
    public Sprite specialIconSprite;
    int ballType;
    int kind = 0;
    com.badlogic.gdx.graphics.g2d.ParticleEffect effect;
	public boolean hasBomb;
	public boolean highlighted;
	public boolean exploding;
	public boolean hidden;
	public boolean frozen;
	public boolean marked;
	public boolean selected;
	public boolean showBee;

    public BallSprite(Body body, Sprite sprite, int type) {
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
        hintSprite = new Sprite( FruitCandyGame.assets.getTexture("bee"));
    }

    /**
     * Used for effect balls. With kind 1 to 3, drawBall moves and draws effect on every call, so
     * effect must be set for those kinds.
     */
    public BallSprite(Body body, Sprite sprite, com.badlogic.gdx.graphics.g2d.ParticleEffect effect, int kind)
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
        hintSprite = new Sprite( FruitCandyGame.assets.getTexture("bee"));
    }

    public BallSprite(Body body, Sprite sprite, Sprite iconSprite, Sprite bombIconSprite, Sprite specialIconSprite) {
        this.body = body;
        this.sprite = sprite;
        this.iconSprite = iconSprite;
        this.bombIconSprite = bombIconSprite;
        this.specialIconSprite = specialIconSprite;
    	this.highlighted=false;
        this.showHint = false;
        this.hidden = false;
        this.exploding = false;
        this.special = false;
        this.hasBomb = false;
        this.frozen = false;
        this.fixed = false;
        this.showBee = false;
        hintSprite = new Sprite( FruitCandyGame.assets.getTexture("bee"));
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

    public void drawBall(Body body, Sprite spriteBack, Sprite sprite,
			Sprite spriteIcon, SpriteBatch batch) {

    	// 60x60 ball; 57.295776 converts the body angle from radians to degrees
    	if (special){
    		batch.draw(spriteBack,
    				body.getPosition().x * 100 - spriteBack.getWidth() / 2,
    				body.getPosition().y * 100 - spriteBack.getWidth() / 2, spriteBack.getWidth() / 2, spriteBack.getWidth() / 2,
    				60, 60, 1, 1,
    				body.getAngle() * 57.295776f);
    		
    		if(!this.hasBomb){
        		batch.draw(spriteIcon,
        				body.getPosition().x * 100 - (40/2),
    					body.getPosition().y * 100 - (40/2), (40/2), (40/2),
    					40, 40, 1, 1,
    					body.getAngle() * 57.295776f);
    		}
    		else batch.draw(bombIconSprite,
    				body.getPosition().x * 100 - (40/2),
					body.getPosition().y * 100 - (40/2), (40/2), (40/2),
					40, 40, 1, 1,
					body.getAngle() * 57.295776f);
    	}
    	else {
    	
    	wobble();
    	batch.draw(spriteBack,
    			body.getPosition().x * 100 - spriteBack.getWidth() / 2,
    			body.getPosition().y * 100 - spriteBack.getWidth() / 2, spriteBack.getWidth() / 2, spriteBack.getWidth() / 2,
				60, 60, 1, 1,
				body.getAngle() * 57.295776f);
    			// Each colour overlay has its own BallBoard flag and is drawn only for kind 0,
    			// non-fixed balls whose getUserData() string matches. While isFinished, any sprite except
    			// the highlight is drawn; otherwise only the highlight is. The overlay uses wobble
    			// as its angle, not the body angle.
    			if(BallBoard.blueBallLockedFlag!=true){
    		if(body.getUserData().toString()=="blueBall"&& kind == 0 && !fixed){
				if(BallBoard.isFinished && sprite != BallBoard.blueBallHighlight){
					batch.draw(sprite,
							body.getPosition().x * 100 - sprite.getWidth() / 2,
							body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
							40, 40, 1, 1,
							wobble);
				}
				else if(!BallBoard.isFinished && sprite == BallBoard.blueBallHighlight){
					batch.draw(sprite,
							body.getPosition().x * 100 - sprite.getWidth() / 2,
							body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
							40, 40, 1, 1,
							wobble);
				}
			} }
    		if(BallBoard.bonusThreeDone2!=true){
    		if(body.getUserData().toString()=="greenBall"&& kind == 0 && !fixed){
				if(BallBoard.isFinished && sprite != BallBoard.greenBallHighlight){
					batch.draw(sprite,
							body.getPosition().x * 100 - sprite.getWidth() / 2,
							body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
							40, 40, 1, 1,
							wobble);
				}
				else if(!BallBoard.isFinished && sprite == BallBoard.greenBallHighlight){
					batch.draw(sprite,
							body.getPosition().x * 100 - sprite.getWidth() / 2,
							body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
							40, 40, 1, 1,
							wobble);
				}
			}
    		}
    		if(BallBoard.bonusOneDone != true){
				if(body.getUserData().toString()=="redBall"&& kind == 0 && !fixed){
					if(BallBoard.isFinished && sprite != BallBoard.redBallHighlight){
						batch.draw(sprite,
								body.getPosition().x * 100 - sprite.getWidth() / 2,
								body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
								40, 40, 1, 1,
								wobble);
					}
					else if(!BallBoard.isFinished && sprite == BallBoard.redBallHighlight){
						batch.draw(sprite,
								body.getPosition().x * 100 - sprite.getWidth() / 2,
								body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
								40, 40, 1, 1,
								wobble);
					}
				}}
    		if(BallBoard.bonusFourDone != true){
				if(body.getUserData().toString()=="yellowBall"&& kind == 0 && !fixed){
					// For yellow, regionTitle does the job of the highlight, and before isFinished
					// unlockBallSprite is drawn as well.
					if(BallBoard.isFinished && sprite != BallBoard.regionTitle){
						batch.draw(sprite,
								body.getPosition().x * 100 - sprite.getWidth() / 2,
								body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
								40, 40, 1, 1,
								wobble);
					}
					else if((!BallBoard.isFinished && sprite == BallBoard.regionTitle)||
							(!BallBoard.isFinished && sprite == BallBoard.unlockBallSprite)){
						batch.draw(sprite,
								body.getPosition().x * 100 - sprite.getWidth() / 2,
								body.getPosition().y * 100 - sprite.getWidth() / 2, sprite.getWidth() / 2, sprite.getWidth() / 2,
								40, 40, 1, 1,
								wobble);
					}
				}}
    		// The effect is moved to the body position, scaled by 100, and advanced by
    		// Gdx.graphics.getDeltaTime() on every draw.
    		if (kind == 1 || kind == 2 || kind == 3) {
        		effect.setPosition(this.body.getPosition().x * 100, this.body.getPosition().y*100);
        		effect.draw(batch, Gdx.graphics.getDeltaTime());
        }
			
			// Draws ballType as a 23x23 number, offset (-12, -13) from the body position.
			if(fixed){
				BallBoard.drawScore(batch, BallBoard.bombFrames2,
		    			ballType,
		    			body.getPosition().x * 100 - 12,
		    			body.getPosition().y*100 - 13,23,23);
			}
			// The bee is drawn at 40x40, raised by only a third of getHeight() so it sits above centre.
			if(showBee){
				batch.draw(hintSprite,
    					 body.getPosition().x * 100 - hintSprite.getWidth() / 2,
    					body.getPosition().y*100 - hintSprite.getHeight() / 3, hintSprite.getWidth() / 2, hintSprite.getWidth()/2,
    					40, 40, 1, 1,
    					0);
			}
    	}
    	// The hint is drawn after everything else for both special and normal balls. At 100x100 it
    	// covers the ball.
    	if(showHint){
    		
    	batch.draw(hintSprite,
				 body.getPosition().x * 100 - hintSprite.getWidth() / 2,
				body.getPosition().y*100- hintSprite.getWidth() / 2, hintSprite.getWidth() / 2, hintSprite.getWidth()/2,
				100, 100, 1, 1,
				0);
			
    	}
	}
    /**
     * Draws only the back and the hint, with no wobble, overlays, effects or numbers.
     */
    public void drawBallSimple(Body body, Sprite spriteBack, SpriteBatch batch) {
        batch.draw(spriteBack,
				body.getPosition().x * 100 - spriteBack.getWidth() / 2,
				body.getPosition().y * 100 - spriteBack.getWidth() / 2, spriteBack.getWidth() / 2, spriteBack.getWidth() / 2,
				60, 60, 1, 1,
				body.getAngle() * 57.295776f);
	   if(showHint){
    		
    	batch.draw(hintSprite,
				 body.getPosition().x * 100 - hintSprite.getWidth() / 2,
				body.getPosition().y*100 - hintSprite.getWidth() / 2, hintSprite.getWidth() / 2, hintSprite.getWidth()/2,
				100, 100, 1, 1,
				0);
   }
}
}
