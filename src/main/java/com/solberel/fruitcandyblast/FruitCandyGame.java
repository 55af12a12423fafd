/*
 * Sets up the libGDX game. create() builds a SpriteBatch, two 480x800 cameras and the PageManager,
 * and render() runs that manager's update and draw, then the input bookkeeping, on every frame.
 * Asset registration lives in static methods over a shared static LevelAssets, so it does not
 * depend on any instance. loadImages must run before loadLevels, because loadImages creates the
 * store that loadLevels queues into. The platform field gives game code access to the host's store
 * links, sharing and ads. Of the lifecycle overrides, only create and render do real work; the
 * rest log or do nothing.
 */
package com.solberel.fruitcandyblast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.solberel.fruitcandyblast.c.LevelAssets;
import com.solberel.fruitcandyblast.c.PageManager;
import com.solberel.fruitcandyblast.c.InputState;
import com.solberel.fruitcandyblast.c.GameInputProcessor;
import com.solberel.fruitcandyblast.board.MenuScreen;

/**
 * Builds its rendering objects and page manager in create() and drives them every frame in render().
 */
public class FruitCandyGame extends Game {

    /**
     * Static, so its value is shared by every instance and lasts as long as the process; this
     * class never reads or writes it.
     */
    public static boolean assetsLoaded;

    /**
     * Created and filled by loadImages and null until then, so calling loadLevels first fails with
     * a NullPointerException.
     */
    public static LevelAssets assets;

    /**
     * The single drawing batch handed out by getBatch; it is created in create().
     */
    private SpriteBatch batch;
    private OrthographicCamera camera;
    /**
     * A second camera with the same 480x800 view, kept separate so that moving the world camera
     * does not shift anything drawn with this one.
     */
    private OrthographicCamera hudCamera;


    /**
     * render() calls into this every frame, so it must exist before the first frame; libGDX runs
     * create() before render(), which guarantees that.
     */
    private PageManager board;

    /**
     * Public so that other game code can reach the host's services, for example
     * platform.showInterstitial().
     */
    public PlatformActions platform;

    /**
     * Only stores the host services; nothing else is prepared until libGDX calls create().
     */
    public FruitCandyGame(PlatformActions platform) {
        super();
        this.platform = platform;
    }

