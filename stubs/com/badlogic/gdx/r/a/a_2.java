// Stand-in for the libGDX engine: AndroidApplication, the Android backend. initialize (a) fills
// Gdx, installs a view that feeds touches and keys to the input processor, and runs the
// listener's render once a frame from the main looper, so that its clock drives the game.
package com.badlogic.gdx.r.a;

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
import com.badlogic.gdx.d_2;
import com.badlogic.gdx.k;
import com.badlogic.gdx.o;

public class a_2 extends Activity {
    private static final long FRAME_MS = 16;

    private d_2 listener;
    private View view;
    private k processor;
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
            listener.f();
        }
    };

    /** initialize(listener, config). */
    public void a(d_2 listener, c_2 config) {
        this.listener = listener;
        Gdx.app = new Gdx.Application() {
            @Override
            public o a(String name) {
                return new Prefs(getSharedPreferences(name, Context.MODE_PRIVATE));
            }

            @Override
            public void b() {
                finish();
            }
        };
        Gdx.graphics = new Gdx.Graphics() {
            @Override
            public float b() {
                return delta;
            }

            @Override
            public int c() {
                return fps;
            }

            @Override
            public void a(String t) {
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
        Gdx.input = new Gdx.Input() {
            @Override
            public void a(k p) {
                processor = p;
            }

            @Override
            public void b(boolean c) {
                catchBack = c;
            }
        };
        Gdx.files = path -> new Gdx.FileHandle(path, getAssets());
        Gdx.gl = Gdx.gl20 = new Gdx.GL20();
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
                        processor.a(x, y, 0, 0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        processor.a(x, y, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        processor.b(x, y, 0, 0);
                        break;
                }
                return true;
            }
        };
        view.setFocusableInTouchMode(true);
        setContentView(view);
        view.requestFocus();
        listener.e();
        resizeIfChanged();
    }

    private void resizeIfChanged() {
        int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        if (w != width || h != height) {
            width = w;
            height = h;
            listener.a(w, h);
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
        if (processor != null) processor.a(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && catchBack) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (processor != null && catchBack) processor.a(KeyEvent.KEYCODE_BACK);
        else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) return;
        if (paused) listener.d();
        paused = false;
        loop(true);
    }

    @Override
    protected void onPause() {
        if (listener != null && !paused) {
            loop(false);
            listener.b();
            paused = true;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            loop(false);
            listener.a();
        }
        super.onDestroy();
    }

    /** Preferences on SharedPreferences: puts collect in an editor that flush commits. */
    private static class Prefs implements o {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor edit;

        Prefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        private SharedPreferences.Editor edit() {
            if (edit == null) edit = prefs.edit();
            return edit;
        }

        public boolean a(String key) {
            return prefs.getBoolean(key, false);
        }

        public o a(String key, boolean v) {
            edit().putBoolean(key, v);
            return this;
        }

        public o a(String key, float v) {
            edit().putFloat(key, v);
            return this;
        }

        public o a(String key, int v) {
            edit().putInt(key, v);
            return this;
        }

        public o a(String key, long v) {
            edit().putLong(key, v);
            return this;
        }

        public long b(String key) {
            return prefs.getLong(key, 0);
        }

        public boolean c(String key) {
            return prefs.contains(key);
        }

        public float d(String key) {
            return prefs.getFloat(key, 0);
        }

        public int e(String key) {
            return prefs.getInt(key, 0);
        }

        public void flush() {
            if (edit != null) {
                edit.commit();
                edit = null;
            }
        }
    }
}
