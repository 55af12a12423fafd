/*
 * Shows a loading page with a progress bar while the shared AssetManager loads the assets queued
 * in the constructor, then moves on. The constructor loads four bar and page textures, queues
 * images and levels, and works out where the bar goes and how wide it can grow. Each render draws
 * the page, the three bar layers and the fill, and steps a three-frame tick cycle that repeats
 * every few seconds. It then calls assetManager.update(). When that reports done, render runs
 * loadAll and loadLevelAtlas, sets assetsLoaded and replaces the page with 1.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

public class LoadingScreen extends BaseScreen {
	private com.badlogic.gdx.graphics.Texture loadingImage;
	private com.badlogic.gdx.graphics.Texture barInnerBackground;
	private com.badlogic.gdx.graphics.Texture barBackground;
	private com.badlogic.gdx.graphics.Texture barImage;

	private HomeButton progressBar;

	private int barX;
	private int barWidth;
	/**
	 * Bottom edge of the bar frame; the progress fill is drawn 22 pixels above it.
	 */
	private int barY = 440;
	private com.badlogic.gdx.graphics.g2d.TextureRegion barRegion;
	long startTime;
	long currentTime;
	private com.badlogic.gdx.assets.AssetManager assetManager;
	private float barScale;

	float firstStepY;
	float secondStepY;
	float thirdStepY;
	private int frame;

	public LoadingScreen(PageManager pageManager) {
		super(pageManager);
		loadingImage = new com.badlogic.gdx.graphics.Texture(Gdx.files.internal("res/images/loadingpage.jpg"));
		com.badlogic.gdx.graphics.Texture.TextureFilter linear = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
		loadingImage.setFilter(linear, linear);

		barBackground = new com.badlogic.gdx.graphics.Texture(Gdx.files.internal("res/images/loading_barbg.png"));
		com.badlogic.gdx.graphics.Texture.TextureFilter linear2 = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
		barBackground.setFilter(linear2, linear2);

		barImage = new com.badlogic.gdx.graphics.Texture(Gdx.files.internal("res/images/loading_bar.png"));
		com.badlogic.gdx.graphics.Texture.TextureFilter linear3 = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
		barImage.setFilter(linear3, linear3);

		barInnerBackground = new com.badlogic.gdx.graphics.Texture(Gdx.files.internal("res/images/loading_barbg1.png"));
		com.badlogic.gdx.graphics.Texture.TextureFilter linear4 = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
		barInnerBackground.setFilter(linear4, linear4);

		// Both loads run before assetManager is taken from assets.manager. render then polls that
		// object every frame until update() is true.
		FruitCandyGame.loadImages();
		FruitCandyGame.loadLevels();

		this.assetManager = FruitCandyGame.assets.manager;


		firstStepY = 305;
		secondStepY = 335;
		thirdStepY = 365;
		frame = 0;

// remember when the current tick cycle started
		startTime = TimeUtils.nanoTime();
		startTime = TimeUtils.nanosToMillis(startTime);
        // Starts 0 pixels wide and 45 high; drawProgress sets its width from the load progress
        // each frame.
        barRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(barImage, 0, 45);

		progressBar = new HomeButton(barRegion, camera);
		// Scales a 0–100 figure to pixels. If getWidth() were 287, barScale is 2.9, and a getProgress() of 0.5
		// gives barWidth 145.
		this.barScale = (barImage.getWidth()+3)/100.0F;

		// Integer division: a getWidth() of 287 gives 240 - 143 = 97.
		this.barX = 240 - barImage.getWidth()/2;
	}

	private void drawProgress (com.badlogic.gdx.graphics.g2d.SpriteBatch batch2, com.badlogic.gdx.assets.AssetManager manager) {
		// getProgress() runs from 0 to 1, so barWidth spans 0 up to about barImage's width plus 3.
		barWidth = (int)(manager.getProgress()*100.0F * barScale);
		progressBar.drawAt(batch2, this.barX, this.barY + 22);
		barRegion.setRegionWidth(barWidth);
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
		Gdx.gl.glClearColor(0, 0, 0, 1);

// clear the screen
		Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT

// draw the screen
		batch.setProjectionMatrix(camera.combined);
		camera.update();
		batch.begin();

//		=============draw loading images=============
		batch.draw(loadingImage, 0, 0);
		currentTime = TimeUtils.nanoTime();
		currentTime = TimeUtils.nanosToMillis(currentTime);

		// Whole seconds are cut from each time separately before subtracting. A cycle that starts
		// at 5300 ms therefore reaches 1 at 6000 ms, not at 6300. onTick gets frames 0, 1 and 2 in
		// turn, then frame and startTime reset to begin a new cycle.
		if ((currentTime/1000) - (startTime/1000) == frame) {
			onTick(this.frame);
			frame++;
			if (frame == 3) { // repeat
				frame = 0;

				startTime = TimeUtils.nanoTime();
				startTime = TimeUtils.nanosToMillis(startTime);
			}
		}

		// The inner background is drawn first, then the fill, then the frame last, so the frame
		// sits on top of the fill.
		batch.draw(barInnerBackground, barX + 6, barY + 9, 282f, 35f);
		drawProgress(batch,this.assetManager);
		batch.draw(barBackground, barX, barY, 293f, 45f);

		batch.end();

		// update() advances loading by a step on each call and returns true once every queued
		// asset is loaded. Only then are loadAll and loadLevelAtlas run and the page replaced with
		// 1.
		if (this.assetManager.update()) {
			FruitCandyGame.assets.loadAll();
			FruitCandyGame.assets.loadLevelAtlas();
			FruitCandyGame.assetsLoaded = true;

			pageManager.replacePage(1);
		}
	}

	private void onTick(int frame) {
	}
}
