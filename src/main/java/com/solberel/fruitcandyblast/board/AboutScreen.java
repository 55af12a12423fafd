/*
 * Draws a fixed about page (the background texture and five lines of bitmap-font text placed in a
 * 480x800 camera space) and hands off to screen 1 once switchPending is set.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.PageManager;

/**
 * 
 * @about page controller
 * 
 * 
 */

public class AboutScreen extends BaseScreen {

	private com.badlogic.gdx.graphics.g2d.BitmapFont font;
	private Texture backgroundTexture;

	public AboutScreen(PageManager pm) {
		super(pm);
		font = new com.badlogic.gdx.graphics.g2d.BitmapFont(Gdx.files.internal("res/font/font1.fnt"), Gdx.files.internal("res/font/font1.png"), false);

		backgroundTexture = FruitCandyGame.assets.getTexture("gamepage");
		// All draw coordinates below, such as the title at (200, 515), are in this 480x800 space.
		super.camera.setToOrtho(false, 480, 800);
	}

	@Override
	public void show() {
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// clear the color buffer
		Gdx.gl.glClear(16384);
		batch.setProjectionMatrix(camera.combined);
		camera.update();
		batch.begin();
		batch.draw(backgroundTexture, 0, 0);

		font.draw(batch, "About", 200, 515);
		font.draw(batch, "Tower Blocks Crafter: A Physics Game", 14, 450);
		font.draw(batch, "Licence Version 1.3", 145, 400);
		font.draw(batch, "Powered by Northwind Play Studio ", 50, 350);
		font.draw(batch, " Email: contact@studio.example", 70, 300);

		batch.end();
		// Checked after batch.end() so the current frame is finished before changeScreen runs.
		if (super.switchPending) {
			super.changeScreen(1);
		}
	}

}
