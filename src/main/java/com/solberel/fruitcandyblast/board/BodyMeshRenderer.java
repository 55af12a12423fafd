/*
 * Draws a textured quad whose corners follow Box2D bodies, as two triangles in one reused 30-float
 * vertex array. renderBodies reads four bodies from a flat array. renderGrid reads five grid
 * bodies picked by the corner vectors. Both scale world positions by 100, upload the array to the
 * mesh and draw it with the given shader, using the batch's projection matrix.
 */
package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

public class BodyMeshRenderer {
	
	Body[] bodies;
	private int scale = 100;
	private com.badlogic.gdx.graphics.Mesh mesh;
	private float[] vertices;
	com.badlogic.gdx.graphics.Texture texture;
	boolean ready;
	private int vertexIndex;
	private com.badlogic.gdx.math.Vector2 cornerA;
	private com.badlogic.gdx.math.Vector2 cornerB;
	private com.badlogic.gdx.math.Vector2 cornerE;
	private com.badlogic.gdx.math.Vector2 cornerD;
	private com.badlogic.gdx.math.Vector2 cornerC;
	
	
	public BodyMeshRenderer(com.badlogic.gdx.graphics.Mesh mesh, com.badlogic.gdx.math.Vector2 topLeft,com.badlogic.gdx.math.Vector2 topRight,
			com.badlogic.gdx.math.Vector2 buttomLeft,com.badlogic.gdx.math.Vector2 bottomRight,com.badlogic.gdx.math.Vector2 corner,com.badlogic.gdx.math.Vector2 corner2){
		// 30 floats is six vertices of five floats each, which is enough for two triangles.
		this.vertices = new float[30]; 
		// Mapping: A gets topLeft, B topRight, C bottomRight, D corner and E corner2; buttomLeft
		// is not stored.
		this.cornerA=topLeft;
		this.cornerB=topRight;
		this.cornerE=corner2;
		this.cornerD=corner;
		this.cornerC=bottomRight;
		this.mesh = mesh;
		
	}

	/**
	 * This constructor leaves the corner vectors null, so only renderBodies can be used with it.
	 */
	public BodyMeshRenderer(com.badlogic.gdx.graphics.Mesh mesh, Body[] bodies, com.badlogic.gdx.graphics.Texture texture) {
		this.vertices = new float[30]; 
		this.mesh = mesh;
		this.bodies = bodies;
		this.ready = false;
		this.texture = texture;
	}

	// two triangles, five floats per vertex
	public void renderBodies(Body[] bodies,com.badlogic.gdx.graphics.g2d.SpriteBatch batch,com.badlogic.gdx.graphics.glutils.ShaderProgram shader,com.badlogic.gdx.graphics.Texture background){
		// vertexIndex restarts at 0 each call, so every call overwrites the whole array. The
		// bodies array needs at least four entries: 0, 1, 2 and 3.
		vertexIndex=0;
		// Each corner is pushed 10 pixels outward: left corners get -10 on x and right corners
		// +10, top corners +10 on y and bottom corners -10. For example, body 0 at (1.5, 2.0)
		// gives (140, 210).
		vertices[vertexIndex++] = bodies[0].getPosition().x * scale - 10;
		vertices[vertexIndex++] = bodies[0].getPosition().y * scale + 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[1].getPosition().x * scale + 10;
		vertices[vertexIndex++] = bodies[1].getPosition().y * scale + 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[2].getPosition().x * scale - 10;
		vertices[vertexIndex++] = bodies[2].getPosition().y * scale - 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		
		// The second triangle reuses bodies 1 and 2 with the same last two values, so both
		// triangles share that diagonal.
		vertices[vertexIndex++] = bodies[1].getPosition().x * scale + 10;
		vertices[vertexIndex++] = bodies[1].getPosition().y * scale + 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[3].getPosition().x * scale + 10;
		vertices[vertexIndex++] = bodies[3].getPosition().y * scale - 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = bodies[2].getPosition().x * scale - 10;
		vertices[vertexIndex++] = bodies[2].getPosition().y * scale - 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		
		// u_texture is set to sampler unit 0, so background must be bound on that unit. The 4
		// passed to mesh.render is GL_TRIANGLES, which reads the six vertices as two triangles.
		mesh.setVertices(vertices);
		background.bind();
		shader.begin();
		shader.setUniformMatrix("u_worldView", batch.getProjectionMatrix());
		shader.setUniformi("u_texture", 0);
		mesh.render(shader, 4);
		shader.end();
	}
	// corner vectors hold grid indices into the body array
	public void renderGrid(Body[][] bodies,com.badlogic.gdx.graphics.g2d.SpriteBatch batch,com.badlogic.gdx.graphics.glutils.ShaderProgram shader,com.badlogic.gdx.graphics.Texture background){
		// Each corner's x is cast to a row index and its y to a column index. For example, a
		// corner of (2, 3) reads bodies[2][3]. Triangles are A, B, E and C, D, E. No outward
		// offset is added here.
		vertexIndex=0;
		vertices[vertexIndex++] = bodies[(int) cornerA.x][(int) cornerA.y].getPosition().x * scale;
		vertices[vertexIndex++] = bodies[(int) cornerA.x][(int) cornerA.y].getPosition().y * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[(int) cornerB.x][(int) cornerB.y].getPosition().x * scale;
		vertices[vertexIndex++] = bodies[(int) cornerB.x][(int) cornerB.y].getPosition().y * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[(int) cornerE.x][(int) cornerE.y].getPosition().x * scale;
		vertices[vertexIndex++] =bodies[(int) cornerE.x][(int) cornerE.y].getPosition().y * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		
		vertices[vertexIndex++] = bodies[(int) cornerC.x][(int) cornerC.y].getPosition().x * scale;
		vertices[vertexIndex++] = bodies[(int) cornerC.x][(int) cornerC.y].getPosition().y * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[(int) cornerD.x][(int) cornerD.y].getPosition().x * scale;
		vertices[vertexIndex++] = bodies[(int) cornerD.x][(int) cornerD.y].getPosition().y * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = bodies[(int) cornerE.x][(int) cornerE.y].getPosition().x * scale;
		vertices[vertexIndex++] =bodies[(int) cornerE.x][(int) cornerE.y].getPosition().y * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		mesh.setVertices(vertices);
		background.bind();
		shader.begin();
		shader.setUniformMatrix("u_worldView", batch.getProjectionMatrix());
		shader.setUniformi("u_texture", 0);
		mesh.render(shader, 4);
		shader.end();
	}

}
