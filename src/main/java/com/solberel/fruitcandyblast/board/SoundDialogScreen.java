package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

/**
 * 
 * @Sound dialog page controller
 *
 */
public class SoundDialogScreen extends BaseScreen {

	private Texture backgroundTexture = FruitCandyGame.assets.getTexture("gamepage");
	private TextureRegion dialogBox = new TextureRegion(FruitCandyGame.assets.getTexture("dialogbox"), 0, 0, 459, 198);
	private HomeButton soundButtons[] = new HomeButton[2];
	private TextureRegion soundOnSprite = new TextureRegion(FruitCandyGame.assets.getTexture("soundon"), 80, 80);
	private TextureRegion soundOffSprite;
	
	/**
	 * Both buttons sit at the same spot, (240, 400 plus half of soundOnSprite.getRegionHeight()), so the on and
	 * off buttons overlap exactly.
	 */
	public SoundDialogScreen(PageManager hm) {
		super(hm);

		soundButtons[0] = new HomeButton(soundOnSprite, 240, 400 + soundOnSprite.getRegionHeight() / 2, super.camera);
		soundOffSprite = new TextureRegion(FruitCandyGame.assets.getTexture("soundoff"), 80, 80);
		soundButtons[1] = new HomeButton(soundOffSprite, 240, 400 + soundOnSprite.getRegionHeight() / 2, super.camera);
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
		// clear the color buffer
		Gdx.gl.glClear(16384);
		batch.setProjectionMatrix(camera.combined);
		camera.update();
		batch.begin();
		batch.draw(backgroundTexture, 0, 0);
		// The dialog is offset by half of getRegionWidth() and getRegionHeight() around (240, 400), the middle of the 480x800
		// view, moved 10 lower and drawn at 462x295.
		batch.draw(dialogBox, 240 - dialogBox.getRegionWidth() / 2, 400 - dialogBox.getRegionHeight() / 2 - 10, 462, 295);

		batch.end();
		// Checked only after the batch is closed, so the switch to page 1 never happens mid-draw.
		if (super.switchPending) {
			super.changeScreen(1);
		}
	}

}
