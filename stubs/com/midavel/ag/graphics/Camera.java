// Stand-in for the game engine's perspective Camera: position and view settings; nothing is projected here.
package com.midavel.ag.graphics;

import com.midavel.ag.math.Vector3;

public class Camera {
    public final Vector3 position = new Vector3();
    public final Vector3 direction = new Vector3().set(0, 0, -1);
    public float near = 1;
    public float far = 100;
    public float viewportWidth;
    public float viewportHeight;

    public Camera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Nothing reads the matrices, so there is nothing to recompute. */
    public void update() {
    }

    public void apply(GL10 gl) {
    }
}
