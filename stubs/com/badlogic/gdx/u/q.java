// Stand-in for the libGDX engine: VertexAttribute (usage, component count, shader alias).
package com.badlogic.gdx.u;

public class q {
    final int usage, numComponents;
    final String alias;

    public q(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
    }
}
