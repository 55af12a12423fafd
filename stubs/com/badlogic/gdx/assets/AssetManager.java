// Stand-in for the libGDX engine: AssetManager. load queues a file, update loads one
// queued file per call (textures, music, sounds, texture atlases), get returns a loaded one.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;

public class AssetManager {
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final HashMap<String, Object> loaded = new HashMap<>();

    public <T> T get(String fileName, Class<T> type) {
        Object o = loaded.get(fileName);
        if (!type.isInstance(o)) throw new RuntimeException("Asset not loaded: " + fileName);
        return type.cast(o);
    }

    public <T> void load(String fileName, Class<T> type) {
        if (loaded.containsKey(fileName)) return;
        for (Object[] q : queue) if (q[0].equals(fileName)) return;
        queue.add(new Object[]{fileName, type});
    }

    /** getProgress: loaded / (loaded + queued), 1 when nothing was asked for. */
    public float getProgress() {
        int total = loaded.size() + queue.size();
        return total == 0 ? 1 : loaded.size() / (float) total;
    }

    /** update: loads the next queued file; true once none is left. */
    public boolean update() {
        Object[] q = queue.poll();
        if (q != null) {
            String path = (String) q[0];
            loaded.put(path, load(Gdx.files.internal(path), (Class<?>) q[1]));
        }
        return queue.isEmpty();
    }

    private static Object load(FileHandle f, Class<?> type) {
        if (type == com.badlogic.gdx.graphics.Texture.class) return new com.badlogic.gdx.graphics.Texture(f);
        if (type == com.badlogic.gdx.graphics.g2d.TextureAtlas.class) return new com.badlogic.gdx.graphics.g2d.TextureAtlas(f);
        try (InputStream in = f.read()) {
            in.read();
        } catch (IOException e) {
            throw new RuntimeException("Cannot read asset file: " + f.path, e);
        }
        if (type == com.badlogic.gdx.audio.Music.class) return new Music();
        if (type == com.badlogic.gdx.audio.Sound.class) return new Sound();
        throw new RuntimeException("No loader for " + type.getName() + ": " + f.path);
    }

    /** Keeps its playing and looping state; plays nothing. */
    private static class Music implements com.badlogic.gdx.audio.Music {
        boolean playing, looping;

        public void play() {
            playing = true;
        }

        public void stop() {
            playing = false;
        }

        public void setLooping(boolean looping) {
            this.looping = looping;
        }
    }

    /** Counts its playbacks; plays nothing. */
    private static class Sound implements com.badlogic.gdx.audio.Sound {
        long plays;

        public long play() {
            return ++plays;
        }
    }
}
