/*
 * Pooled wireframe ball of radius 0.05 resting just above the floor, drawn as line rings in one of
 * two colours. create lays out 7 rings of 16 points each around the given x and z. render draws
 * the ball twice, as a thick faded outline and then a thin solid one. isPassed and collides let
 * the game drop the ball once the camera has gone by, or register a hit by the orb.
 */
package com.midavel.run3d;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.math.Vector3;
import com.midavel.ag.utils.Pool;

import javax.microedition.khronos.opengles.GL10;

public final class Sphere {
    /**
     * colorIndex must stay within 0 to COLOR_COUNT - 1, because render and BonusIndicator index
     * this array with it.
     */
    public static final Color[] COLORS = new Color[]{new Color(0.0F, 1.0F, 0.0F, 1.0F), new Color(0.0F, 0.9F, 1.0F, 1.0F)};
    public static final int COLOR_COUNT = COLORS.length;
    private static final Pool pool = new SpherePool();

    //[0, 1]
    int colorIndex;

    private float[] vertices;
    private short[] indices;
    private Mesh mesh;
    Vector3 center;
    Vector3 axis;
    Vector3 point;

    public Sphere(){
        this.center = new Vector3();
        this.axis = new Vector3();
        this.point = new Vector3();
        // 7 rings × 16 points × 4 floats (x, y, z, packed colour) = 448 floats, and 7 × 16 line
        // segments × 2 = 224 indices.
        this.vertices = new float[448];
        this.indices = new short[224];
        this.mesh = new Mesh(this.vertices.length / 4, this.indices.length, new VertexAttribute[]{new VertexAttribute(0, 3, "a_position"), new VertexAttribute(5, 4, "a_color")});
    }

    public static Sphere create(float x, float z) {
        Sphere sphere = (Sphere)pool.obtain();
        if(sphere != null) {
            sphere.center.set(x, 0.05F, z);
            sphere.colorIndex = 0;
            float color = COLORS[sphere.colorIndex].toFloatBits();

            for(int ring = 0; ring <= 6; ++ring) {
                sphere.axis.set(0.0F, 1.0F, 0.0F);
                // The tilt angle runs in sixths of π, from 0 at ring 0 to π at ring 6.
                Orb.rotateZ(sphere.axis, (float)ring / 6.0F * 3.1415927F);
                int ringStart = ring * 16;

                for(int segment = 0; segment <= 15; ++segment) {
                    sphere.point.set(sphere.axis);
                    Orb.rotateY(sphere.point, (float)segment / 15.0F * 6.2831855F);
                    sphere.point.scale(0.05F).add(sphere.center);
                    int offset = (ringStart + segment) * 4;
                    sphere.vertices[offset + 0] = sphere.point.x;
                    sphere.vertices[offset + 1] = sphere.point.y;
                    sphere.vertices[offset + 2] = sphere.point.z;
                    sphere.vertices[offset + 3] = color;
                }
            }

            int index = 0;

            for(int ring = 0; ring <= 6; ++ring) {
                int ringStart = ring * 16;

                for(int segment = 0; segment <= 15; ++segment) {
                    sphere.indices[index++] = (short)(ringStart + segment);
                    // Each point links to the next one on its ring, and point 15 links back to
                    // point 0, which closes the ring.
                    sphere.indices[index++] = (short)((segment == 15 ? 0 : segment + 1) + ringStart);
                }
            }
        }

        return sphere;
    }

    public final void render() {
        this.mesh.setIndices(this.indices);
        byte lineWidth = 3;

        // First pass: thick half-transparent outline, second pass: thin opaque one
        for(byte pass = 0; pass < 2; ++pass) {
            switch (pass){
                case 0 :
                    Color baseColor = COLORS[this.colorIndex];
                    float color = Color.toFloatBits(baseColor.r, baseColor.g, baseColor.b, baseColor.a * 0.5F);
                    for(int i = 3; i < this.vertices.length; i += 4) {
                        this.vertices[i] = color;
                    }
                    break;
                case 1 :
                    Color fullColor = COLORS[this.colorIndex];
                    color = Color.toFloatBits(fullColor.r, fullColor.g, fullColor.b, fullColor.a);

                    for(int i = 3; i < this.vertices.length; i += 4) {
                        this.vertices[i] = color;
                    }
                    break;
            }
            com.midavel.ag.graphics.GL10 gl = Engine.gl;
            // Line width is 3 on the first pass and 1 on the second.
            gl.glLineWidth(lineWidth - pass * 2);
            this.mesh.setVertices(this.vertices);
            this.mesh.render(GL10.GL_LINES, this.indices.length);
        }

    }

    public final void recycle() {
        pool.free(this);
    }

    public final boolean isPassed(Camera camera) {
        // True once the sphere's smallest z, its centre minus the radius, is greater than the
        // camera's z.
        return this.center.z - 0.05F > camera.position.z;
    }

    public final boolean collides(Orb orb) {
        float centerX = this.center.x;
        float centerZ = this.center.z;
        float radius = orb.getRadius();
        float minX = orb.position.x - radius;
        float maxX = orb.position.x + radius;
        float minZ = orb.position.z - radius;
        float maxZ = orb.position.z + radius;
        // Overlap test of two squares in the x–z plane: the sphere's has half-size 0.05 and the
        // orb's has half-size radius, and y is ignored. Example: an orb at x 0 with radius 0.1
        // spans -0.1 to 0.1, so a sphere at x 0.14, which starts at 0.09, overlaps in x.
        return centerZ + 0.05F < minZ || centerZ - 0.05F > maxZ?false:(centerX + 0.05F < minX || centerX - 0.05F > maxX?false:true);
    }

}
