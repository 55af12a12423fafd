// Stand-in for the libGDX engine: VertexAttribute (usage, component count, shader alias).
package com.badlogic.gdx.graphics;

public class VertexAttribute {
    final int usage, numComponents;
    final String alias;

    public VertexAttribute(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
    }
}
