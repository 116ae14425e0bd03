/*
 * Draws two thin textured strips in the y = 0 plane, one on each side: x from -1.55 to -1.45 and
 * from 1.45 to 1.55, tinted with Game.colorGreen. Each vertex holds 6 floats: x, y, z, packed
 * color, u, v. The constructor sets x, color and texture coordinates once and leaves y at 0.
 * render rewrites z on every call, so each strip runs from the camera's z back by the camera's far
 * minus near span.
 */
package com.midavel.run3d;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.graphics.g2d.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public final class FrameMesh {
    private Mesh mesh;
    private short[] indices;
    private float[] vertices;
    private Camera camera;

    public FrameMesh(Camera camera) {
        this.camera = camera;
        TextureRegion region = Sprites.boundRegion;
        // 8 vertices of 6 floats give 48 floats; 2 quads of 6 indices give 12 indices.
        this.vertices = new float[48];
        this.indices = new short[12];
        this.mesh = new Mesh(this.vertices.length / 6, this.indices.length, new VertexAttribute[]{new VertexAttribute(0, 3, "a_position"), new VertexAttribute(5, 4, "a_color"), new VertexAttribute(3, 2, "a_texCoords")});
        // two thin quads at the left and right edges (x around -1.5 and 1.5)
        this.vertices[0] = -1.55F;
        this.vertices[6] = -1.45F;
        this.vertices[12] = -1.45F;
        this.vertices[18] = -1.55F;
        this.vertices[24] = 1.45F;
        this.vertices[30] = 1.55F;
        this.vertices[36] = 1.55F;
        this.vertices[42] = 1.45F;
        this.vertices[3] = Game.colorGreen;
        this.vertices[9] = Game.colorGreen;
        this.vertices[15] = Game.colorGreen;
        this.vertices[21] = Game.colorGreen;
        this.vertices[27] = Game.colorGreen;
        this.vertices[33] = Game.colorGreen;
        this.vertices[39] = Game.colorGreen;
        this.vertices[45] = Game.colorGreen;
        // Per quad, the vertices take (u, v2), (u2, v2), (u2, v) and (u, v), so each strip shows
        // the whole boundRegion.
        this.vertices[4] = region.getU();
        this.vertices[5] = region.getV2();
        this.vertices[10] = region.getU2();
        this.vertices[11] = region.getV2();
        this.vertices[16] = region.getU2();
        this.vertices[17] = region.getV();
        this.vertices[22] = region.getU();
        this.vertices[23] = region.getV();
        this.vertices[28] = region.getU();
        this.vertices[29] = region.getV2();
        this.vertices[34] = region.getU2();
        this.vertices[35] = region.getV2();
        this.vertices[40] = region.getU2();
        this.vertices[41] = region.getV();
        this.vertices[46] = region.getU();
        this.vertices[47] = region.getV();
        int index = 0;

        // The offset takes the values 0 and 4, giving each quad two triangles: 0-1-2 and 2-3-0.
        for (short offset = 0; offset < 8; offset = (short) (offset + 4)) {
            this.indices[index++] = (short) (offset + 0);
            this.indices[index++] = (short) (offset + 1);
            this.indices[index++] = (short) (offset + 2);
            this.indices[index++] = (short) (offset + 2);
            this.indices[index++] = (short) (offset + 3);
            this.indices[index++] = (short) (offset + 0);
        }

    }

    public final void render() {
        float nearZ = this.camera.position.z;
        // For example, camera z 5, near 0.1 and far 10 give farZ = 5 - 9.9 = -4.9.
        float farZ = nearZ - (this.camera.far - this.camera.near);

        // A stride of 24 is one quad. Its first two vertices, the strip's width at one end, get
        // near z, and the last two get far z, so the strip stretches along the depth.
        for (int i = 0; i < this.vertices.length; i += 24) {
            this.vertices[i + 2] = nearZ;
            this.vertices[i + 8] = nearZ;
            this.vertices[i + 14] = farZ;
            this.vertices[i + 20] = farZ;
        }

        // Texturing is on only for this draw.
        Engine.gl.glEnable(GL10.GL_TEXTURE_2D);
        // The vertices are set again on each render because z follows the camera.
        this.mesh.setVertices(this.vertices);
        this.mesh.setIndices(this.indices);
        this.mesh.render(GL10.GL_TRIANGLES, this.indices.length);
        Engine.gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
