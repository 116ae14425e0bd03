/*
 * Keeps a fixed pool of 150 fragments that share one line mesh and one static vertex array.
 * spawn(orb) copies one quad of the orb's surface into each fragment's four vertices, builds the
 * outline indices, and gives each fragment a random velocity, spin and fade rate; update(delta)
 * moves, spins and fades them; render() draws the outlines twice with different colours and line
 * widths. spawn must run before the first render, since only spawn fills the indices and corner
 * positions, and all 150 fragments are spawned, updated and drawn together.
 */
package com.midavel.run3d;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Matrix4;
import com.midavel.ag.math.Vector3;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fragments an orb bursts into; each fragment is one quad of the orb's surface,
 * drawn as an outline of lines.
 */
public final class Particle
{
    /**
     * Four floats per vertex (x, y, z and a packed colour) and four vertices per fragment, so 150
     * fragments need 2400 floats.
     */
    private static final float[] vertexData;
    /**
     * Eight indices per fragment, one pair per edge of its quad, 1200 in all.
     */
    private static final short[] indexData;
    private static final Mesh mesh;
    private static final Particle[] particles;
    private static final Vector3 tmpVector = new Vector3();

    private Vector3 position = new Vector3();
    private Vector3 velocity = new Vector3();
    private Matrix4 rotation = new Matrix4();

    /**
     * alpha is set to 1 on spawn and falls by fadeSpeed per second until it reaches 0.
     */
    float alpha, fadeSpeed;
    int index, stripX, stripY;
    int vertexOffset, ringCorner, nextRingCorner;
    int vertexBase;
    int indexOffset;

    private float red, green, blue;

    static
    {
        vertexData = new float[150 * 4 * 4];
        indexData = new short[150 * 4 * 2];
        // The mesh holds 2400 / 4 = 600 vertices, four per fragment.
        mesh = new Mesh(vertexData.length / 4, indexData.length, new VertexAttribute[]
                {
                        new VertexAttribute(0, 3, "a_position"), new VertexAttribute(5, 4, "a_color")
                });


        particles = new Particle[150];
        for (int i = 0; i < particles.length; i++)
        {
            particles[i] = new Particle(i);
        }
    }

    private Particle(int index)
    {
        this.index = index;
        // Fifteen quads per strip, so 150 particles cover strips 0 to 9. Index 37 gives stripX 2,
        // stripY 7, ringCorner (2·16+7)·4 = 156 and nextRingCorner (3·16+7)·4 = 220.
        this.stripX = index / 15;
        this.stripY = index % 15;

        // Float offset into vertexData; index 37 starts at float 592.
        this.vertexOffset = index * 4 * 4;

        // offsets of the quad's corners in the orb's vertex array (16 vertices of 4 floats per ring)
        this.ringCorner = ((this.stripX * 16) + this.stripY) * 4;
        this.nextRingCorner = (((this.stripX + 1) * 16) + this.stripY) * 4;

        // vertexBase counts vertices rather than floats and indexOffset counts index slots, so
        // index 37 uses vertices 148 to 151 and index slots 296 to 303.
        this.vertexBase = index * 4;
        this.indexOffset = index * 4 * 2;
    }

    public static void render()
    {
        // Indices are uploaded on each render; the two passes then share them and differ only in
        // colours and line width.
        mesh.setIndices(indexData);

        com.midavel.ag.graphics.GL10 gl = Engine.graphics.getGL10();
        for (int i = 0; i < particles.length; i++)
        {
            Particle particle = particles[i];
            int start = particle.index * (4 * 4);
            // The first pass colours every vertex of a fragment with the orb colour saved at
            // spawn, at half its current alpha, and draws 5-pixel-wide lines.
            float color = Color.toFloatBits(particle.red, particle.green, particle.blue, particle.alpha * 0.5f);
            for (int vertex = start; vertex < start + (4 * 4); vertex += 4)
            {
                vertexData[vertex + 3] = color;
            }
        }

        gl.glLineWidth(5.0f);
        mesh.setVertices(vertexData);
        mesh.render(GL10.GL_LINES, indexData.length);

        for (int i = 0; i < particles.length; i++)
        {
            Particle particle = particles[i];
            int start = particle.index * (4 * 4);
            // The second pass overwrites those colours with Orb.highlightColor at full alpha and
            // draws 1-pixel lines over the wide ones; vertices are uploaded again because the
            // colour slots changed.
            float color = Color.toFloatBits(Orb.highlightColor.r, Orb.highlightColor.g, Orb.highlightColor.b,
                    particle.alpha);
            for (int vertex = start; vertex < start + (4 * 4); vertex += 4)
            {
                vertexData[vertex + 3] = color;
            }
        }

        // The width ends at 1, so the GL line width is 1 again once render returns.
        gl.glLineWidth(1.0f);
        mesh.setVertices(vertexData);
        mesh.render(GL10.GL_LINES, indexData.length);
    }

