// Stand-in for the libGDX engine: Gdx, the static access points that the Android backend
// (r.a.a_2) fills, and the types the game reaches only through them.
package com.badlogic.gdx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gdx {
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static GL20 gl;
    public static GL20 gl20;
    public static Application app;
    public static Net net;

    public interface Graphics {
        /** getDeltaTime: seconds since the last frame. */
        float b();
        /** getFramesPerSecond. */
        int c();
        /** setTitle. */
        void a(String title);
        int getWidth();
        int getHeight();
    }

    public interface Input {
        /** setInputProcessor. */
        void a(k processor);
        /** setCatchBackKey. */
        void b(boolean catchBack);
    }

    public interface Files {
        /** internal(path): a file of the app's assets. */
        FileHandle b(String path);
    }

    public interface Application {
        /** getPreferences(name). */
        o a(String name);
        /** exit. */
        void b();
    }

    public interface Net {
        /** openURI. */
        boolean a(String uri);
    }

    /** GL calls draw nothing. */
    public static class GL20 {
        /** glClearColor. */
        public void a(float r, float g, float b, float a) {
        }

        /** glClear. */
        public void r(int mask) {
        }

        /** glEnable. */
        public void c(int cap) {
        }

        public void glClear(int mask) {
        }

        public void glBlendFunc(int src, int dst) {
        }
    }

    /** An asset file, read through the Android AssetManager. */
    public static class FileHandle {
        public final String path;
        private final android.content.res.AssetManager assets;

        public FileHandle(String path, android.content.res.AssetManager assets) {
            this.path = path;
            this.assets = assets;
        }

        public InputStream read() {
            try {
                return assets.open(path);
            } catch (IOException e) {
                throw new RuntimeException("Cannot read asset file: " + path, e);
            }
        }

        public String readString() {
            try (InputStream in = read()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toString("UTF-8");
            } catch (IOException e) {
                throw new RuntimeException("Cannot read asset file: " + path, e);
            }
        }

        /** The file of that name in the same directory. */
        public FileHandle sibling(String name) {
            int i = path.lastIndexOf('/');
            return new FileHandle(path.substring(0, i + 1) + name, assets);
        }
    }
}
