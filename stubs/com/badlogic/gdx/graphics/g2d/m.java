// Stand-in for the libGDX engine: TextureAtlas, read from the libGDX atlas text format: a page
// starts with its image file name (after a blank line) and its "key: value" settings; each region
// is its name line followed by rotate, xy, size, orig, offset and index lines.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class m {
    private final ArrayList<Region> regions = new ArrayList<>();

    private static class Region extends n {
        final String name;
        int index = -1;
        boolean rotate;

        Region(com.badlogic.gdx.u.m page, String name) {
            texture = page;
            this.name = name;
        }
    }

    public m(Gdx.FileHandle file) {
        com.badlogic.gdx.u.m page = null;
        Region r = null;
        for (String line : file.readString().split("\r?\n")) {
            line = line.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty()) {
                page = null;
                r = null;
            } else if (colon < 0) {
                if (page == null) page = new com.badlogic.gdx.u.m(file.sibling(line));
                else regions.add(r = new Region(page, line));
            } else if (r != null) {
                String key = line.substring(0, colon).trim();
                String[] v = line.substring(colon + 1).split(",");
                switch (key) {
                    case "rotate":
                        r.rotate = v[0].trim().equals("true");
                        break;
                    case "xy":
                        r.x = Integer.parseInt(v[0].trim());
                        r.y = Integer.parseInt(v[1].trim());
                        break;
                    case "size":
                        // a rotated region lies in the page turned by 90 degrees
                        r.width = Integer.parseInt(v[r.rotate ? 1 : 0].trim());
                        r.height = Integer.parseInt(v[r.rotate ? 0 : 1].trim());
                        break;
                    case "index":
                        r.index = Integer.parseInt(v[0].trim());
                        break;
                }
            }
        }
    }

    /** findRegion(name, index): null when there is none. */
    public n a(String name, int index) {
        for (Region r : regions) if (r.name.equals(name) && r.index == index) return r;
        return null;
    }
}
