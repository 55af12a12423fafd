package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.PageManager;

/**
 * Fixed help text over the game page; update does nothing, so it leaves only through
 * switchPending.
 */
public class HelpScreen extends BaseScreen {
	private com.badlogic.gdx.u.m background;
	private com.badlogic.gdx.graphics.g2d.b_2 font;
	
	public HelpScreen(PageManager game) {
		super(game);
		// A new font is loaded each time a HelpScreen is built.
		font= new com.badlogic.gdx.graphics.g2d.b_2(Gdx.files.b("res/font/font.fnt"), Gdx.files.b("res/font/font.png"), false);
		background = FruitCandyGame.assets.getTexture("gamepage");
		camera.a(false,480,800);
	}

	@Override
	public void show() {
		
	}

	@Override
	public void update(float dt) {
		
	}

	@Override
	public void render() {
		Gdx.gl.a(0x00/255.0f, 0x00/255.0f,0x00/255.0f, 0x00/255.0f);
		Gdx.gl.r(16384);
		
		
		batch.a(camera.f);
		camera.a();
		batch.b();
		batch.a(background, 0, 0);
		font.a(batch,"Help",200,500);
		font.a(batch,"Tap on the screen ",120,450);
		font.a(batch,"to jump Panda",145,400);
		font.a(batch,"and try to ",180,350);
		font.a(batch,"collect coins ",165,300);
		font.a(batch,"as much as you can.",120,250);
		batch.c();
		
		// Checked after drawing, so the last frame is complete before switching to page 1.
		if(switchPending)
			changeScreen(1);
	}

}
