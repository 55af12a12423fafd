// Stand-in for the libGDX engine: AssetManager. load (b) queues a file, update (s) loads one
// queued file per call (textures, music, sounds, texture atlases), get (a) returns a loaded one.
package com.badlogic.gdx.p;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;

public class e_2 {
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final HashMap<String, Object> loaded = new HashMap<>();

    /** get(fileName, type). */
    public <T> T a(String fileName, Class<T> type) {
        Object o = loaded.get(fileName);
        if (!type.isInstance(o)) throw new RuntimeException("Asset not loaded: " + fileName);
        return type.cast(o);
    }

    /** load(fileName, type). */
    public <T> void b(String fileName, Class<T> type) {
        if (loaded.containsKey(fileName)) return;
        for (Object[] q : queue) if (q[0].equals(fileName)) return;
        queue.add(new Object[]{fileName, type});
    }

    /** getProgress: loaded / (loaded + queued), 1 when nothing was asked for. */
    public float r() {
        int total = loaded.size() + queue.size();
        return total == 0 ? 1 : loaded.size() / (float) total;
    }

    /** update: loads the next queued file; true once none is left. */
    public boolean s() {
        Object[] q = queue.poll();
        if (q != null) {
            String path = (String) q[0];
            loaded.put(path, load(Gdx.files.b(path), (Class<?>) q[1]));
        }
        return queue.isEmpty();
    }

    private static Object load(Gdx.FileHandle f, Class<?> type) {
        if (type == com.badlogic.gdx.u.m.class) return new com.badlogic.gdx.u.m(f);
        if (type == com.badlogic.gdx.graphics.g2d.m.class) return new com.badlogic.gdx.graphics.g2d.m(f);
        try (InputStream in = f.read()) {
            in.read();
        } catch (IOException e) {
            throw new RuntimeException("Cannot read asset file: " + f.path, e);
        }
        if (type == com.badlogic.gdx.q.a_2.class) return new Music();
        if (type == com.badlogic.gdx.q.b_2.class) return new Sound();
        throw new RuntimeException("No loader for " + type.getName() + ": " + f.path);
    }

    /** Keeps its playing and looping state; plays nothing. */
    private static class Music implements com.badlogic.gdx.q.a_2 {
        boolean playing, looping;

        public void l() {
            playing = true;
        }

        public void m() {
            playing = false;
        }

        public void a(boolean looping) {
            this.looping = looping;
        }
    }

    /** Counts its playbacks; plays nothing. */
    private static class Sound implements com.badlogic.gdx.q.b_2 {
        long plays;

        public long l() {
            return ++plays;
        }
    }
}
