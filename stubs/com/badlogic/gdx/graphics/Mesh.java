// Stand-in for the libGDX engine: Mesh. It keeps its vertices; rendering draws nothing.
package com.badlogic.gdx.graphics;

public class Mesh {
    final VertexAttribute[] attributes;
    final int maxVertices;
    float[] vertices = new float[0];

    public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
        this.maxVertices = maxVertices;
        this.attributes = attributes;
    }

    public Mesh setVertices(float[] v) {
        vertices = v.clone();
        return this;
    }

    /** render(shader, primitiveType): draws nothing. */
    public void render(com.badlogic.gdx.graphics.glutils.ShaderProgram shader, int primitiveType) {
    }
}
