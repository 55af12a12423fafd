// Stand-in for the libGDX engine: ShaderProgram under its real name; the same class as n.
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram extends n {
    public ShaderProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
