// Stand-in for the game engine's Color: RGBA floats, packed into one float as ABGR bytes.
package com.midavel.ag.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color DEFAULT = new Color(1, 1, 1, 1);

    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        set(color);
    }

    public void set(Color color) {
        set(color.r, color.g, color.b, color.a);
    }

    public void set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public float toFloatBits() {
        return toFloatBits(r, g, b, a);
    }

    public static float toFloatBits(float r, float g, float b, float a) {
        return rgbaToFloatBits(toByte(r), toByte(g), toByte(b), toByte(a));
    }

    /** The top alpha bit is dropped so the result is never NaN. */
    public static float rgbaToFloatBits(int r, int g, int b, int a) {
        return Float.intBitsToFloat(((a << 24) | (b << 16) | (g << 8) | r) & 0xfeffffff);
    }

    private static int toByte(float value) {
        return (int) (255 * Math.max(0, Math.min(1, value)));
    }
}
