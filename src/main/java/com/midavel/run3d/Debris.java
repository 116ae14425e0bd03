/*
 * One brick of a Wall, drawn as a wireframe box, that can fly off as debris. create writes the
 * brick's eight corners into its own 32-float slice of the wall's vertex array and its twelve
 * edges into a 24-short slice of the wall's index array, both chosen by index. launch picks a
 * random direction, spin and opacity. update then moves and rotates those corners in place while
 * fading the opacity, and the tint methods recolour the slice before the wall draws it. Instances
 * come from a shared pool and go back with free.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Matrix4;
import com.midavel.ag.math.Vector3;
import com.midavel.ag.utils.Pool;

import java.util.Random;

public final class Debris {

    private static final Pool pool = new DebrisPool();
    float alpha;
    int index;
    Wall wall;
    /**
     * Centre of the brick's box; update rotates the corners about this point.
     */
    Vector3 position;
    // velocity
    private Vector3 velocity;
    private Vector3 spin;
    private Matrix4 rotation;
    // temp var for rotation
    Vector3 temp;

    public Debris() {
        this.position = new Vector3();
        this.velocity = new Vector3();
        this.spin = new Vector3();
        this.rotation = new Matrix4();
        this.temp = new Vector3();
    }

    public static Debris create(Wall wall, int index, float x, float y, float z, float width) {
        Debris debris = (Debris) pool.obtain();
        if(debris != null) {
            debris.wall = wall;
            debris.index = index;
            // Centre of a box that spans width in x, 0.2 in y and 0.4 toward negative z from the
            // given corner.
            debris.position.set(x + 0.5F * width, y + 0.1F, z - 0.2F);
            float color = Color.toFloatBits(Wall.color.r, Wall.color.g, Wall.color.b, Wall.color.a);
            float[] vertices = wall.vertices;
            short[] indices = wall.indices;

            int i;
            // Two passes of 16 floats each write the bottom rectangle at y and the top one at y +
            // 0.2, each with four vertices of x, y, z and packed colour.
            for(i = index * 32; i < index * 32 + 32; i += 16) {
                vertices[i + 0] = x;
                vertices[i + 1] = y;
                vertices[i + 2] = z;
                vertices[i + 3] = color;
                vertices[i + 4] = x + width;
                vertices[i + 5] = y;
                vertices[i + 6] = z;
                vertices[i + 7] = color;
                vertices[i + 8] = x + width;
                vertices[i + 9] = y;
                vertices[i + 10] = z - 0.4F;
                vertices[i + 11] = color;
                vertices[i + 12] = x;
                vertices[i + 13] = y;
                vertices[i + 14] = z - 0.4F;
                vertices[i + 15] = color;
                y += 0.2F;
            }

            int firstI = index * 24;
            // Two passes of 8 indices outline the bottom and top rectangles; for example, index 2
            // fills indices 48–63 from vertices 16–23 and leaves firstI at 64 for the vertical
            // edges.
            for(int vertexI = index * 8; firstI < index * 24 + 16; vertexI += 4) {
                indices[firstI + 0] = (short)(vertexI + 0);
                indices[firstI + 1] = (short)(vertexI + 1);
                indices[firstI + 2] = (short)(vertexI + 1);
                indices[firstI + 3] = (short)(vertexI + 2);
                indices[firstI + 4] = (short)(vertexI + 2);
                indices[firstI + 5] = (short)(vertexI + 3);
                indices[firstI + 6] = (short)(vertexI + 3);
                indices[firstI + 7] = (short)(vertexI + 0);
                firstI += 8;
            }

            // Vertical edges joining the bottom and top outlines
            int baseVertex = index * 8;
            indices[firstI + 0] = (short)(baseVertex + 0);
            indices[firstI + 1] = (short)(baseVertex + 4);
            indices[firstI + 2] = (short)(baseVertex + 1);
            indices[firstI + 3] = (short)(baseVertex + 5);
            indices[firstI + 4] = (short)(baseVertex + 2);
            indices[firstI + 5] = (short)(baseVertex + 6);
            indices[firstI + 6] = (short)(baseVertex + 3);
            indices[firstI + 7] = (short)(baseVertex + 7);
        }

        return debris;
    }

    public final void free() {
        pool.free(this);
    }

    public final void launch(float speed) {
        Random random = MathUtils.random;
        // Opacity starts between 0.5 and 1 and fades at 1 per second in update, so the brick is
        // gone within one second.
        this.alpha = random.nextFloat() * 0.5F + 0.5F;
        float vx = (random.nextFloat() - 0.5F) * 0.4F;
        float vy = (random.nextFloat() - 0.5F) * 0.4F;
        // x and y stay within ±0.2 while z lies in (-1, 0], so after normalising, the brick mostly
        // flies toward negative z at the given speed.
        float vz = -random.nextFloat();
        this.velocity.set(vx, vy, vz).normalize().scale(speed);
        this.spin.set(random.nextFloat(), random.nextFloat(), random.nextFloat());
        this.rotation.setToRotation(this.spin, random.nextFloat() * 20.0F);
    }

    public final void update(float delta) {
        Vector3 step = this.velocity.copy().scale(delta);
        this.position.add(step);

        for(int i = this.index * 32; i < this.index * 32 + 32; i += 4) {
            // Each corner moves by the same step as the centre and is then rotated about the
            // centre once per call, whatever delta is.
            this.temp.set(this.wall.vertices[i + 0], this.wall.vertices[i + 1], this.wall.vertices[i + 2]).add(step);
            this.temp.sub(this.position).multiply(this.rotation).add(this.position);
            this.wall.vertices[i + 0] = this.temp.x;
            this.wall.vertices[i + 1] = this.temp.y;
            this.wall.vertices[i + 2] = this.temp.z;
        }

        if(this.alpha > 0.0F) {
            this.alpha -= 1.0F * delta;
            if(this.alpha < 0.0F) {
                this.alpha = 0.0F;
            }
        }

    }

    public final void tintWithAlpha() {
        int start = this.index * 32;
        float color = Color.toFloatBits(Wall.color.r, Wall.color.g, Wall.color.b, this.alpha * 0.5F);

        for(int i = start; i < start + 32; i += 4) {
            this.wall.vertices[i + 3] = color;
        }

    }

    public final void tintWhite() {
        int start = this.index * 32;
        float color = Color.toFloatBits(1.0F, 1.0F, 1.0F, this.alpha);

        for(int i = start; i < start + 32; i += 4) {
            this.wall.vertices[i + 3] = color;
        }

    }

    public final boolean isFinished() {
        return this.alpha <= 0.0F;
    }

}
