/*
 * Exit dialog: it draws the page background through the HUD camera, then draws the alert and three
 * buttons through a 480 by 800 camera. Each update polls the buttons in order, and only the first
 * pressed one acts. Yes clears the level preview, requests garbage collection and exits the app.
 * Rate opens the platform's store URL. No returns to page 1.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

public class ExitScreen extends BaseScreen {
	public ExitScreen(PageManager pageManager) {
		super(pageManager);
		// inputLocked is static, so constructing this screen resets the lock that a previous
		// instance may have left set.
		inputLocked = false;
		alertImage= new com.badlogic.gdx.graphics.g2d.Sprite(FruitCandyGame.assets.getTexture("exitalert"));
		this.gamePageBackground = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("menupage"),0,0,480,800);
		this.camera.setToOrtho(false,480,800);
		// Index order matters to update: 0 is yes (top, y 510), 1 is rate (y 410) and 2 is no (y
		// 300).
		buttons=new HomeButton[3];
		com.badlogic.gdx.graphics.g2d.TextureRegion overlayRegion= new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("trans"),480,800);
		fadingfg= new HomeButton(overlayRegion,240,400,camera);
		com.badlogic.gdx.graphics.g2d.TextureRegion yesRegion= new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("yesbutton"),131,71);
		buttons[0]= new HomeButton(yesRegion,240,510,camera);
		com.badlogic.gdx.graphics.g2d.TextureRegion rateRegion= new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("ratebutton"),131,71);
		buttons[1]= new HomeButton(rateRegion,240,410,camera);
		com.badlogic.gdx.graphics.g2d.TextureRegion noRegion= new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("no"),131,71);
		buttons[2]= new HomeButton(noRegion,240,300,camera);
		// alertAppear acts as a one-shot guard, so a held rate button opens the URL only once.
		alertAppear=true;
	}

	private com.badlogic.gdx.graphics.g2d.TextureRegion alertImage;
	private HomeButton[] buttons;
	private com.badlogic.gdx.graphics.g2d.TextureRegion gamePageBackground;
	private boolean alertAppear;
	public static boolean inputLocked;
	private HomeButton fadingfg;
	@Override
	public void show() {
	}
	
	
	@Override
	public void update(float dt) {
		for (int i = 0; i < buttons.length; i++)
			buttons[i].update(dt);
		
		
		
		
		// Presses are ignored while inputLocked is set.
		if (buttons[0].isPressed() && !inputLocked) {
			LevelMapScreen.levelPreview=null;
			new MemoryCleaner();
			Gdx.app.exit();
		} else if (buttons[1].isPressed() && !inputLocked) {
			// the rate link is opened only once per screen
			if(alertAppear){
				alertAppear=false;
				Gdx.net.openURI(context.platform.getAppStoreUrl());
			new MemoryCleaner();
			}
		}
		else if (buttons[2].isPressed() && !inputLocked) {
			new MemoryCleaner();
			pageManager.replacePage(1);
		}
		fadingfg.update(dt);
	}

	@Override
	public void render() {
		
		
		// 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
		Gdx.gl.glClear(16384);
		this.batch.begin();
		this.batch.setProjectionMatrix(hudCamera.combined);
		this.batch.draw(this.gamePageBackground, 0, 0);
		this.batch.end();
		this.batch.setProjectionMatrix(camera.combined);
		this.batch.begin();
		this.batch.draw(alertImage, 20, 200,441,450);
		
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].draw(batch);
		}
		// The full-screen overlay is drawn only while input is locked, on top of the buttons.
		if(inputLocked)
		fadingfg.draw(batch);
		this.batch.end();
		if (switchPending) {
			changeScreen(1);
		}
	}

}