    /**
     * Each call replaces assets with a new LevelAssets, dropping anything registered before, then
     * registers every texture path under a lookup key. Keys often differ from file names, for
     * example vine.png is 'vv' and coin.png is 'coins', so callers must use the key and not the
     * file name.
     */
    public static void loadImages() {
        assets = new LevelAssets();
        assets.addTexture("res/images/red.png", "red");
        assets.addTexture("res/images/blue.png", "blue");
        assets.addTexture("res/images/green.png", "green");
        assets.addTexture("res/images/gamepage.jpg", "gamepage");
        assets.addTexture("res/images/stonedelete.png", "stonedelete");
        assets.addTexture("res/images/stonerigid.png", "stonerigid");
        assets.addTexture("res/images/bombblue.png", "bombblue");
        assets.addTexture("res/images/bombgreen.png", "bombgreen");
        assets.addTexture("res/images/bombred.png", "bombred");
        assets.addTexture("res/images/powerblue.png", "powerblue");
        assets.addTexture("res/images/powergreen.png", "powergreen");
        assets.addTexture("res/images/powerred.png", "powerred");
        assets.addTexture("res/images/ramboblue.png", "ramboblue");
        assets.addTexture("res/images/rambogreen.png", "rambogreen");
        assets.addTexture("res/images/rambored.png", "rambored");
        assets.addTexture("res/images/bird.png", "bird");
        assets.addTexture("res/images/progressbarbg.png", "progressbarbg");
        assets.addTexture("res/images/progressbar.png", "progressbar");
        // ice_0.png is registered under the plain key 'ice'.
        assets.addTexture("res/images/ice_0.png", "ice");
        assets.addTexture("res/images/vine.png", "vv");
        assets.addTexture("res/images/iceball.png", "iceBall");
        assets.addTexture("res/images/icesqure.png", "iceSqure");
        assets.addTexture("res/images/vshapLevel8.png", "vshapLevel8");
        assets.addTexture("res/images/yellow.png", "yellow");
        assets.addTexture("res/images/bombyellow.png", "bombyellow");
        assets.addTexture("res/images/poweryellow.png", "poweryellow");
        assets.addTexture("res/images/ramboyellow.png", "ramboyellow");
        assets.addTexture("res/images/bottonbg.png", "bottonbg");
        assets.addTexture("res/images/bottonbg1.png", "bottonbg1");
        assets.addTexture("res/images/bottonbg_10.png", "bottonbg_10");
        assets.addTexture("res/images/bottonbg_simple.png", "bottonbg_simple");
        assets.addTexture("res/images/roundlevel10.png", "roundlevel10");
        assets.addTexture("res/images/roundlevel10_2.png", "roundlevel10_2");
        assets.addTexture("res/images/bodylevel12.png", "bodylevel12");
        assets.addTexture("res/images/bottonbg_12.png", "bottonbg_12");
        assets.addTexture("res/images/coin.png", "coins");
        assets.addTexture("res/images/brush.png", "brush");
        assets.addTexture("res/images/bomb.png", "bomb");
        assets.addTexture("res/images/humer.png", "humer");
        assets.addTexture("res/images/brush_inactive.png", "brush_inactive");
        assets.addTexture("res/images/bomb_inactive.png", "bomb_inactive");
        assets.addTexture("res/images/humer_inactive.png", "humer_inactive");
        assets.addTexture("res/images/iceStatic.png", "iceStatic");
        assets.addTexture("res/images/iceWithoutBird.png", "iceWithoutBird");
        assets.addTexture("res/images/hammersprite.png", "hammersprite");

        assets.addTexture("res/images/star.png", "star");

        assets.addTexture("res/images/toploading.png", "toploading");
        assets.addTexture("res/images/loading.png", "loading");
        assets.addTexture("res/images/backloading.png", "backloading");

        assets.addTexture("res/images/unlock.png", "unlock");
        assets.addTexture("res/images/lock.png", "lock");
        assets.addTexture("res/images/ns.png", "ns");

        assets.addTexture("res/images/n_sheet.png", "n_sheet");
        assets.addTexture("res/images/targetbg.png", "targetbg");
        assets.addTexture("res/images/redFruit.png", "redFruit");
        assets.addTexture("res/images/blueFruit.png", "blueFruit");
        assets.addTexture("res/images/greenFruit.png", "greenFruit");
        assets.addTexture("res/images/yellowFruit.png", "yellowFruit");

        assets.addTexture("res/images/ballBlue_2.png", "ballBlue_2");
        assets.addTexture("res/images/ballGreen_2.png", "ballGreen_2");
        assets.addTexture("res/images/ballRed_2.png", "ballRed_2");
        assets.addTexture("res/images/ballYellow_2.png", "ballYellow_2");

        assets.addTexture("res/images/cross_i.png", "cross_i");
        assets.addTexture("res/images/diamond.png", "diamond");

        assets.addTexture("res/images/header.png", "header");
        assets.addTexture("res/images/header_play.png", "header_play");
        assets.addTexture("res/images/grap.png", "grap");
        assets.addTexture("res/images/yes.png", "yes");
        // transparent.png is keyed 'trans' and t_page.png is keyed 'trans_light'; neither key
        // follows its file name.
        assets.addTexture("res/images/transparent.png", "trans");
        assets.addTexture("res/images/t_page.png", "trans_light");

        assets.addTexture("res/images/pauseButton.png", "pauseButton");

        assets.addTexture("res/images/tringleShap.png", "tringleShap");
        assets.addTexture("res/images/circlebody.png", "circlebody");

        assets.addTexture("res/images/polyshapLevel11.png", "polyshapLevel11");

        assets.addTexture("res/images/level24.png", "level24");
        assets.addTexture("res/images/level26.png", "level26");

        assets.addTexture("res/images/level29.png", "level29");
        assets.addTexture("res/images/level30.png", "level30");
        assets.addTexture("res/images/level44.png", "level44");
        assets.addTexture("res/images/level44_2.png", "level44_2");
        assets.addTexture("res/images/level45.png", "level45");
        assets.addTexture("res/images/level50.png", "level50");
        assets.addTexture("res/images/level52.png", "level52");

        assets.addTexture("res/images/level53.png", "level53");
        assets.addTexture("res/images/level53_2.png", "level53_2");
        assets.addTexture("res/images/level54.png", "level54");
        assets.addTexture("res/images/level55.png", "level55");
        assets.addTexture("res/images/level56.png", "level56");
        assets.addTexture("res/images/level56_2.png", "level56_2");
        assets.addTexture("res/images/level57.png", "level57");

        assets.addTexture("res/images/level58.png", "level58");
        assets.addTexture("res/images/level58_1.png", "level58_1");
        assets.addTexture("res/images/level58_2.png", "level58_2");
        assets.addTexture("res/images/level58_3.png", "level58_3");
        assets.addTexture("res/images/level59.png", "level59");

        assets.addTexture("res/images/level60.png", "level60");
        assets.addTexture("res/images/level60_1.png", "level60_1");
        assets.addTexture("res/images/level60_2.png", "level60_2");
        assets.addTexture("res/images/level63.png", "level63");
        assets.addTexture("res/images/level66.png", "level66");
        assets.addTexture("res/images/level68.png", "level68");
        assets.addTexture("res/images/level68_anti.png", "level68_anti");
        assets.addTexture("res/images/level68_cloc.png", "level68_cloc");

        assets.addTexture("res/images/level92.png", "level92");
        assets.addTexture("res/images/level87.png", "level87");
        assets.addTexture("res/images/level96.png", "level96");
        assets.addTexture("res/images/level97.png", "level97");
        assets.addTexture("res/images/level108.png", "level108");
        assets.addTexture("res/images/level109.png", "level109");
        assets.addTexture("res/images/level110.png", "level110");
        assets.addTexture("res/images/level112.png", "level112");
        assets.addTexture("res/images/level116.png", "level116");
        assets.addTexture("res/images/level119.png", "level119");
        assets.addTexture("res/images/level120.png", "level120");
        assets.addTexture("res/images/level125.png", "level125");
        assets.addTexture("res/images/level126.png", "level126");
        assets.addTexture("res/images/level126_1.png", "level126_1");
        assets.addTexture("res/images/level127.png", "level127");

        assets.addTexture("res/images/level128.png", "level128");
        assets.addTexture("res/images/level128_1.png", "level128_1");
        assets.addTexture("res/images/level128_2.png", "level128_2");

        assets.addTexture("res/images/no.png", "no");
        assets.addTexture("res/images/exitalert.png", "exitalert");

        assets.addTexture("res/images/goal.png", "goal");
        // The same path and key, 'levelcomplete', are registered again further down.
        assets.addTexture("res/images/levelcomplete.png", "levelcomplete");
        assets.addTexture("res/images/levelfailed.png", "levelfailed");
        assets.addTexture("res/images/fruitbase.png", "fruitbase");
        assets.addTexture("res/images/retry.png", "retry");
        assets.addTexture("res/images/pausedDialog.png", "pausedDialog");
        assets.addTexture("res/images/moves.png", "moves");
        assets.addTexture("res/images/numberSheet.png", "numberSheet");
        assets.addTexture("res/images/cross.png", "cross");
        assets.addTexture("res/images/score.png", "score");
        assets.addTexture("res/images/bestScore.png", "bestScore");

        // numsheetblack.png is keyed 'numberBlack', separate from 'numberSheet' above.
        assets.addTexture("res/images/numsheetblack.png", "numberBlack");
        assets.addTexture("res/images/movesBlack.png", "movesBlack");

        assets.addTexture("res/images/iceWithoutBird1.png", "iceWithoutBird1");
        assets.addTexture("res/images/iceStatic1.png", "iceStatic1");
        assets.addTexture("res/images/iceball1.png", "iceball1");

        // Repeats the earlier 'levelcomplete' registration with the same file, so the key points
        // to the same image either way.
        assets.addTexture("res/images/levelcomplete.png", "levelcomplete");


        // ui
        assets.addTexture("res/images/dialogbox.png", "dialogbox");
        // homebutton2.png drops its digit and is keyed 'homebutton'; next.png becomes
        // 'nextbutton'.
        assets.addTexture("res/images/homebutton2.png", "homebutton");
        assets.addTexture("res/images/ratebutton.png", "ratebutton");
        assets.addTexture("res/images/next.png", "nextbutton");

        assets.addTexture("res/images/fingure.png", "fingure");

        assets.addTexture("res/images/grass.png", "grass");
        assets.addTexture("res/images/mud.png", "mud");

        assets.addTexture("res/images/bomb_blue.png", "bomb_blue");
        assets.addTexture("res/images/bomb_green.png", "bomb_green");
        assets.addTexture("res/images/bomb_red.png", "bomb_red");
        assets.addTexture("res/images/bomb_yellow.png", "bomb_yellow");
        assets.addTexture("res/images/bomb_sheet.png", "bomb_sheet");
        assets.addTexture("res/images/bee.png", "bee");
        assets.addTexture("res/images/blue_fruit.png", "blue_fruit");
        assets.addTexture("res/images/red_fruit.png", "red_fruit");
        assets.addTexture("res/images/green_fruit.png", "green_fruit");
        assets.addTexture("res/images/yellow_fruit.png", "yellow_fruit");
        assets.addTexture("res/images/star_collecteInSide.png", "star_collecteInSide");
        assets.addTexture("res/images/ballBlue_Target.png", "ballBlue_Target");
        assets.addTexture("res/images/ballGreen_Target.png", "ballGreen_Target");
        assets.addTexture("res/images/ballRed_Taget.png", "ballRed_Taget");
        assets.addTexture("res/images/ballYellow_Target.png", "ballYellow_Target");

        // Numbered file names map to plain keys: yesbutton2 to 'yesbutton', nobutton2 to
        // 'nobutton', and resumebutton1 below to 'resumebutton'.
        assets.addTexture("res/images/yesbutton2.png", "yesbutton");
        assets.addTexture("res/images/nobutton2.png", "nobutton");
        assets.addTexture("res/images/menupage.jpg", "menupage");
        assets.addTexture("res/images/soundoff.png", "soundoff");
        // soundon1.png takes the key 'soundon', and soundon.png is registered under the same key a
        // few lines down; which file the key ends up with depends on how LevelAssets handles a
        // repeated key.
        assets.addTexture("res/images/soundon1.png", "soundon");
        assets.addTexture("res/images/resumebutton1.png", "resumebutton");
        assets.addTexture("res/images/setting.png", "setting");
        assets.addTexture("res/images/more.png", "more");
        assets.addTexture("res/images/highlight.png", "highlight");
        assets.addTexture("res/images/help.png", "help");
        assets.addTexture("res/images/share.png", "share");
        assets.addTexture("res/images/play.png", "play");
        assets.addTexture("res/images/musicon.png", "musicon");
        assets.addTexture("res/images/off.png", "off");
        assets.addTexture("res/images/reset.png", "reset");
        assets.addTexture("res/images/resetrotate.png", "resetrotate");

        assets.addTexture("res/images/settingAlert.png", "settingAlert");
        // The second registration for 'soundon', this time with a different file from the one
        // above.
        assets.addTexture("res/images/soundon.png", "soundon");
        assets.addTexture("res/images/alert_reset.png", "alert_reset");
        assets.addTexture("res/images/no_reset.png", "no_reset");
        assets.addTexture("res/images/yes_reset.png", "yes_reset");
        assets.addTexture("res/images/dialog_move.png", "dialog_move");
        assets.addTexture("res/images/post_success.png", "post_success");
        assets.addTexture("res/images/hide.png", "hide");
        assets.addTexture("res/images/crossFB.png", "crossFB");

        assets.addTexture("res/images/facebookShareAlert.jpg", "facebookShareAlert");
        assets.addTexture("res/images/facebook_login.png", "facebook_login");
        assets.addTexture("res/images/facebook_connect.png", "facebook_connect");
        assets.addTexture("res/images/invite_friends.png", "invite_friends");
        assets.addTexture("res/images/shareButton.png", "shareButton");
        // picture.jpg is keyed 'defaultImage'.
        assets.addTexture("res/images/picture.jpg", "defaultImage");
        assets.addTexture("res/images/dpborder.png", "dpborder");
        assets.addTexture("res/images/noMoreMatch.png", "noMoreMatch");
        assets.addTexture("res/images/coine_arert.png", "coine_arert");
        assets.addTexture("res/images/outofmove.png", "outofmove");
        assets.addTexture("res/images/lets_play.png", "lets_play");

        assets.addTexture("res/images/lock_ball.png", "lock_ball");
        assets.addTexture("res/images/unLock_Ball.png", "unLock_Ball");
        assets.addTexture("res/images/star_collecte.png", "star_collecte");


        // Sound-effect files are keyed by the second argument, which sometimes differs from the
        // file name; for example, bomb.mp3 is 'bomb_blastSound'.
        assets.addFont("res/sfx/ballbreak.mp3", "ball_break");
        assets.addFont("res/sfx/ballswap.mp3", "ball_swap");
        assets.addFont("res/sfx/dailyreward.mp3", "daily_reward");
        assets.addFont("res/sfx/icebreak.mp3", "ice_break");
        assets.addFont("res/sfx/levelcomplete.mp3", "level_complete");
        assets.addFont("res/sfx/starlevelcomplete.mp3", "star_levelcomplete");
        assets.addFont("res/sfx/levelfailed.mp3", "level_failed");
        assets.addFont("res/sfx/staraward.mp3", "star_award");
        assets.addFont("res/sfx/stonebreak.mp3", "stone_break");
        assets.addFont("res/sfx/bomb.mp3", "bomb_blastSound");
        assets.addFont("res/sfx/horzintalvertical.mp3", "horzintalvertical");
        assets.addFont("res/sfx/rambopower.mp3", "rambopower");
        assets.addFont("res/sfx/start.mp3", "start");
        // Unlike the effects above, the background track goes through addSound, under the key
        // 'backgroundMusic'.
        assets.addSound("res/music/bbsong.mp3", "backgroundMusic");
    }

