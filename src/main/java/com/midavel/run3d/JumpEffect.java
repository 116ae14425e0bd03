package com.midavel.run3d;

/**
 * The jump. A touch-down jumps once if armed and on the ground; the touch-up re-arms it.
 * The orb lands with its bottom on y = 0, i.e. at y = its radius.
 */
final class JumpEffect implements Effect {
    private static final float JUMP_SPEED = 2.8f;
    private static final float GRAVITY = 10.0f;

    final Orb orb;
    boolean armed;
    private float velocity;

    JumpEffect(Orb orb) {
        this.orb = orb;
        restart();
    }

    final void jump() {
        if (armed && orb.position.y <= orb.getRadius()) {
            velocity = JUMP_SPEED;
            SoundManager.playSound(SoundManager.jumpSound);
            armed = false;
        }
    }

    @Override
    public final void restart() {
        armed = true;
        velocity = 0;
    }

    @Override
    public final void update(float delta) {
        float ground = orb.getRadius();
        if (velocity > 0 || orb.position.y > ground) {
            velocity -= GRAVITY * delta;
            orb.position.y += velocity * delta;
        }
        if (orb.position.y <= ground) {
            orb.position.y = ground;
            velocity = 0;
        }
    }
}
