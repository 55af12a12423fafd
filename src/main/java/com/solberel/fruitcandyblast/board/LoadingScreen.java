package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.q0;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

public class LoadingScreen extends BaseScreen {
	private com.badlogic.gdx.u.m loadingImage;
	private com.badlogic.gdx.u.m barBackground1;
	private com.badlogic.gdx.u.m barBackground;
	private com.badlogic.gdx.u.m barImage;

	private HomeButton progressBar;

	private int barX;
	private int barWidth;
	private int barY = 440;
	private com.badlogic.gdx.graphics.g2d.n barRegion;
	long startTime;
	long currentTime;
	private com.badlogic.gdx.p.e_2 progress;
	private float barScale;

	float firstStepY;
	float secondStepY;
	float thirdStepY;
	private int frame;

	public LoadingScreen(PageManager game) {
		super(game);
		loadingImage = new com.badlogic.gdx.u.m(Gdx.files.b("res/images/loadingpage.jpg"));
		com.badlogic.gdx.u.m.b_2 linear = com.badlogic.gdx.u.m.b_2.Linear;
		loadingImage.a(linear, linear);

		barBackground = new com.badlogic.gdx.u.m(Gdx.files.b("res/images/loading_barbg.png"));
		com.badlogic.gdx.u.m.b_2 linear2 = com.badlogic.gdx.u.m.b_2.Linear;
		barBackground.a(linear2, linear2);

		barImage = new com.badlogic.gdx.u.m(Gdx.files.b("res/images/loading_bar.png"));
		com.badlogic.gdx.u.m.b_2 linear3 = com.badlogic.gdx.u.m.b_2.Linear;
		barImage.a(linear3, linear3);

		barBackground1 = new com.badlogic.gdx.u.m(Gdx.files.b("res/images/loading_barbg1.png"));
		com.badlogic.gdx.u.m.b_2 linear4 = com.badlogic.gdx.u.m.b_2.Linear;
		barBackground1.a(linear4, linear4);

		// Both loads run before progress is taken from assets.manager. render then polls that
		// object every frame until s() is true.
		FruitCandyGame.loadImages();
		FruitCandyGame.loadLevels();

		this.progress = FruitCandyGame.assets.manager;


		firstStepY = 305;
		secondStepY = 335;
		thirdStepY = 365;
		frame = 0;

// remember when the current tick cycle started
		startTime = q0.a();
		startTime = q0.a(startTime);
        barRegion = new com.badlogic.gdx.graphics.g2d.n(barImage, 0, 45);

		progressBar = new HomeButton(barRegion, camera);
		// Scales a 0–100 figure to pixels. If x() were 287, barScale is 2.9, and an r() of 0.5
		// gives barWidth 145.
		this.barScale = (barImage.x()+3)/100.0F;

		// Integer division: an x() of 287 gives 240 - 143 = 97.
		this.barX = 240 - barImage.x()/2;
	}

	private void drawProgress (com.badlogic.gdx.graphics.g2d.l batch2, com.badlogic.gdx.p.e_2 progress) {
		barWidth = (int)(progress.r()*100.0F * barScale);
		progressBar.drawAt(batch2, this.barX, this.barY + 22);
		barRegion.a(barWidth);
	}

	@Override
	public void update(float deltaTime) {
		progressBar.update(deltaTime);
	}

	@Override
	public void show() {
	}

	@Override
	public void render() {
// set the clear color of the screen
		Gdx.gl.a(0, 0, 0, 1);

// clear the screen
		Gdx.gl.r(16384); // GL_COLOR_BUFFER_BIT

// draw the screen
		batch.a(camera.f);
		camera.a();
		batch.b();

//		=============draw loading images=============
		batch.a(loadingImage, 0, 0);
		currentTime = q0.a();
		currentTime = q0.a(currentTime);

		// Each time is divided by 1000 before subtracting, so the difference counts crossed
		// multiples of 1000. A start of 1999 and a current of 2000 already gives 1.
		if ((currentTime/1000) - (startTime/1000) == frame) {
			onTick(this.frame);
			frame++;
			// After ticks 0, 1 and 2, the cycle restarts from a fresh startTime.
			if (frame == 3) { // repeat
				frame = 0;

				startTime = q0.a();
				startTime = q0.a(startTime);
			}
		}

		// Drawn in order: inner background, then progress, then barBackground on top, inset by 6
		// and 9.
		batch.a(barBackground1, barX + 6, barY + 9, 282f, 35f);
		drawProgress(batch,this.progress);
		batch.a(barBackground, barX, barY, 293f, 45f);

		batch.c();

		// Loading is finished and the assets are applied before the page switch.
		if (this.progress.s()) {
			FruitCandyGame.assets.loadAll();
			FruitCandyGame.assets.loadLevelAtlas();
			FruitCandyGame.assetsLoaded = true;

			game.replacePage(1);
		}
	}

	private void onTick(int frame) {
	}
}