    public static void spawn(Orb orb)
    {
        for (int i = 0; i < particles.length; i++)
        {
            Particle particle = particles[i];
            int vertexOffset = particle.vertexOffset;
            Vector3 center = orb.position;
            float[] verts = Orb.vertices;
            int v1 = particle.ringCorner;
            // Each corner is the orb's vertex shifted by the orb's position; its colour slot stays
            // 0 until render() writes it.
            vertexData[vertexOffset + 0] = verts[v1 + 0] + center.x;
            vertexData[vertexOffset + 1] = verts[v1 + 1] + center.y;
            vertexData[vertexOffset + 2] = verts[v1 + 2] + center.z;
            vertexData[vertexOffset + 3] = 0;

            // Corner 1 is the next vertex on the same ring; corners 2 and 3 are the matching pair
            // on the next ring.
            int v2 = particle.ringCorner + 4;
            vertexData[vertexOffset + 4] = verts[v2 + 0] + center.x;
            vertexData[vertexOffset + 5] = verts[v2 + 1] + center.y;
            vertexData[vertexOffset + 6] = verts[v2 + 2] + center.z;
            vertexData[vertexOffset + 7] = 0;

            int v3 = particle.nextRingCorner;
            vertexData[vertexOffset + 8] = verts[v3 + 0] + center.x;
            vertexData[vertexOffset + 9] = verts[v3 + 1] + center.y;
            vertexData[vertexOffset + 10] = verts[v3 + 2] + center.z;
            vertexData[vertexOffset + 11] = 0;

            int v4 = particle.nextRingCorner + 4;
            vertexData[vertexOffset + 12] = verts[v4 + 0] + center.x;
            vertexData[vertexOffset + 13] = verts[v4 + 1] + center.y;
            vertexData[vertexOffset + 14] = verts[v4 + 2] + center.z;
            vertexData[vertexOffset + 15] = 0;

            // The fragment's centre is the mean of its four corners: the first two are summed in
            // tmpVector, the last two in position, and the total is scaled by 0.25.
            tmpVector.set(vertexData[vertexOffset + 0], vertexData[vertexOffset + 1], vertexData[vertexOffset + 2]);
            tmpVector.add(vertexData[vertexOffset + 4], vertexData[vertexOffset + 5], vertexData[vertexOffset + 6]);
            particle.position.set(vertexData[vertexOffset + 8], vertexData[vertexOffset + 9], vertexData[vertexOffset + 10]);
            particle.position.add(vertexData[vertexOffset + 12], vertexData[vertexOffset + 13], vertexData[vertexOffset + 14]);
            particle.position.add(tmpVector);
            particle.position.scale(0.25f);

            // outline of the quad as line segments
            int idx = particle.indexOffset;
            int offs = particle.vertexBase;
            // Vertices are ordered 0, 1 along one ring and 2, 3 along the next, so the pairs 0-1,
            // 1-3, 3-2, 2-0 trace the quad's border without its diagonal.
            indexData[idx++] = (short)(offs + 0);
            indexData[idx++] = (short)(offs + 1);
            indexData[idx++] = (short)(offs + 1);
            indexData[idx++] = (short)(offs + 3);
            indexData[idx++] = (short)(offs + 3);
            indexData[idx++] = (short)(offs + 2);
            indexData[idx++] = (short)(offs + 2);
            indexData[idx++] = (short)(offs + 0);

            Random rand = MathUtils.random;
            particle.alpha = 1;
            // fadeSpeed lies in [0.25, 0.5), so a fragment fades from 1 to 0 in 2 to 4 seconds of
            // updates.
            particle.fadeSpeed = 0.25f + rand.nextFloat() * 0.25f;

            float speed = 2;
            // Each velocity component lies in [-1, 1).
            float vx = (rand.nextFloat() - 0.5f) * speed;
            float vy = (rand.nextFloat() - 0.5f) * speed;
            float vz = (rand.nextFloat() - 0.5f) * speed;
            particle.velocity.set(vx, vy, vz);

            tmpVector.set(rand.nextFloat(), rand.nextFloat(), rand.nextFloat());
            // The axis has components in [0, 1) and the angle lies in [0, 10); update() applies
            // this matrix to the fragment's corners on every call.
            particle.rotation.setToRotation(tmpVector, rand.nextFloat() * 10);

            // render uses the orb's colour for the first pass.
            particle.red = orb.color.r;
            particle.green = orb.color.g;
            particle.blue = orb.color.b;
        }
    }

    public static void update(float delta)
    {
        for (int i = 0; i < particles.length; i++)
        {
            Particle particle = particles[i];
            // A copy is scaled so the stored velocity keeps its per-second value; the scaled step
            // moves both the centre and each corner.
            Vector3 velocity = particle.velocity.copy().scale(delta);
            particle.position.add(velocity);

            int start = particle.index * (4 * 4);
            for (int vertex = start; vertex < start + (4 * 4); vertex += 4)
            {
                tmpVector.set(vertexData[vertex + 0], vertexData[vertex + 1], vertexData[vertex + 2]);
                tmpVector.add(velocity);
                // Each corner is shifted by the step and then rotated about the new centre:
                // subtract it, apply the rotation matrix, add it back. The rotation is applied
                // once per call, whatever delta is.
                tmpVector.sub(particle.position).multiply(particle.rotation).add(particle.position);
                vertexData[vertex + 0] = tmpVector.x;
                vertexData[vertex + 1] = tmpVector.y;
                vertexData[vertex + 2] = tmpVector.z;
            }

            // Alpha is clamped at 0, while fragments keep moving after they have faded.
            if (particle.alpha > 0)
            {
                particle.alpha -= particle.fadeSpeed * delta;
                if (particle.alpha < 0) particle.alpha = 0;
            }
        }
    }
}
