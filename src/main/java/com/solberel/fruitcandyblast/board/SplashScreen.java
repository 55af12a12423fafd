/*
 * Shows a full-screen splash image on a 480x800 camera and runs frame-counted phases: a slide
 * counter, a pulse up to 20 and back down, then a 51-frame wait that sets finished. Setting
 * finished starts the delay before page 12.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.solberel.fruitcandyblast.c.PageManager;

/**
 * Splash screen controller
 *
 */
public class SplashScreen extends BaseScreen {

	private Sprite splashSprite;
	private int frame = 1;
	private int tick = 0;
	private float smoothedProgress;
	private int mainPageDelay = 0;
	private boolean assetsLogged = false;
	/**
	 * update() returns true once every queued asset has loaded, and it is polled once per render.
	 */
	AssetManager assetManager = new AssetManager();
	public Texture splashTexture;
	private OrthographicCamera stage = new OrthographicCamera();
	private int slideOffset;
	private int pulseCounter;
	private int pulsePhase;
	private int waitCounter;
	private boolean finished;
	private boolean pulsing;
	private boolean waiting;
	

	public SplashScreen(PageManager pm) {
		super(pm);
		stage.setToOrtho(false, 480, 800);
		splashTexture = new Texture(Gdx.files.internal("res/images/splashgamesei.jpg"));
		splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		slideOffset = 0;
		pulseCounter=0;
		pulsePhase =0;
		waitCounter = 0;
		pulsing = false;
		waiting = false;
		finished = false;
		
		splashSprite = new Sprite(splashTexture);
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
		stage.update();

		batch.setProjectionMatrix(stage.combined);
		batch.begin();
		splashSprite.setSize(480,800);
		splashSprite.setPosition(0, 0);
		splashSprite.draw(batch);
		
		// Advances 5 per frame from 0; the step from 530 to 535 on the 107th frame starts pulsing,
		// and since 535 fails the test the counter then stops.
		if(slideOffset <=530){
			slideOffset = slideOffset + 5;
			if(slideOffset==535){
				pulsing = true;
				
			}
		}
		if(pulsing){
			if(pulsePhase == 0){
				pulseCounter++;
				 if(pulseCounter ==20){
					 pulsePhase = 1;
				 }
			}
			else if(pulsePhase ==1){
				pulseCounter--;
				 if(pulseCounter ==0){
					 pulsing = false;
					 waiting = true;
				 }
			}
		}
		
		if(waiting){
			waitCounter++;
			if(waitCounter > 50){
				waiting = false;
				finished = true;
			}
		}// wait
		
		// frame cycles from 1 to 4, moving on every fourth tick.
		++tick;
		if (tick % 4 == 0) {
			++frame;
		}
		if (frame == 5) {
			frame = 1;
		}

		// Moves 4% of the remaining gap toward the loader's progress each frame, so going from 0
		// toward 1 gives 0.04 and then 0.0784.
		smoothedProgress = com.badlogic.gdx.math.Interpolation.linear.apply(smoothedProgress, this.assetManager.getProgress(), 0.04f);
		
		batch.end();

		// The delay counts only after finished is set. Page 12 needs both update() and more than 100
		// such frames, and showPage is then called on every render while this screen stays active.
		if (finished) {
			mainPageDelay++;
		}
		if (assetManager.update()) {
			if (!assetsLogged) {
				System.out.println("assets loading");
				System.out.println("Assets loaded");
				assetsLogged = true;
			}
			// Counting from the first render, finished is set on frame 196 and this test passes on
			// frame 296.
			if (mainPageDelay > 100) {
				pageManager.replacePage(12);
				System.out.println("Entering mainpage   " + mainPageDelay);
			}
		}

	}
}
