/*
 * Shows a level-complete panel over the "gamepage" background, with two 80 by 80 buttons placed
 * relative to that panel. update polls both buttons every frame. A press on the first replaces the
 * page with 1, and a press on the second replaces it with 3; only after one of these does it ask
 * the platform for an interstitial. render draws the background through hudCamera, then the panel
 * and both buttons through camera, which is set to 480 by 800.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

public class LevelCompleteScreen extends BaseScreen{
    private com.badlogic.gdx.graphics.g2d.TextureRegion background;
    private HomeButton [] buttons;
    public LevelCompleteScreen(PageManager pageManager) {
        super(pageManager);
        this.background = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("gamepage"), 0, 0, 480, 800);
        camera.setToOrtho(false, 480,800);
        buttons = new HomeButton[2];
        com.badlogic.gdx.graphics.g2d.BitmapFont font = new com.badlogic.gdx.graphics.g2d.BitmapFont(Gdx.files.internal("res/font/font1.fnt"),Gdx.files.internal("res/font/font1.png"), false);
        com.badlogic.gdx.graphics.g2d.TextureRegion regionhomeButton = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("homebutton"), 80, 80);
        // Button positions come from the levelcomplete texture's getWidth() and getHeight() halved and taken from
        // 240 and 400, the same base the panel uses in render. For example, if getWidth() were 372, this
        // x is 240-186+140 = 194.
        buttons[0] = new HomeButton(regionhomeButton, 240-FruitCandyGame.assets.getTexture("levelcomplete").getWidth()/2+140, 400-FruitCandyGame.assets.getTexture("levelcomplete").getHeight()/2+120, camera);
        com.badlogic.gdx.graphics.g2d.TextureRegion regionnextButton = new com.badlogic.gdx.graphics.g2d.TextureRegion(FruitCandyGame.assets.getTexture("nextbutton"), 80, 80);
        buttons[1] = new HomeButton(regionnextButton, 240-FruitCandyGame.assets.getTexture("levelcomplete").getWidth()/2+330, 400-FruitCandyGame.assets.getTexture("levelcomplete").getHeight()/2+120, camera);

    }

    @Override
    public void show() {

    }

    @Override
    public void update(float delta) {
        // Every button is updated before either one is checked for a press.
        for (int i=0; i<buttons.length; i++) {
            buttons[i].update(delta);
        }
        // If both buttons report a press, only the first branch runs and the page becomes 1. With
        // neither pressed the method returns, so showInterstitial runs only on a frame that
        // changes the page.
        if(buttons[0].isPressed())pageManager.replacePage(1);
        else if(buttons[1].isPressed())pageManager.replacePage(3);
        else return;

        context.platform.showInterstitial();
    }

    @Override
    public void render() {
        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT
        batch.begin();
        batch.setProjectionMatrix(hudCamera.combined);
        batch.draw(background, 0, 0);
        batch.end();

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The panel sits at the same base as the buttons plus 50 on each axis, and is stretched to
        // 372 by 415 whatever the texture's size. If getHeight() were 415, the panel's y is
        // 400-207+50 = 243 and the buttons' y is 400-207+120 = 313.
        batch.draw(  FruitCandyGame.assets.getTexture("levelcomplete"), 240-FruitCandyGame.assets.getTexture("levelcomplete").getWidth()/2+50, 400-FruitCandyGame.assets.getTexture("levelcomplete").getHeight()/2+50,372f ,415f);
        for (int i=0; i<buttons.length; i++) {
            buttons[i].draw(batch);
        }
        batch.end();
    }
}
