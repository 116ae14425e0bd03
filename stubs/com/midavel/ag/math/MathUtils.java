// Stand-in for the game engine's MathUtils: one shared random source.
package com.midavel.ag.math;

import java.util.Random;

public final class MathUtils {
    public static final Random random = new Random();

    /** Uniform in [min, max). */
    public static float random(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
