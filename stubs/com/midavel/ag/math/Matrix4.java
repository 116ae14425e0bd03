// Stand-in for the game engine's Matrix4: a 4x4 matrix stored column by column.
package com.midavel.ag.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1;
    }

    /** A rotation by the angle in degrees about the axis, which need not be normalised. */
    public Matrix4 setToRotation(Vector3 axis, float degrees) {
        Vector3 a = axis.copy().normalize();
        double radians = Math.toRadians(degrees);
        float c = (float) Math.cos(radians), s = (float) Math.sin(radians), t = 1 - c;
        java.util.Arrays.fill(val, 0);
        val[0] = t * a.x * a.x + c;
        val[1] = t * a.x * a.y + s * a.z;
        val[2] = t * a.x * a.z - s * a.y;
        val[4] = t * a.x * a.y - s * a.z;
        val[5] = t * a.y * a.y + c;
        val[6] = t * a.y * a.z + s * a.x;
        val[8] = t * a.x * a.z + s * a.y;
        val[9] = t * a.y * a.z - s * a.x;
        val[10] = t * a.z * a.z + c;
        val[15] = 1;
        return this;
    }
}
