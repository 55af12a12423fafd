// Stand-in for the libGDX engine: TextureAtlas, read from the libGDX atlas text format: a page
// starts with its image file name (after a blank line) and its "key: value" settings; each region
// is its name line followed by rotate, xy, size, orig, offset and index lines.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

public class TextureAtlas {
    private final ArrayList<AtlasRegion> regions = new ArrayList<>();

    private static class AtlasRegion extends TextureRegion {
        final String name;
        int index = -1;
        boolean rotate;

        AtlasRegion(com.badlogic.gdx.graphics.Texture page, String name) {
            texture = page;
            this.name = name;
        }
    }

    public TextureAtlas(FileHandle file) {
        com.badlogic.gdx.graphics.Texture page = null;
        AtlasRegion r = null;
        for (String line : file.readString().split("\r?\n")) {
            line = line.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty()) {
                page = null;
                r = null;
            } else if (colon < 0) {
                if (page == null) page = new com.badlogic.gdx.graphics.Texture(file.sibling(line));
                else regions.add(r = new AtlasRegion(page, line));
            } else if (r != null) {
                String key = line.substring(0, colon).trim();
                String[] v = line.substring(colon + 1).split(",");
                switch (key) {
                    case "rotate":
                        r.rotate = v[0].trim().equals("true");
                        break;
                    case "xy":
                        r.regionX = Integer.parseInt(v[0].trim());
                        r.regionY = Integer.parseInt(v[1].trim());
                        break;
                    case "size":
                        // a rotated region lies in the page turned by 90 degrees
                        r.regionWidth = Integer.parseInt(v[r.rotate ? 1 : 0].trim());
                        r.regionHeight = Integer.parseInt(v[r.rotate ? 0 : 1].trim());
                        break;
                    case "index":
                        r.index = Integer.parseInt(v[0].trim());
                        break;
                }
            }
        }
    }

    /** findRegion(name, index): null when there is none. */
    public TextureRegion findRegion(String name, int index) {
        for (AtlasRegion r : regions) if (r.name.equals(name) && r.index == index) return r;
        return null;
    }
}
