// Stand-in for the libGDX engine: AndroidApplication, the Android backend. initialize fills
// Gdx, installs a view that feeds touches and keys to the input processor, and runs the
// listener's render once a frame from the main looper, so that its clock drives the game.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;

/**
 * Unlike libGDX, which renders on a separate GL thread, this stub runs frames on the main thread
 * from a Handler. Render, input and lifecycle callbacks therefore all share one thread, and no
 * frame draws anything.
 */
public class AndroidApplication extends Activity {
    /**
     * Each frame posts the next one 16 ms after its own start. Frames are therefore not tied to
     * the display refresh, as they are with the real GL surface.
     */
    private static final long FRAME_MS = 16;

    private Game listener;
    private View view;
    private InputProcessor processor;
    private boolean catchBack, looping, paused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame, fpsStart;
    private float delta;
    private int frames, fps, width = -1, height = -1;
    private String title;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!looping) return;
            handler.postDelayed(this, FRAME_MS);
            long now = SystemClock.uptimeMillis();
            delta = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
            lastFrame = now;
            frames++;
            if (now - fpsStart >= 1000) {
                fps = frames;
                frames = 0;
                fpsStart = now;
            }
            resizeIfChanged();
            listener.render();
        }
    };

    /**
     * The configuration argument is ignored here, while libGDX reads its settings when it sets up
     * the view.
     */
    public void initialize(Game listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.app = new Application() {
            @Override
            public Preferences getPreferences(String name) {
                return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
            }

            @Override
            public void exit() {
                finish();
            }
        };
        Gdx.graphics = new Graphics() {
            @Override
            public float getDeltaTime() {
                return delta;
            }

            @Override
            public int getFramesPerSecond() {
                return fps;
            }

            @Override
            public void setTitle(String t) {
                title = t;
            }

            @Override
            public int getWidth() {
                int w = view.getWidth();
                return w > 0 ? w : getResources().getDisplayMetrics().widthPixels;
            }

            @Override
            public int getHeight() {
                int h = view.getHeight();
                return h > 0 ? h : getResources().getDisplayMetrics().heightPixels;
            }
        };
        Gdx.input = new Input() {
            @Override
            public void setInputProcessor(InputProcessor p) {
                processor = p;
            }

            @Override
            public void setCatchBackKey(boolean c) {
                catchBack = c;
            }
        };
        Gdx.files = path -> new FileHandle(path, getAssets());
        Gdx.gl = Gdx.gl20 = new GL20();
        Gdx.net = uri -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        };
        view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (processor == null) return true;
                int x = (int) e.getX(), y = (int) e.getY();
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Every touch reports pointer 0 and button 0, and extra fingers are
                        // ignored, while libGDX reports each pointer's index.
                        processor.touchDown(x, y, 0, 0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        processor.touchDragged(x, y, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        processor.touchUp(x, y, 0, 0);
                        break;
                }
                return true;
            }
        };
        view.setFocusableInTouchMode(true);
        setContentView(view);
        view.requestFocus();
        listener.create();
        resizeIfChanged();
    }

    private void resizeIfChanged() {
        int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        if (w != width || h != height) {
            width = w;
            height = h;
            listener.resize(w, h);
        }
    }

    private void loop(boolean on) {
        if (on == looping) return;
        looping = on;
        handler.removeCallbacks(frame);
        if (on) {
            lastFrame = 0;
            fpsStart = SystemClock.uptimeMillis();
            handler.post(frame);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only keyDown reaches the processor: this stub never sends keyUp or keyTyped, which
        // libGDX does.
        if (processor != null) processor.keyDown(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && catchBack) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (processor != null && catchBack) processor.keyDown(KeyEvent.KEYCODE_BACK);
        else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) return;
        if (paused) listener.resume();
        paused = false;
        loop(true);
    }

    @Override
    protected void onPause() {
        if (listener != null && !paused) {
            loop(false);
            listener.pause();
            paused = true;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            loop(false);
            listener.dispose();
        }
        super.onDestroy();
    }

    /** Preferences on SharedPreferences: puts collect in an editor that flush commits. */
    private static class AndroidPreferences implements Preferences {
        private final SharedPreferences sharedPrefs;
        private SharedPreferences.Editor editor;

        AndroidPreferences(SharedPreferences prefs) {
            this.sharedPrefs = prefs;
        }

        private SharedPreferences.Editor edit() {
            if (editor == null) editor = sharedPrefs.edit();
            return editor;
        }

        public boolean getBoolean(String key) {
            return sharedPrefs.getBoolean(key, false);
        }

        public Preferences putBoolean(String key, boolean v) {
            edit().putBoolean(key, v);
            return this;
        }

        public Preferences putFloat(String key, float v) {
            edit().putFloat(key, v);
            return this;
        }

        public Preferences putInteger(String key, int v) {
            edit().putInt(key, v);
            return this;
        }

        public Preferences putLong(String key, long v) {
            edit().putLong(key, v);
            return this;
        }

        public long getLong(String key) {
            return sharedPrefs.getLong(key, 0);
        }

        public boolean contains(String key) {
            return sharedPrefs.contains(key);
        }

        public float getFloat(String key) {
            return sharedPrefs.getFloat(key, 0);
        }

        public int getInteger(String key) {
            return sharedPrefs.getInt(key, 0);
        }

        public void flush() {
            if (editor != null) {
                editor.commit();
                editor = null;
            }
        }
    }
}
