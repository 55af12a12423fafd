package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.u.m;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.PageManager;

/**
 * 
 * @about page controller
 * 
 * 
 */

public class AboutScreen extends BaseScreen {

	private com.badlogic.gdx.graphics.g2d.b_2 font;
	private m backgroundTexture;

	public AboutScreen(PageManager pm) {
		super(pm);
		// The font files are read once per screen instance, when it is constructed.
		font = new com.badlogic.gdx.graphics.g2d.b_2(Gdx.files.b("res/font/font1.fnt"), Gdx.files.b("res/font/font1.png"), false);

		backgroundTexture = FruitCandyGame.assets.getTexture("gamepage");
		super.camera.a(false, 480, 800);
	}

	@Override
	public void show() {
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void render() {
		Gdx.gl.a(0, 0, 0, 0);
		// clear the color buffer
		Gdx.gl.r(16384);
		batch.a(camera.f);
		camera.a();
		batch.b();
		batch.a(backgroundTexture, 0, 0);

		// Positions are fixed for the 480x800 view, and the text lines step down by 50, from 450
		// to 300.
		font.a(batch, "About", 200, 515);
		font.a(batch, "Tower Blocks Crafter: A Physics Game", 14, 450);
		font.a(batch, "Licence Version 1.3", 145, 400);
		font.a(batch, "Powered by Northwind Play Studio ", 50, 350);
		font.a(batch, " Email: contact@studio.example", 70, 300);

		batch.c();
		// Checked after the batch is closed, so the switch to page 1 never interrupts drawing.
		if (super.switchPending) {
			super.changeScreen(1);
		}
	}

}
