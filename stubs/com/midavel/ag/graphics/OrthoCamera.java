// Stand-in for the game engine's orthographic camera.
package com.midavel.ag.graphics;

import com.midavel.ag.math.Matrix4;
import com.midavel.ag.math.Vector3;

public class OrthoCamera {
    public final Vector3 position = new Vector3();
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth;
    public float viewportHeight;

    public OrthoCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** combined maps the viewport centred on position to -1..1 on x and y. */
    public void update() {
        combined.val[0] = 2 / viewportWidth;
        combined.val[5] = 2 / viewportHeight;
        combined.val[12] = -2 * position.x / viewportWidth;
        combined.val[13] = -2 * position.y / viewportHeight;
        combined.val[14] = -position.z;
    }
}
