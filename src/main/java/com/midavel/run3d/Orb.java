/*
 * The player's orb: a wireframe sphere whose mesh and arrays are static and shared by every Orb,
 * drawn with this instance's translation, rotation and scale. Each frame it is drawn twice: a
 * 4-pixel line pass in the orb's color, then a 1-pixel pass in highlightColor. Behaviour runs
 * through Effect objects in effects. setupEffects installs motion and jump, boost adds the flash
 * effect, and update runs each one and then fades the halo. triggerFlash shows a textured halo
 * tinted with a sphere color, whose alpha follows flashTimer. After destroy, the orb shows only
 * particles until reset.
 */
package com.midavel.run3d;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.math.Vector3;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Orb {
    static final Color defaultColor = new Color(0.0F, 0.0F, 1.0F, 0.4F);
    public static final Color highlightColor = new Color(1.0F, 1.0F, 1.0F, 0.8F);
    /**
     * 704 floats are 11 rings of 16 points, each point stored as x, y, z and packed color,
     * matching the mesh's position and color attributes.
     */
    public static final float[] vertices = new float[704];
    private static final short[] indices = new short[672];
    /**
     * The vertex count is 704 / 4 = 176.
     */
    private static final Mesh mesh = new Mesh(vertices.length / 4, indices.length, new VertexAttribute[]{new VertexAttribute(0, 3, "a_position"), new VertexAttribute(5, 4, "a_color")});

    Vector3 position = new Vector3();
    /**
     * Holds Effect objects; update and reset cast each element to Effect.
     */
    public List effects = new ArrayList();
    public float scale = 1.0F;
    boolean boosted;
    boolean dead;
    Effect flashEffect;
    GameScene scene;
    /**
     * Both bounds move inward by the 0.07 radius, so minX -1.5 gives -1.43.
     */
    final float minBound;
    final float maxBound;
    public Color color;
    private JumpEffect jumpEffect;
    Vector3 rotation;
    private MotionState motion;
    private float[] haloVertices;
    private short[] haloIndices;
    private Mesh haloMesh;
    private Color tint;
    private float flashTimer;

    public Orb(GameScene scene, float minX, float maxX) {
        this.rotation = new Vector3();
        this.jumpEffect = new JumpEffect(this);
        this.motion = new MotionState(this);
        this.haloVertices = new float[24];
        this.haloIndices = new short[6];
        this.haloMesh = new Mesh(4, 6, new VertexAttribute[]{new VertexAttribute(0, 3, "a_position"), new VertexAttribute(5, 4, "a_color"), new VertexAttribute(3, 2, "a_texCoords")});
        this.tint = new Color(0.0F, 0.0F, 0.0F, 0.0F);
        this.flashEffect = new FlashEffect(this);
        this.scene = scene;
        // A y of 0.07 equals the sphere radius, which puts the sphere's bottom at y = 0.
        this.position.y = 0.07F;
        this.minBound = minX + 0.07F;
        this.maxBound = maxX - 0.07F;
        this.color = new Color(defaultColor);
        // Rebuilds the static arrays that every Orb shares.
        buildSphere();
        // textured halo quad around the orb, x, y, z, color, u, v per vertex
        float offsetY = this.position.y * 0.45F;
        // The halo starts with a packed zero color; updateHaloColor overwrites it.
        float clearColor = Color.rgbaToFloatBits(0, 0, 0, 0);
        float u = Sprites.aura.getU();
        float v = Sprites.aura.getV();
        float u2 = Sprites.aura.getU2();
        float v2 = Sprites.aura.getV2();
        this.haloVertices[0] = -0.21000001F;
        this.haloVertices[1] = offsetY + 0.21000001F;
        this.haloVertices[2] = 0.07F;
        this.haloVertices[3] = clearColor;
        this.haloVertices[4] = u;
        this.haloVertices[5] = v;
        this.haloVertices[6] = -0.21000001F;
        this.haloVertices[7] = offsetY + -0.21000001F;
        this.haloVertices[8] = 0.07F;
        this.haloVertices[9] = clearColor;
        this.haloVertices[10] = u;
        this.haloVertices[11] = v2;
        this.haloVertices[12] = 0.21000001F;
        this.haloVertices[13] = offsetY + -0.21000001F;
        this.haloVertices[14] = 0.07F;
        this.haloVertices[15] = clearColor;
        this.haloVertices[16] = u2;
        this.haloVertices[17] = v2;
        this.haloVertices[18] = 0.21000001F;
        this.haloVertices[19] = offsetY + 0.21000001F;
        this.haloVertices[20] = 0.07F;
        this.haloVertices[21] = clearColor;
        this.haloVertices[22] = u2;
        this.haloVertices[23] = v;
        // The halo quad is two triangles, 0-1-2 and 2-3-0.
        this.haloIndices[0] = 0;
        this.haloIndices[1] = 1;
        this.haloIndices[2] = 2;
        this.haloIndices[3] = 2;
        this.haloIndices[4] = 3;
        this.haloIndices[5] = 0;
    }

    public final void setupEffects() {
        // Clearing first keeps repeated calls from adding motion and jump twice.
        this.effects.clear();
        this.effects.add(this.motion);
        this.effects.add(this.jumpEffect);
    }

    public final void triggerFlash(Sphere sphere) {
        // Flashes are ignored while the orb is boosted.
        if (!this.isBoosted()) {
            // Halo alpha equals flashTimer, so it starts at 0.4 and fades out over 0.8 seconds at
            // update's rate of 0.5 per second.
            this.flashTimer = 0.4F;
            this.tint.set(Sphere.COLORS[sphere.colorIndex]);
            this.updateHaloColor();
        }
    }

    public final void setSpeed(float speed) {
        this.motion.speed = speed;
    }

    public static void rotateY(Vector3 vector, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // The copy keeps the old x for the z line after x is overwritten. Example: (1, 0, 0)
        // rotated by π/2 gives x = 0 and z = -1.
        Vector3 original = vector.copy();
        vector.x = original.x * cos + original.z * sin;
        vector.z = -sin * original.x + cos * original.z;
    }

    public static void rotateZ(Vector3 vector, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // Example: (0, 1, 0) rotated by π/2 gives x = -1 and y = 0, turning +y toward -x.
        Vector3 original = vector.copy();
        vector.x = original.x * cos - original.y * sin;
        vector.y = sin * original.x + cos * original.y;
    }

    public final void render() {
        if (!this.dead) {
            // The mesh is shared, so this instance sets its indices each render.
            mesh.setIndices(indices);
            com.midavel.ag.graphics.GL10 gl = Engine.graphics.getGL10();
            // The outer push holds only the translation, which the halo uses. The inner push adds
            // rotation and scale for the sphere alone.
            gl.glPushMatrix();
            gl.glTranslatef(this.position.x, this.position.y, this.position.z);
            gl.glPushMatrix();
            if (this.rotation.x != 0.0F) {
                gl.glRotatef(this.rotation.x, 1.0F, 0.0F, 0.0F);
            }

            if (this.rotation.y != 0.0F) {
                gl.glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
            }

            if (this.rotation.z != 0.0F) {
                gl.glRotatef(this.rotation.z, 0.0F, 0.0F, 1.0F);
            }

            // Scales of 1 or less draw the sphere at its base size.
            if (this.scale > 1.0F) {
                gl.glScalef(this.scale, this.scale, this.scale);
            }

            // thick wireframe in the orb color, then a thin highlight pass
            float packed = Color.toFloatBits(this.color.r, this.color.g, this.color.b, this.color.a);

            int i;
            // Index 3, then every 4th float, is the color slot of each vertex.
            for (i = 3; i < vertices.length; i += 4) {
                vertices[i] = packed;
            }

            gl.glLineWidth(4.0F);
            mesh.setVertices(vertices);
            // The 4-pixel pass is drawn first so the 1-pixel highlight
            // lands on top.
            mesh.render(GL10.GL_LINES, indices.length);
            packed = Color.toFloatBits(highlightColor.r, highlightColor.g, highlightColor.b, highlightColor.a);

            for (i = 3; i < vertices.length; i += 4) {
                vertices[i] = packed;
            }

            gl.glLineWidth(1.0F);
            mesh.setVertices(vertices);
            mesh.render(GL10.GL_LINES, indices.length);
            gl.glPopMatrix();
            // The halo is drawn after the inner pop, so it is translated but not rotated or
            // scaled.
            if (this.flashTimer > 0.0F) {
                gl.glEnable(GL10.GL_TEXTURE_2D);
                this.haloMesh.setVertices(this.haloVertices);
                this.haloMesh.setIndices(this.haloIndices);
                this.haloMesh.render(GL10.GL_TRIANGLES, 6);
                gl.glDisable(GL10.GL_TEXTURE_2D);
            }

            gl.glPopMatrix();
        } else {
            // A dead orb draws only the particles.
            Particle.render();
        }
    }

    public final void setAcceleration(float acceleration) {
        this.motion.acceleration = acceleration;
    }

    public final float getSpeed() {
        // A boost multiplies the reported speed by 1.5, so 2 becomes 3; motion.speed itself is
        // unchanged.
        return this.boosted ? this.motion.speed * 1.5F : this.motion.speed;
    }

    public final void update(float delta) {
        int i;
        // size() is read on each pass because an effect can remove itself, as FlashEffect does.
        for (i = 0; i < this.effects.size(); ++i) {
            ((Effect) this.effects.get(i)).update(delta);
        }

        // The timer decays at 0.5 per second and refreshes the halo alpha while it is not
        // negative.
        if (this.flashTimer >= 0.0F) {
            this.flashTimer -= 0.5F * delta;
            this.updateHaloColor();
        }

        if (this.dead) {
            // Particles advance only while the orb is dead.
            Particle.update(delta);
        }

    }

    public final void resetAcceleration() {
        // Default acceleration is 1/15.
        this.motion.acceleration = 0.06666667F;
    }

    public final void jump() {
        if (!this.dead) {
            this.jumpEffect.jump();
        }

    }

    public final void armJump() {
        this.jumpEffect.armed = true;
    }

    public void reset() {
        // Each effect is restarted and then the list is emptied, so setupEffects must run again
        // before motion and jump take effect.
        for (int i = 0; i < this.effects.size(); ++i) {
            ((Effect) this.effects.get(i)).restart();
        }

        this.effects.clear();
        this.position.set(0.0F, 0.07F, 0.0F);
        this.rotation.set(0.0F, 0.0F, 0.0F);
        this.scale = 1.0F;
        this.boosted = false;
        this.dead = false;
        this.color.set(defaultColor);
        // highlightColor is static, so this alpha reset reaches every Orb.
        highlightColor.a = 0.8F;
    }

    public final void destroy() {
        // The guard makes particles spawn only once per death.
        if (!this.dead) {
            this.dead = true;
            Particle.spawn(this);
        }

    }

    public final float getRadius() {
        // Example: scale 1.5 gives a radius of 0.105.
        return 0.07F * this.scale;
    }

    public void boost() {
        this.boosted = true;
        // restart sets the flash timer to 7.5 seconds before the effect joins the list.
        this.flashEffect.restart();
        this.effects.add(this.flashEffect);
    }

    public boolean isBoosted() {
        return this.boosted;
    }

    // 11 rings of 16 points each, stored as x, y, z, packed color
    private static void buildSphere() {
        Vector3 ringPoint = new Vector3();
        Vector3 point = new Vector3();

        int ring;
        short segment;
        // Ring k turns (0, 1, 0) about z by k/10 · π, from the top pole at k = 0 to the bottom
        // pole at k = 10. At the poles all 16 points coincide.
        for (ring = 0; ring <= 10; ++ring) {
            ringPoint.set(0.0F, 1.0F, 0.0F);
            rotateZ(ringPoint, (float) ring / 10.0F * 3.1415927F);

            for (segment = 0; segment <= 15; ++segment) {
                point.set(ringPoint);
                // Segment 15 turns a full 2π, so points 0 and 15 coincide and each ring has 15
                // distinct positions.
                rotateY(point, (float) segment / 15.0F * 6.2831855F);
                point.scale(0.07F);
                // Example: ring 2, segment 3 gives (32 + 3) * 4 = 140.
                int offset = (ring * 16 + segment) * 4;
                vertices[offset + 0] = point.x;
                vertices[offset + 1] = point.y;
                vertices[offset + 2] = point.z;
                // The color slot is filled at render time.
                vertices[offset + 3] = 0.0F;
            }
        }

        int index = 0;

        int ringStart;
        // line segments around each ring
        for (ring = 0; ring <= 10; ++ring) {
            ringStart = ring * 16;

            for (segment = 0; segment <= 15; ++segment) {
                indices[index++] = (short) (ringStart + segment);
                // Segment 15 wraps back to 0, which closes the ring.
                indices[index++] = (short) ((16 > segment + 1 ? segment + 1 : 0) + ringStart);
            }
        }

        // line segments between neighbouring rings
        for (ring = 0; ring < 10; ++ring) {
            ringStart = ring * 16;
            int nextRingStart = (ring + 1) * 16;

            // Each link joins point s on one ring to point s + 1 on the next, so the links run
            // diagonally.
            for (segment = 0; segment < 15; ++segment) {
                short from = (short) (ringStart + segment);
                short to = (short) (nextRingStart + (16 > segment + 1 ? segment + 1 : 0));
                indices[index++] = from;
                indices[index++] = to;
            }
        }

    }

    private void updateHaloColor() {
        // Alpha comes from flashTimer, not from tint.a.
        float packed = Color.toFloatBits(this.tint.r, this.tint.g, this.tint.b, this.flashTimer);

        // A stride of 6 with a start of 3 hits the color float of each of the 4 halo vertices.
        for (int i = 3; i < this.haloVertices.length; i += 6) {
            this.haloVertices[i] = packed;
        }

    }
}
