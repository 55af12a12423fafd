/*
 * Draws a background taken from the "gamepage" texture through hudCamera, then opens a second
 * batch pass under the screen's own camera. The constructor sets that camera to an orthographic
 * 480 by 800 view; show and update do nothing.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

public class GameScreen extends BaseScreen{
    private com.badlogic.gdx.graphics.g2d.TextureRegion background;
    private HomeButton [] buttons;
    public GameScreen(PageManager pageManager) {
        super(pageManager);
        // Takes the 480 by 800 pixels at the texture's top-left corner, the same size as the
        // camera view set just below.
        this.background = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("gamepage"), 0, 0, 480, 800);
        camera.setToOrtho(false, 480,800);
        buttons = new HomeButton[2];
        com.badlogic.gdx.graphics.g2d.BitmapFont font = new com.badlogic.gdx.graphics.g2d.BitmapFont(Gdx.files.internal("res/font/font1.fnt"),Gdx.files.internal("res/font/font1.png"), false);
        com.badlogic.gdx.graphics.g2d.TextureRegion regionhomeButton = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("homebutton"), 80, 80);

    }

    @Override
    public void show() {

    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void render() {
        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT
        batch.begin();
        batch.setProjectionMatrix(hudCamera.combined);
        batch.draw(background, 0, 0);
        batch.end();

        // The second pass uses camera instead of hudCamera, so anything drawn here follows that
        // camera's view rather than the fixed one.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();


        for (int i=0; i<buttons.length; i++) {
        }
        batch.end();
    }
}
