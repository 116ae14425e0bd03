/*
 * Orb variant with an amber tint whose boost slows it for a while. boost stores the current speed
 * and a reduced target, then starts SlowRunnerMotion, which reads both. isBoosted reports the
 * active flag, which the motion clears once speed recovers.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;

public final class SlowRunner extends Orb {
  private static final Color slowTint =
      new Color(0.78f, 0.6f, 0.06f, 0.4f);

  float currentSpeed, targetSpeed;
  boolean active;

  Effect motion = new SlowRunnerMotion(this);

  public SlowRunner(GameScene scene) {
    super(scene, -1.5f, 1.5f);
    color = new Color(slowTint);
  }

  @Override
  public final void boost() {
    active = true;
    currentSpeed = getSpeed();

    // The factor falls as speed rises. A speed of 9.5 falls in the under-10 band, giving 0.72 ×
    // 9.5 = 6.84.
    if (currentSpeed < 8) {
      targetSpeed = 0.8f * currentSpeed;
    } else if (currentSpeed < 9) {
      targetSpeed = 0.76f * currentSpeed;
    } else if (currentSpeed < 10) {
      targetSpeed = 0.72f * currentSpeed;
    } else if (currentSpeed < 11) {
      targetSpeed = 0.68f * currentSpeed;
    } else if (currentSpeed < 12) {
      targetSpeed = 0.64f * currentSpeed;
    } else {
      targetSpeed = 0.60f * currentSpeed;
    }

    // restart must run after both speeds are set, because the motion derives its acceleration
    // steps from them.
    motion.restart();
    effects.add(motion);
  }

  @Override
  public final boolean isBoosted() {
    return active;
  }

  @Override
  public final void reset() {
    super.reset();
    active = false;
    // The amber tint is restored on reset.
    color.set(slowTint);
  }
}