    /**
     * Requires loadImages to have run first, because it uses the assets object that method
     * creates.
     */
    public static void loadLevels() {
        // Registers the level pack file under the key 'level'.
        assets.queueLevelAtlas("res/level/level.pack", "level");
    }

    @Override
    public void dispose() {
        // Only prints a line to standard output.
        System.out.println("dispose");
    }

    /**
     * This empty override replaces Game's default, which forwards resize to the current Screen;
     * the fixed 480x800 cameras are never adjusted to the window size.
     */
    @Override
    public void resize(int width, int height) {
    }

    /**
     * Also empty, so no Screen set through Game is told about the pause.
     */
    @Override
    public void pause() {
    }

    /**
     * Null until create() has run.
     */
    public OrthographicCamera getCamera() {
        return camera;
    }

    @Override
    public void resume() {
        // Only logs; unlike Game's own resume, it forwards nothing to a Screen.
        System.out.println("resume");
    }

    @Override
    public void create() {
        // Called first, each time create() runs, before any rendering object is built.
        MenuScreen.resetHook();
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        // The y axis points up and the view spans 480 by 800 world units, so the camera is centred
        // at (240, 400) and (0, 0) is the bottom-left corner whatever the device resolution.
        camera.setToOrtho(false, 480.0F, 800.0F);

        // Same 480x800 setup as the world camera, but a separate object, so changes to one leave
        // the other's view intact.
        hudCamera = new OrthographicCamera();
        hudCamera.setToOrtho(false, 480.0F, 800.0F);


        // Set to true before the page manager and the input processor exist, so touch input starts
        // out enabled.
        InputState.touchEnabled = true;

        // Built after the batch and cameras because it receives this game, whose getters return
        // null until those fields are assigned.
        board = new PageManager(this);
        // Installed last; from here on libGDX sends input to GameInputProcessor rather than to
        // this class.
        Gdx.input.setInputProcessor(new GameInputProcessor());
    }

    @Override
    public void render() {
        // Rewrites the window title every frame with the current frame rate.
        Gdx.graphics.setTitle("Fruit Jelly Mania -- FPS: " + Gdx.graphics.getFramesPerSecond());
        // Advances by the seconds since the last frame, about 0.0167 at 60 FPS, before anything is
        // drawn.
        board.update(Gdx.graphics.getDeltaTime());

        // Drawing follows update, so each frame shows the state just computed; render() never
        // calls super.render(), so only PageManager draws.
        board.draw();

        // Runs last in every frame, after update and draw have both run.
        InputState.updateButtons();
    }

    /**
     * Null until create() has run.
     */
    public OrthographicCamera getHudCamera() {
        return hudCamera;
    }

    /**
     * Null until create() has run.
     */
    public SpriteBatch getBatch() {
        return batch;
    }
}
