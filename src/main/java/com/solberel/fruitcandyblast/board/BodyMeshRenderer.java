package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Writes one quad of two triangles into a reused array and draws it with the given shader.
 */
public class BodyMeshRenderer {
	
	Body[] bodies;
	private int scale = 100;
	private com.badlogic.gdx.u.i mesh;
	private float[] vertices;
	com.badlogic.gdx.u.m shader;
	boolean ready;
	private int vertexIndex;
	private com.badlogic.gdx.math.m cornerA;
	private com.badlogic.gdx.math.m cornerB;
	private com.badlogic.gdx.math.m cornerE;
	private com.badlogic.gdx.math.m cornerD;
	private com.badlogic.gdx.math.m cornerC;
	
	
	/**
	 * corner is stored as cornerD and corner2 as cornerE; renderGrid reads A, B, E, then C, D, E.
	 */
	public BodyMeshRenderer(com.badlogic.gdx.u.i mesh, com.badlogic.gdx.math.m topLeft,com.badlogic.gdx.math.m topRight,
			com.badlogic.gdx.math.m buttomLeft,com.badlogic.gdx.math.m bottomRight,com.badlogic.gdx.math.m corner,com.badlogic.gdx.math.m corner2){
		// 6 vertices × 5 floats = 30; the fill code writes exactly 30, so a longer vertex layout
		// needs a larger array.
		this.vertices = new float[30]; 
		this.cornerA=topLeft;
		this.cornerB=topRight;
		this.cornerE=corner2;
		this.cornerD=corner;
		this.cornerC=bottomRight;
		this.mesh = mesh;
		
	}

	/**
	 * Leaves the corner fields null, so renderGrid must not be called on an instance built this
	 * way.
	 */
	public BodyMeshRenderer(com.badlogic.gdx.u.i mesh, Body[] bodies, com.badlogic.gdx.u.m shader) {
		this.vertices = new float[30]; 
		this.mesh = mesh;
		this.bodies = bodies;
		this.ready = false;
		this.shader = shader;
	}

	// two triangles, five floats per vertex
	public void renderBodies(Body[] bodies,com.badlogic.gdx.graphics.g2d.l camera,com.badlogic.gdx.graphics.glutils.n shader,com.badlogic.gdx.u.m background){
		// Needs at least four bodies. Each corner is pushed 10 units outward, for example 1.5 ×
		// 100 − 10 = 140 for body 0.
		vertexIndex=0;
		vertices[vertexIndex++] = bodies[0].e().a * scale - 10;
		vertices[vertexIndex++] = bodies[0].e().b * scale + 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[1].e().a * scale + 10;
		vertices[vertexIndex++] = bodies[1].e().b * scale + 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[2].e().a * scale - 10;
		vertices[vertexIndex++] = bodies[2].e().b * scale - 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		
		// The second triangle repeats bodies 1 and 2 so both triangles share that edge.
		vertices[vertexIndex++] = bodies[1].e().a * scale + 10;
		vertices[vertexIndex++] = bodies[1].e().b * scale + 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[3].e().a * scale + 10;
		vertices[vertexIndex++] = bodies[3].e().b * scale - 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = bodies[2].e().a * scale - 10;
		vertices[vertexIndex++] = bodies[2].e().b * scale - 10;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		
		// Vertices are set before the shader is bound and its uniforms are written; the draw call
		// comes last.
		mesh.a(vertices);
		background.k();
		shader.o();
		shader.a("u_worldView", camera.e());
		shader.a("u_texture", 0);
		mesh.a(shader, 4);
		shader.q();
	}
	// corner vectors hold grid indices into the body array
	public void renderGrid(Body[][] bodies,com.badlogic.gdx.graphics.g2d.l camera,com.badlogic.gdx.graphics.glutils.n shader,com.badlogic.gdx.u.m background){
		// Corner floats are cast to int, so both indices must fall within the grid; no outward
		// offset is applied here.
		vertexIndex=0;
		vertices[vertexIndex++] = bodies[(int) cornerA.a][(int) cornerA.b].e().a * scale;
		vertices[vertexIndex++] = bodies[(int) cornerA.a][(int) cornerA.b].e().b * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[(int) cornerB.a][(int) cornerB.b].e().a * scale;
		vertices[vertexIndex++] = bodies[(int) cornerB.a][(int) cornerB.b].e().b * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[(int) cornerE.a][(int) cornerE.b].e().a * scale;
		vertices[vertexIndex++] =bodies[(int) cornerE.a][(int) cornerE.b].e().b * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		
		vertices[vertexIndex++] = bodies[(int) cornerC.a][(int) cornerC.b].e().a * scale;
		vertices[vertexIndex++] = bodies[(int) cornerC.a][(int) cornerC.b].e().b * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = bodies[(int) cornerD.a][(int) cornerD.b].e().a * scale;
		vertices[vertexIndex++] = bodies[(int) cornerD.a][(int) cornerD.b].e().b * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = 1;
		vertices[vertexIndex++] = bodies[(int) cornerE.a][(int) cornerE.b].e().a * scale;
		vertices[vertexIndex++] =bodies[(int) cornerE.a][(int) cornerE.b].e().b * scale;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 1;
		mesh.a(vertices);
		background.k();
		shader.o();
		shader.a("u_worldView", camera.e());
		shader.a("u_texture", 0);
		mesh.a(shader, 4);
		shader.q();
	}

}
