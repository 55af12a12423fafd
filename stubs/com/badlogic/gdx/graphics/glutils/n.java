// Stand-in for the libGDX engine: ShaderProgram. It keeps its sources and the uniforms set
// between begin (o) and end (q); nothing is compiled or drawn.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

import java.util.HashMap;

public class n {
    final String vertexShader, fragmentShader;
    final HashMap<String, Object> uniforms = new HashMap<>();

    n(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** begin. */
    public void o() {
    }

    /** end. */
    public void q() {
    }

    /** setUniformMatrix(name, matrix). */
    public void a(String name, Matrix4 matrix) {
        uniforms.put(name, matrix.val.clone());
    }

    /** setUniformi(name, value). */
    public void a(String name, int value) {
        uniforms.put(name, value);
    }
}
