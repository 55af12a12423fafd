/*
 * Keeps a stack of screens and forwards draw and update to the top one only. Pages are built from
 * integer ids, and the constructor starts the stack with id 6, a SplashScreen. popPage calls show
 * on the screen it exposes, while pushPage does not call show on the new screen. replacePage pops
 * and then pushes.
 */
package com.solberel.fruitcandyblast.c;

import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.board.AboutScreen;
import com.solberel.fruitcandyblast.board.BaseScreen;
import com.solberel.fruitcandyblast.board.BallBoard;
import com.solberel.fruitcandyblast.board.ExitScreen;
import com.solberel.fruitcandyblast.board.GameScreen;
import com.solberel.fruitcandyblast.board.HelpScreen;
import com.solberel.fruitcandyblast.board.LevelCompleteScreen;
import com.solberel.fruitcandyblast.board.LevelMapScreen;
import com.solberel.fruitcandyblast.board.LoadingScreen;
import com.solberel.fruitcandyblast.board.MenuScreen;
import com.solberel.fruitcandyblast.board.SoundDialogScreen;
import com.solberel.fruitcandyblast.board.SplashScreen;

import java.util.Stack;

public class PageManager {
    private FruitCandyGame game;
    private Stack<BaseScreen> pages;

    public PageManager(final FruitCandyGame game) {

        this.game = game;
        this.pages = new Stack<>();
        this.pushPage(6);
    }

    /**
     * Unlisted ids, including 9, return null, and pushPage pushes that null as it is.
     */
    private BaseScreen createPage(final int pageId) {
        if (pageId == 1) {
            return new MenuScreen(this);
        }
        if (pageId == 2) {
            return new BallBoard(this);
        }
        if (pageId == 3) {
            return new LevelMapScreen(this);
        }
        if (pageId == 4) {
            return new GameScreen(this);
        }
        if (pageId == 5) {
            return new LevelCompleteScreen(this);
        }
        if (pageId == 6) {
            return new SplashScreen(this);
        }
        if (pageId == 7) {
            return new ExitScreen(this);
        }
        if (pageId == 10) {
            return new HelpScreen(this);
        }
        if (pageId == 8) {
            return new AboutScreen(this);
        }
        if (pageId == 11) {
            return new SoundDialogScreen(this);
        }
        if (pageId == 12) {
            return new LoadingScreen(this);
        }
        return null;
    }

    public void popPage() {
        // Stack.pop throws EmptyStackException when the stack is empty. Once the last page is
        // popped, draw and update throw until another page is pushed.
        this.pages.pop();
        if (!this.pages.isEmpty()) {
            this.pages.peek().show();
        }
    }

    public void pushPage(final int pageId) {
        this.pages.push(this.createPage(pageId));
    }

    public void replacePage(final int pageId) {
        // The new page is created only after the old one is removed and the page beneath has been
        // shown.
        this.popPage();
        this.pushPage(pageId);
    }

    public void draw() {
        // Pages below the top are neither drawn nor updated.
        this.pages.peek().render();
    }

    public void update(final float n) {
        this.pages.peek().update(n);
    }

    public FruitCandyGame getGame() {
        return this.game;
    }
}
