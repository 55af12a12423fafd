// Stand-in for libGDX's box2d extension (BodyDef, fields under the names the game uses), handing
// the work to JBox2D.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.m;

public class BodyDef {
    public enum BodyType {
        StaticBody, DynamicBody
    }

    // type, under both names: the pieces that write one never write the other, so the one not
    // left static wins
    public BodyType a = BodyType.StaticBody, type = BodyType.StaticBody;
    // position, one object under both names
    public final m b = new m(), position = b;
    // angle in radians
    public float c;

    static org.jbox2d.dynamics.BodyType j(BodyType type) {
        return type == BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC : org.jbox2d.dynamics.BodyType.STATIC;
    }
}
