package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import java.util.ArrayList;

/**
 * Reads a shape file and attaches its named shapes to bodies. The file has one polygon per line:
 * the shape name, then the vertices as "x,y" pairs, counter-clockwise, in units of the shape's
 * size centred on the body origin (-0.5 to 0.5), e.g. "wheel -0.5,-0.5 0.5,-0.5 0.5,0.5 -0.5,0.5".
 * A name may have several lines (a shape made of several convex polygons); lines starting with #
 * are comments.
 */
public class LevelLoader {
    private final ArrayList<String> lines = new ArrayList<>();

    public LevelLoader(FileHandle file) {
        for (String line : file.readString().split("\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                lines.add(line.trim());
            }
        }
    }

    /** Adds one fixture per polygon of the named shape to the body, its vertices times scale. */
    public void attachFixture(Body body, String name, FixtureDef fixtureDef, float scale) {
        for (String line : lines) {
            String[] item = line.split("\\s+");
            if (!item[0].equals(name)) {
                continue;
            }
            Vector2[] vertices = new Vector2[item.length - 1];
            for (int i = 1; i < item.length; i++) {
                String[] xy = item[i].split(",");
                vertices[i - 1] = new Vector2(Float.parseFloat(xy[0]) * scale, Float.parseFloat(xy[1]) * scale);
            }
            PolygonShape shape = new PolygonShape();
            shape.set(vertices);
            fixtureDef.shape = shape;
            body.createFixture(fixtureDef);
        }
    }
}
