package com.midavel.run3d;

import com.midavel.ag.Engine;

/**
 * Runs the orb forward along -z, speeding up by acceleration per second, and steers it by tilt.
 * Orb builds it before its bounds and position are set, so those are read in update only.
 */
final class MotionState implements Effect {
    private static final float START_SPEED = 6.0f;
    // A tilt of 5 m/s^2 moves the orb 3 units/s sideways.
    private static final float STEER = 0.6f;

    final Orb orb;
    float speed;
    float acceleration;

    MotionState(Orb orb) {
        this.orb = orb;
        restart();
    }

    @Override
    public final void restart() {
        speed = START_SPEED;
        acceleration = 1 / 15f;
    }

    @Override
    public final void update(float delta) {
        if (orb.dead) {
            return;
        }
        speed += acceleration * delta;
        orb.position.z -= orb.getSpeed() * delta;
        float x = orb.position.x + Engine.input.getAccelerometerY() * STEER * delta;
        orb.position.x = Math.max(orb.minBound, Math.min(orb.maxBound, x));
        // Rolls forward, in degrees: distance / radius.
        orb.rotation.x -= orb.getSpeed() * delta / orb.getRadius() * 57.3f;
    }
}
