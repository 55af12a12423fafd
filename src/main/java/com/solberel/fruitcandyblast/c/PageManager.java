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

/**
 * Keeps a stack of screens. Only the top one receives update and draw, and both throw
 * EmptyStackException when the stack is empty.
 */
public class PageManager {
    private FruitCandyGame game;
    private Stack<BaseScreen> pages;

    public PageManager(final FruitCandyGame game) {

        this.game = game;
        this.pages = new Stack<>();
        // Start-up always begins with page 6, the SplashScreen.
        this.pushPage(6);
    }

    /**
     * 9 and any number outside 1 to 12 have no screen and return null, which pushPage stores as it
     * is.
     */
    private BaseScreen createPage(final int n) {
        if (n == 1) {
            return new MenuScreen(this);
        }
        if (n == 2) {
            return new BallBoard(this);
        }
        if (n == 3) {
            return new LevelMapScreen(this);
        }
        if (n == 4) {
            return new GameScreen(this);
        }
        if (n == 5) {
            return new LevelCompleteScreen(this);
        }
        if (n == 6) {
            return new SplashScreen(this);
        }
        if (n == 7) {
            return new ExitScreen(this);
        }
        if (n == 10) {
            return new HelpScreen(this);
        }
        if (n == 8) {
            return new AboutScreen(this);
        }
        if (n == 11) {
            return new SoundDialogScreen(this);
        }
        if (n == 12) {
            return new LoadingScreen(this);
        }
        return null;
    }

    public void popPage() {
        this.pages.pop();
        if (!this.pages.isEmpty()) {
            this.pages.peek().show();
        }
    }

    public void pushPage(final int n) {
        this.pages.push(this.createPage(n));
    }

    public void replacePage(final int n) {
        // Pops before pushing, so the stack size is unchanged. On an empty stack the pop throws.
        this.popPage();
        this.pushPage(n);
    }

    public void draw() {
        this.pages.peek().render();
    }

    public void update(final float n) {
        this.pages.peek().update(n);
    }

    public FruitCandyGame getGame() {
        return this.game;
    }
}
