/*
 * Abstract base for screens: the constructor copies the shared sprite batch and both cameras from
 * the PageManager's game object and turns on back-key catching. Subclasses supply show, update and
 * render. changeScreen clears the static switchPending flag, then asks the PageManager to replace
 * the page.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.PageManager;

public abstract  class BaseScreen {
	protected com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	protected com.badlogic.gdx.graphics.OrthographicCamera camera;
	protected com.badlogic.gdx.graphics.OrthographicCamera hudCamera;
	/**
	 * Static, so every screen shares one flag; subclass renders poll it and call changeScreen.
	 */
	public static boolean switchPending = false;
	protected FruitCandyGame context;
	protected PageManager pageManager;
	

	protected BaseScreen(PageManager game) {
		this.pageManager = game;
		context = game.getGame();
		batch=context.getBatch();
		camera = context.getCamera();
		hudCamera = context.getHudCamera();
		Gdx.input.setCatchBackKey(true);		
	}
	
	public abstract void show();

	public abstract void update(float dt);

	public abstract void render();
	

	public void changeScreen(int screenId) {
		switchPending = false;
		pageManager.replacePage(screenId);
	}

}
