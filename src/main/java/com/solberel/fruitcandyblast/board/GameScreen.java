package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.Gdx;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.PageManager;

public class GameScreen extends BaseScreen{
    private com.badlogic.gdx.graphics.g2d.n background;
    private HomeButton [] buttons;
    public GameScreen(PageManager game) {
        super(game);
        this.background = new com.badlogic.gdx.graphics.g2d.n(FruitCandyGame.assets.getTexture("gamepage"), 0, 0, 480, 800);
        camera.a(false, 480,800);
        // Both slots stay null in this class. The loop in render only counts through them and
        // never reads an element.
        buttons = new HomeButton[2];
        com.badlogic.gdx.graphics.g2d.b_2 font = new com.badlogic.gdx.graphics.g2d.b_2(Gdx.files.b("res/font/font1.fnt"),Gdx.files.b("res/font/font1.png"), false);
        com.badlogic.gdx.graphics.g2d.n regionhomeButton = new com.badlogic.gdx.graphics.g2d.n(FruitCandyGame.assets.getTexture("homebutton"), 80, 80);

    }

    @Override
    public void show() {

    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void render() {
        Gdx.gl.r(16384); // GL_COLOR_BUFFER_BIT
        batch.b();
        // Same two-pass layout as the other screens: background under hudCamera, then everything
        // else under camera.
        batch.a(hudCamera.f);
        batch.a(background, 0, 0);
        batch.c();

        batch.a(camera.f);
        batch.b();


        for (int i=0; i<buttons.length; i++) {
        }
        batch.c();
    }
}
