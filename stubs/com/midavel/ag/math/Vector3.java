// Stand-in for the game engine's Vector3. All methods but copy() change this vector and return it.
package com.midavel.ag.math;

public class Vector3 {
    public float x, y, z;

    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3 set(Vector3 v) {
        return set(v.x, v.y, v.z);
    }

    public Vector3 copy() {
        return new Vector3().set(this);
    }

    public Vector3 add(Vector3 v) {
        return set(x + v.x, y + v.y, z + v.z);
    }

    public Vector3 add(float x, float y, float z) {
        return set(this.x + x, this.y + y, this.z + z);
    }

    public Vector3 sub(Vector3 v) {
        return set(x - v.x, y - v.y, z - v.z);
    }

    public Vector3 scale(float s) {
        return set(x * s, y * s, z * s);
    }

    /** Transforms this point by the matrix. */
    public Vector3 multiply(Matrix4 m) {
        float[] v = m.val;
        return set(x * v[0] + y * v[4] + z * v[8] + v[12],
                x * v[1] + y * v[5] + z * v[9] + v[13],
                x * v[2] + y * v[6] + z * v[10] + v[14]);
    }

    /** A zero vector stays zero. */
    public Vector3 normalize() {
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        return length == 0 ? this : scale(1 / length);
    }
}
