/*
 * Dims the invisible runner, holds it dim, then restores it. After restart, each update lowers the
 * shared static highlight alpha toward 0.1 and the owner's RGB toward 0.4 grey. The fadeTimer
 * counts down only once that floor is reached. The colors then rise back to normalColor, after
 * which the effect clears owner.active and removes itself from the owner's effects.
 */
package com.midavel.run3d;

final class InvisibleFade implements Effect {
  final InvisibleRunner owner;
  private final float fadeOutRate;

  private final float dimStepR, dimStepG, dimStepB;
  private final float brightenStepR, brightenStepG, brightenStepB;

  InvisibleFade(InvisibleRunner runner) {
    owner = runner;

    fadeOutRate = 1.4f;

    // Per-second rates that take each channel from normal to 0.4 in 0.5 s. The brighten rates take
    // 2 s, the same time highlight alpha needs to climb from 0.1 to 0.8 at 0.35 per second.
    dimStepR = (InvisibleRunner.normalColor.r - 0.4f) / 0.5f;
    dimStepG = (InvisibleRunner.normalColor.g - 0.4f) / 0.5f;
    dimStepB = (InvisibleRunner.normalColor.b - 0.4f) / 0.5f;
    brightenStepR = (InvisibleRunner.normalColor.r - 0.4f) / 2;
    brightenStepG = (InvisibleRunner.normalColor.g - 0.4f) / 2;
    brightenStepB = (InvisibleRunner.normalColor.b - 0.4f) / 2;
  }

  private float fadeTimer;

  @Override
  public final void update(float delta) {
    if (fadeTimer > 0.0F) {
      if (InvisibleRunner.highlightColor.a > 0.1f) {
        // The owner's alpha is pinned at 0.2 while dimming.
        owner.color.a = 0.2f;
        InvisibleRunner.highlightColor.a -= fadeOutRate * delta;

        owner.color.r -= dimStepR * delta;
        owner.color.g -= dimStepG * delta;
        owner.color.b -= dimStepB * delta;
        // Overshoot is clamped, and the owner is snapped exactly to 0.4 grey.
        if (InvisibleRunner.highlightColor.a <= 0.1f) {
          InvisibleRunner.highlightColor.a = 0.1f;
          owner.color.r = 0.4f;
          owner.color.g = 0.4f;
          owner.color.b = 0.4f;
        }
      } else {
        // The countdown starts only after dimming ends, so the full 7.5 s hold follows the dim.
        fadeTimer -= delta;
      }
    } else {
      InvisibleRunner.highlightColor.a += 0.35f * delta;

      owner.color.r += brightenStepR * delta;
      owner.color.g += brightenStepG * delta;
      owner.color.b += brightenStepB * delta;

      if (InvisibleRunner.highlightColor.a >= 0.8f) {
        InvisibleRunner.highlightColor.a = 0.8f;
        // The exact normal color is restored, so rounding drift from the per-frame steps is
        // dropped.
        owner.color.set(InvisibleRunner.normalColor.r,
            InvisibleRunner.normalColor.g,
            InvisibleRunner.normalColor.b,
            InvisibleRunner.normalColor.a);

        owner.active = false;
        owner.effects.remove(this);
      }
    }
  }

  @Override
  public final void restart() {
    // Only the timer is reset; the current colors carry over into the next dim.
    fadeTimer = 7.5f;
  }
}
