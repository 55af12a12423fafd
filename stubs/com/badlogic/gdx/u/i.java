// Stand-in for the libGDX engine: Mesh. It keeps its vertices; rendering draws nothing.
package com.badlogic.gdx.u;

public class i {
    final q[] attributes;
    final int maxVertices;
    float[] vertices = new float[0];

    public i(boolean isStatic, int maxVertices, int maxIndices, q... attributes) {
        this.maxVertices = maxVertices;
        this.attributes = attributes;
    }

    /** setVertices. */
    public i a(float[] v) {
        vertices = v.clone();
        return this;
    }

    /** render(shader, primitiveType): draws nothing. */
    public void a(com.badlogic.gdx.graphics.glutils.n shader, int primitiveType) {
    }
}
