// Stand-in for the libGDX engine: FileHandle, an asset file read through the Android AssetManager.
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Every handle reads from the Android assets, with no other file types, and failures throw a plain
 * RuntimeException instead of libGDX's GdxRuntimeException.
 */
public class FileHandle {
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
