// Stand-in for the libGDX engine: Texture. Nothing is uploaded; width and height are read from
// the PNG or JPEG header of the image file.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture extends GLTexture {
    private final int width, height;

    public enum TextureFilter { Linear }

    public Texture(FileHandle file) {
        try (InputStream in = file.read()) {
            DataInputStream d = new DataInputStream(new BufferedInputStream(in));
            int magic = d.readUnsignedShort();
            if (magic == 0x8950) {
                // rest of the signature (6), IHDR length (4) and type (4), then width and height
                d.readFully(new byte[14]);
                width = d.readInt();
                height = d.readInt();
            } else if (magic == 0xFFD8) {
                int marker;
                while (true) {
                    marker = d.readUnsignedShort();
                    int len = d.readUnsignedShort();
                    if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8
                            && marker != 0xFFCC) break;
                    d.readFully(new byte[len - 2]);
                }
                d.readUnsignedByte();
                height = d.readUnsignedShort();
                width = d.readUnsignedShort();
            } else {
                throw new IOException("not a PNG or JPEG image");
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot load texture " + file.path, e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
