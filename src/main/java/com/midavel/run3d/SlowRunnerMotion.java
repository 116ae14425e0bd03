/*
 * Drives a SlowRunner's speed through three phases: decelerate to targetSpeed, hold it, then
 * accelerate back to currentSpeed. restart sets the hold time and acceleration steps from the
 * owner's speeds. update then works through the phases each frame and finally clears the owner's
 * active flag and removes itself.
 */
package com.midavel.run3d;

final class SlowRunnerMotion implements Effect {
  final SlowRunner owner;

  private float phaseTimer;
  private float slowStep;
  private float recoverStep;
  private float phaseDuration;
  private float totalDuration;

  SlowRunnerMotion(SlowRunner runner) {
    owner = runner;
    phaseDuration = 0.5f;
    // The recovery phase lasts 4 × 0.5 = 2 seconds.
    totalDuration = phaseDuration * 4;
  }

  @Override
  public final void update(float delta) {
    if (phaseTimer > 0.0F) {
      // Deceleration continues until the target is reached. Speed is then held at the target with
      // zero acceleration, and only then does the timer run.
      if (owner.getSpeed() > owner.targetSpeed) {
        owner.setAcceleration(-slowStep);
      } else {
        owner.setSpeed(owner.targetSpeed);
        owner.setAcceleration(0.0F);
        phaseTimer -= delta;
      }
    } else {
      owner.setAcceleration(recoverStep);
      // Once the original speed is reached, it is restored exactly and the effect ends.
      if (owner.getSpeed() >= owner.currentSpeed) {
        owner.resetAcceleration();
        owner.setSpeed(owner.currentSpeed);
        owner.active = false;
        owner.effects.remove(this);
      }
    }
  }

  @Override
  public final void restart() {
    // The hold time is 10 - 2 - 0.5 = 7.5 seconds.
    phaseTimer = 10.0f
        - totalDuration - phaseDuration;
    // The slowdown spans 0.5 s and the recovery 2 s. Going from 10 to 7.2 gives a slowStep of 5.6
    // and a recoverStep of 1.4.
    slowStep = (owner.currentSpeed - owner.targetSpeed) / phaseDuration;
    recoverStep = (owner.currentSpeed - owner.targetSpeed) / totalDuration;
  }
}
