/*
 * Help page: it sets the camera to 480 by 800, draws the gamepage texture, then draws fixed lines
 * of text with a bitmap font loaded from internal files. It returns to page 1 when the shared
 * switchPending flag is set.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.PageManager;

public class HelpScreen extends BaseScreen {
	private com.badlogic.gdx.graphics.Texture background;
	private com.badlogic.gdx.graphics.g2d.BitmapFont font;
	
	public HelpScreen(PageManager pageManager) {
		super(pageManager);
		font= new com.badlogic.gdx.graphics.g2d.BitmapFont(Gdx.files.internal("res/font/font.fnt"), Gdx.files.internal("res/font/font.png"), false);
		background = FruitCandyGame.assets.getTexture("gamepage");
		camera.setToOrtho(false,480,800);
	}

	@Override
	public void show() {
		
	}

	@Override
	public void update(float dt) {
		
	}

	@Override
	public void render() {
		// The clear colour is transparent black, and 16384 is GL_COLOR_BUFFER_BIT.
		Gdx.gl.glClearColor(0x00/255.0f, 0x00/255.0f,0x00/255.0f, 0x00/255.0f);
		Gdx.gl.glClear(16384);
		
		
		batch.setProjectionMatrix(camera.combined);
		camera.update();
		batch.begin();
		batch.draw(background, 0, 0);
		// Text positions are absolute coordinates in the 480 by 800 camera space.
		font.draw(batch,"Help",200,500);
		font.draw(batch,"Tap on the screen ",120,450);
		font.draw(batch,"to jump Panda",145,400);
		font.draw(batch,"and try to ",180,350);
		font.draw(batch,"collect coins ",165,300);
		font.draw(batch,"as much as you can.",120,250);
		batch.end();
		
		if(switchPending)
			changeScreen(1);
	}

}
