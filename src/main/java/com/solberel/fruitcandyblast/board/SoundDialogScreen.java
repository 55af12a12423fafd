package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.u.m;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

/**
 * 
 * @Sound dialog page controller
 *
 */
public class SoundDialogScreen extends BaseScreen {

	private m backgroundTexture = FruitCandyGame.assets.getTexture("gamepage");
	private n dialogBox = new n(FruitCandyGame.assets.getTexture("dialogbox"), 0, 0, 459, 198);
	private HomeButton soundButtons[] = new HomeButton[2];
	private n soundOnSprite = new n(FruitCandyGame.assets.getTexture("soundon"), 80, 80);
	private n soundOffSprite;
	
	/**
	 * Both buttons sit at the same spot, (240, 400 plus half of soundOnSprite.a()), so the on and
	 * off buttons overlap exactly.
	 */
	public SoundDialogScreen(PageManager hm) {
		super(hm);

		soundButtons[0] = new HomeButton(soundOnSprite, 240, 400 + soundOnSprite.a() / 2, super.camera);
		soundOffSprite = new n(FruitCandyGame.assets.getTexture("soundoff"), 80, 80);
		soundButtons[1] = new HomeButton(soundOffSprite, 240, 400 + soundOnSprite.a() / 2, super.camera);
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
		// clear the color buffer
		Gdx.gl.r(16384);
		batch.a(camera.f);
		camera.a();
		batch.b();
		batch.a(backgroundTexture, 0, 0);
		// The dialog is offset by half of b() and a() around (240, 400), the middle of the 480x800
		// view, moved 10 lower and drawn at 462x295.
		batch.a(dialogBox, 240 - dialogBox.b() / 2, 400 - dialogBox.a() / 2 - 10, 462, 295);

		batch.c();
		// Checked only after the batch is closed, so the switch to page 1 never happens mid-draw.
		if (super.switchPending) {
			super.changeScreen(1);
		}
	}

}
