/*
 * Boost animation: for 7.5 seconds after restart the orb grows by 1 per second and reddens until
 * it reaches scale 1.5. After that it shrinks at 0.25 per second and loses red. When the scale
 * reaches 1, it restores the orb's color and unboosted state and removes itself from the orb's
 * effects.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;

final class FlashEffect implements Effect {
    private float timer;
    final Orb orb;

    FlashEffect(Orb orb) {
        this.orb = orb;
    }

    @Override
    public final void update(float delta) {
        if (this.timer > 0.0F) {
            this.timer -= delta;
            // Growth and reddening stop once the scale reaches 1.5, while the timer keeps running.
            if (this.orb.scale < 1.5F) {
                this.orb.scale += 1.0F * delta;
                Color color = this.orb.color;
                color.r += 2.0F * delta;
                if (this.orb.color.r > 1.0F) {
                    this.orb.color.r = 1.0F;
                }
            }
        } else {
            // Shrinking from 1.5 to 1 at 0.25 per second takes 2 seconds.
            this.orb.scale -= 0.25F * delta;
            this.orb.color.r -= 0.5F * delta;
            if (this.orb.color.r < 0.0F) {
                this.orb.color.r = 0.0F;
            }

            if (this.orb.scale <= 1.0F) {
                this.orb.scale = 1.0F;
                this.orb.boosted = false;
                this.orb.color.set(Orb.defaultColor);
                this.orb.effects.remove(this);
            }
        }

    }

    @Override
    public final void restart() {
        this.timer = 7.5F;
    }
}
