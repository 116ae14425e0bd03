// Stand-in for the game engine's Mesh: keeps copies of its vertices and indices; rendering draws nothing.
package com.midavel.ag.graphics;

public class Mesh {
    private float[] vertices = new float[0];
    private short[] indices = new short[0];

    public Mesh(int maxVertices, int maxIndices, VertexAttribute[] attributes) {
    }

    public void setVertices(float[] vertices) {
        this.vertices = vertices.clone();
    }

    public void setIndices(short[] indices) {
        this.indices = indices.clone();
    }

    /** Would draw the first count indices as the given primitive. */
    public void render(int primitive, int count) {
    }
}
