/*
 * Pooled brick wall across the track that shatters when started; it is either three rows of
 * staggered bricks with a gap or a single low row. create lays out the bricks as Debris objects,
 * which write their outlines into the wall's shared vertex and index arrays, and render draws them
 * all in one mesh. collides tests the orb against the solid parts. After start, the bricks fly
 * apart under update, and isPassed reports when they have faded or when the intact wall is behind
 * the camera.
 */
package com.midavel.run3d;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector3;
import com.midavel.ag.utils.Pool;

import javax.microedition.khronos.opengles.GL10;

public final class Wall {

    public static final Color color = new Color(1.0f, 0.0f, 0.0f, 0.5f);
    private static final Pool pool = new WallPool();
    // Wall position
    Vector3 position;

    // Wall parts
    Debris[] parts;

    int count;

    // Outline vertices of all the bricks
    float[] vertices;
    // Shared with the debris, each of which fills and updates its own slice
    short[] indices;

    private Mesh mesh;
    private boolean active;

    // Width of the gap in bricks; 0 means a single low row without a gap
    int width;
    // The starting position of the gap (when present)
    int gapStart;

    Wall(){
        position = new Vector3();
        // Sized for at most 19 bricks (6 + 7 + 6 with no gap): 19 × 32 = 608 floats and 19 × 24 =
        // 456 indices.
        parts = new Debris[19];
        vertices = new float[608];
        indices = new short[456];
        mesh = new Mesh(vertices.length / 4, indices.length, new VertexAttribute[]{new VertexAttribute(0, 3,
                "a_position"), new VertexAttribute(5, 4, "a_color")});
        active = false;
    }

    public static Wall create(float positionz, int width) {
        Wall wall = (Wall) pool.obtain();
        if(wall != null){
            // A pooled wall may have been active before, so it is reset here.
            wall.active = false;
            wall.position.set(-1.5f, 0, positionz);
            wall.gapStart = 0;
            wall.width = width;
            // For a width of 6 or more, no bricks are created.
            if(width < 6){
                if(width > 0){
                    // gapStart is drawn from 0 to 5 - width, and a one-brick gap is moved off the
                    // leftmost slot.
                    wall.gapStart = MathUtils.random.nextInt(6 - width);
                    if(width == 1){
                        if(wall.gapStart == 0)
                            wall.gapStart = 1;
                        else if(wall.gapStart == 5)
                            wall.gapStart = 4;
                    }
                }
                int gapStart = wall.gapStart;
                int gapEnd = wall.gapStart + width;
                int partCount = 0;

                for(int i = 0; i < 3; i++){
                    float y = i * 0.2f + 0;
                    for(int j = 0; j < 6; j++){
                        float w;

                        // The first brick of each odd row is a half brick, so odd rows are
                        // staggered by 0.25.
                        if(j != 0 || i % 2 != 1)
                            w = 0.5f;
                        else
                            w = 0.25f;
                        float x = -1.5f + 0.5f * j;
                        if(i % 2 == 1 && j > 0)
                            x -= 0.25f;
                        boolean skip = false;
                        if(width > 0){
                            // Example with width 2 and gapStart 1: even rows drop bricks 1 and 2
                            // (x -1.0 to 0.0), while the odd row keeps the left half of brick 1,
                            // drops brick 2 and keeps the right half of brick 3, from 0.0 to 0.25.
                            if(i % 2 == 0 && (j >= gapStart && j < gapEnd))
                                skip = true;
                            else if(i % 2 == 1)
                                if(j > gapStart && j < gapEnd)
                                    skip = true;
                                else if(j == 0 && gapStart == 0)
                                    skip = true;
                                else if(j == gapStart)
                                    w = 0.25f;
                                else if(j == gapEnd){
                                    x += 0.25f;
                                    w = 0.25f;
                                }
                        }
                        if(!skip){
                            wall.parts[partCount] = Debris.create(wall, partCount, x, y, positionz, w);
                            partCount++;
                        }
                    }

                    // Closes odd rows with a half brick from x 1.25 to 1.5.
                    if(i % 2 == 1 && gapEnd < 6){
                        wall.parts[partCount] = Debris.create(wall, partCount, 1.25f, y, positionz, 0.25f);
                        partCount++;
                    }
                    // A width of 0 stops after the first row, which leaves six bricks from y 0 to
                    // 0.2 that the orb must clear in collides.
                    if(width == 0)
                        break;
                }

                wall.count = partCount;
            }
        }
        return wall;
    }

    public final void free() {
        for(int i = 0; i < this.count; i++)
            this.parts[i].free();

        this.count = 0;
        pool.free(this);
    }

    public final void render() {
        this.mesh.setIndices(this.indices);
        if(this.active){
            // An active wall draws a wide line tinted with each brick's fading alpha, then white
            // lines of width 3 and 1 on top.
            for(int i = 0; i < this.count; i++)
                this.parts[i].tintWithAlpha();

            this.drawMesh(5F);
            for(int i = 0; i < this.count; i++)
                this.parts[i].tintWhite();

            this.drawMesh(3F);
            this.drawMesh(1.0F);
        }else{
            this.drawMesh(1.0F);
        }
    }

    private void drawMesh(float lineWidth) {
        Engine.gl.glLineWidth(lineWidth);
        this.mesh.setVertices(this.vertices);
        // 24 indices per brick, so the bricks must be contiguous from
        // index 0.
        this.mesh.render(GL10.GL_LINES, this.count * 24);
    }

    public final void update(float delta) {
        if(this.active)
            for(int i = 0; i < this.count; ++i) {
                this.parts[i].update(delta);
            }

    }

    public final void start(float speed) {
        SoundManager.playSound(SoundManager.wallBrokenSound);
        this.active = true;

        for(int i = 0; i < this.count; ++i) {
            this.parts[i].launch(speed);
        }

    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean collides(Orb orb) {
        Vector3 _orbPosition = orb.position;
        Vector3 _wallPosition = this.position;

        float orbRadius = orb.getRadius();
        float orb_z = _orbPosition.z;
        float wall_z = _wallPosition.z;
        float maxZ = wall_z - 0.4F;
        if((!(_orbPosition.z - orbRadius > _wallPosition.z) && !(orb_z + orbRadius < maxZ))) {
            if(this.width == 0) {
                // The orb's bottom must be higher than 0.2 to clear the low row.
                return _orbPosition.y - orbRadius < _wallPosition.y + 0.2F;
            } else {
                // minx and maxx bound where the orb's centre may be for it to fit through the gap;
                // gapStart 1, width 2 and radius 0.1 give -0.9 to -0.1.
                float minx = _wallPosition.x + (float)this.gapStart * 0.5F + orbRadius;
                float maxx = _wallPosition.x + (float)(this.gapStart + this.width) * 0.5F - orbRadius;
                // A gap at an edge of the wall is open on that side, so only the other bound is
                // checked.
                if(this.gapStart == 0) {
                    return _orbPosition.x > maxx;
                } else if(this.gapStart + this.width == 6) {
                    return _orbPosition.x < minx;
                } else {
                    return _orbPosition.x < minx || _orbPosition.x > maxx;
                }
            }
        } else {
            return false;
        }
    }

    public final boolean isPassed(Camera cam) {
        if(this.active) {
            for(int i = 0; i < this.count; ++i) {
                if(!this.parts[i].isFinished()) {
                    return false;
                }
            }

            return true;
        } else {
            // An intact wall is passed once its rear face, at z - 0.4, is beyond the camera's z.
            return this.position.z - 0.4F > cam.position.z;
        }
    }

}
