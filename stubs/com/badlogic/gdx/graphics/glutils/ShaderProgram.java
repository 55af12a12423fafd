// Stand-in for the libGDX engine: ShaderProgram. It keeps its sources and the uniforms set
// between begin and end; nothing is compiled or drawn.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

import java.util.HashMap;

public class ShaderProgram {
    final String vertexShaderSource, fragmentShaderSource;
    final HashMap<String, Object> uniforms = new HashMap<>();

    public ShaderProgram(String vertexShader, String fragmentShader) {
        this.vertexShaderSource = vertexShader;
        this.fragmentShaderSource = fragmentShader;
    }

    public void begin() {
    }

    public void end() {
    }

    public void setUniformMatrix(String name, Matrix4 matrix) {
        uniforms.put(name, matrix.val.clone());
    }

    public void setUniformi(String name, int value) {
        uniforms.put(name, value);
    }
}
