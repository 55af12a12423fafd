/*
 * Draws an icon that pulses in size each frame with its value shown beneath it, and switches to a
 * larger still icon plus a check mark once that value has reached zero.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 
 * @Icons that bounce on the board
 *
 */
public class BouncingIcon {
	public Sprite sprite;
	public Sprite checkSprite;
	public Sprite iconSprite;
	public float x;
	public float y;
	public float bounceX;
	public float bounceY;
	private boolean growing = false;
	private boolean shrinking = true;
	public boolean completed;
	public int value;
	public String label;
	public BouncingIcon(Sprite checkSprite,Sprite iconSprite,int value,String label) {
		x = 0;
		y = 0;
		this.label = label;
		this.sprite = sprite;
		this.iconSprite = iconSprite;
		this.checkSprite = checkSprite;
		this.value = value;
		completed = false;
		com.badlogic.gdx.graphics.g2d.BitmapFont font = new com.badlogic.gdx.graphics.g2d.BitmapFont();	
	
	}
	/**
	 * Both phase checks run in one call, so on the first draw bounce goes from 0 to -0.1 and flips
	 * to growing; it then climbs by 0.1 to about 5 and falls back.
	 */
	public void draw(SpriteBatch batch){
		if(growing==true){
			bounceX = (float)(bounceX + 0.10);
			bounceY = (float)(bounceY + 0.10);
			if(bounceX >= 5){
				growing = false;
				shrinking = true;
			}
		}
		if(shrinking==true){
			bounceX = (float)(bounceX - 0.10);
			bounceY = (float)(bounceY - 0.10);
			if(bounceX <= 0){
				shrinking = false;
				growing = true;
			}
		}
		if(!completed) {
		batch.draw(iconSprite, x - bounceX,y - bounceY + 4, 35 + bounceX, 35 + bounceY);
		
		}
		else{
		
		batch.draw(iconSprite, x-3,y-3, 40, 40);
		
		}
		BallBoard.drawScore(batch,BallBoard.bombFrames,this.value,(int)x+5,(int)y-20,21,21);
		
		if(completed){
		
			batch.draw(checkSprite, x+18, y+20, 20, 20);
		}
		// Set after drawing, so the check mark first appears on the draw after value hits 0, and
		// nothing here clears it again.
		if(this.value==0){
			completed = true;
		}
	}

}
