package com.solberel.fruitcandyblast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solberel.fruitcandyblast.board.BallBoard;
import com.solberel.fruitcandyblast.board.BaseScreen;
import com.solberel.fruitcandyblast.board.LevelMapScreen;
import com.solberel.fruitcandyblast.board.MenuScreen;
import com.solberel.fruitcandyblast.c.PageManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Stack;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game through AndroidLauncher as a person would: frames run on the main looper's
 * clock, and touches (in 480 x 800 game coordinates, y from the top) go to the activity's view.
 */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    private BaseScreen lastScreen;

    public GameDriver() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            BaseScreen now = screen();
            if (now != lastScreen) {
                System.out.println("screen: " + (now == null ? "none" : now.getClass().getSimpleName()));
                lastScreen = now;
            }
        }
    }

    /** Runs frames until the top page is of the given class; fails after maxFrames. */
    public <T extends BaseScreen> T until(Class<T> page, int maxFrames) {
        for (int i = 0; i < maxFrames && !page.isInstance(screen()); i++) {
            frames(1);
        }
        if (!page.isInstance(screen())) {
            throw new AssertionError("no " + page.getSimpleName() + ", at " + screen());
        }
        return page.cast(screen());
    }

    /**
     * From the start to the board of a level: Play on the menu, the daily reward on the map, then
     * a tap on the level's marker, with the level unlocked and the map scrolled to show it.
     */
    public BallBoard openLevel(int level) {
        until(MenuScreen.class, 2000);
        frames(5);
        tap(240, 450);
        frames(250);
        LevelMapScreen map = (LevelMapScreen) screen();
        LevelMapScreen.unlockedLevels = Math.max(LevelMapScreen.unlockedLevels, level);
        com.badlogic.gdx.math.Vector2 marker = map.levelPositions.get(level - 1);
        LevelMapScreen.scrollY = Math.max(-4800f, Math.min(0f, 400f - marker.y));
        frames(2);
        tap(marker.x + 1, 800 - (marker.y + 4 + LevelMapScreen.scrollY + LevelMapScreen.dragOffset));
        if (!(screen() instanceof BallBoard)) {
            throw new AssertionError("level " + level + " did not open, at " + screen());
        }
        return (BallBoard) screen();
    }

    @SuppressWarnings("unchecked")
    public BaseScreen screen() {
        Stack<BaseScreen> pages = (Stack<BaseScreen>) read(read(game(), "board"), "pages");
        return pages == null || pages.isEmpty() ? null : pages.peek();
    }

    public FruitCandyGame game() {
        return (FruitCandyGame) read(activity, "listener");
    }

    public PageManager pages() {
        return (PageManager) read(game(), "board");
    }

    public View view() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public void down(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void move(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A touch down and lift at one point, with frames between and after. */
    public void tap(float x, float y) {
        down(x, y);
        frames(2);
        up(x, y);
        frames(3);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(3);
    }

    private void touch(int action, float x, float y) {
        View view = view();
        // Rounded up, so the game's integer scaling gives back the same game coordinates.
        float px = (float) Math.ceil(x * view.getWidth() / 480f), py = (float) Math.ceil(y * view.getHeight() / 800f);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static Object read(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + target.getClass());
    }
}
