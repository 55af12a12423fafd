// Stand-in for the libGDX engine: BitmapFont, read from a BMFont text .fnt file (info, common,
// page, chars and char lines). Drawing lays the glyphs out on the batch, which draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
    private static final Pattern PAIR = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");
    /** char id -> x, y, width, height, xoffset, yoffset, xadvance. */
    private final HashMap<Integer, int[]> glyphs = new HashMap<>();
    private com.badlogic.gdx.graphics.Texture texture;
    private int lineHeight;

    /** The default font: no glyphs, draws nothing. */
    public BitmapFont() {
    }

    public BitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip) {
        texture = new com.badlogic.gdx.graphics.Texture(imageFile);
        boolean common = false;
        for (String line : fontFile.readString().split("\r?\n")) {
            line = line.trim();
            String tag = line.split("\\s+", 2)[0];
            if (!tag.equals("common") && !tag.equals("char")) continue;
            HashMap<String, Integer> v = new HashMap<>();
            Matcher mt = PAIR.matcher(line);
            while (mt.find()) {
                try {
                    v.put(mt.group(1), Integer.parseInt(mt.group(2)));
                } catch (NumberFormatException ignored) {
                    // a text or list value (face, padding, ...): not needed
                }
            }
            if (tag.equals("common")) {
                common = true;
                lineHeight = v.getOrDefault("lineHeight", 0);
            } else {
                glyphs.put(v.get("id"), new int[]{v.get("x"), v.get("y"), v.get("width"), v.get("height"),
                        v.getOrDefault("xoffset", 0), v.getOrDefault("yoffset", 0), v.getOrDefault("xadvance", 0)});
            }
        }
        if (!common) throw new RuntimeException("Invalid font file (no common line): " + fontFile.path);
    }

    /** draw(batch, text, x, y): y is the top of the line. */
    public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
        float startX = x;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                x = startX;
                y -= lineHeight;
                continue;
            }
            int[] g = glyphs.get((int) text.charAt(i));
            if (g == null) continue;
            if (g[2] > 0 && g[3] > 0) batch.draw(texture, x + g[4], y - g[5] - g[3], g[0], g[1], g[2], g[3]);
            x += g[6];
        }
    }
}
