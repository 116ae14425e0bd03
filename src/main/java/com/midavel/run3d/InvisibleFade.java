package com.midavel.run3d;

final class InvisibleFade implements Effect {
  final InvisibleRunner owner;
  private final float fadeOutRate;

  private final float dimStep, dimStepY, dimStepZ;
  private final float brightenStepX, brightenStepY, brightenStepZ;

  InvisibleFade(InvisibleRunner runner) {
    owner = runner;

    fadeOutRate = 1.4f;

    // The color dims to 0.4 grey over 0.5 s and brightens back over 2 s. These match the alpha
    // rates: 0.8 to 0.1 at 1.4/s takes 0.5 s, and 0.1 to 0.8 at 0.35/s takes 2 s.
    dimStep = (InvisibleRunner.normalColor.r - 0.4f) / 0.5f;
    dimStepY = (InvisibleRunner.normalColor.g - 0.4f) / 0.5f;
    dimStepZ = (InvisibleRunner.normalColor.b - 0.4f) / 0.5f;
    brightenStepX = (InvisibleRunner.normalColor.r - 0.4f) / 2;
    brightenStepY = (InvisibleRunner.normalColor.g - 0.4f) / 2;
    brightenStepZ = (InvisibleRunner.normalColor.b - 0.4f) / 2;
  }

  private float fadeTimer;

  @Override
  public final void update(float paramFloat) {
    // Three phases. Fade until highlight alpha reaches 0.1, then snap to grey. Hold while
    // fadeTimer counts down. Then brighten until 0.8 and restore normalColor. highlightColor is
    // static, shared by all runners.
    if (fadeTimer > 0.0F) {
      if (InvisibleRunner.highlightColor.a > 0.1f) {
        owner.color.a = 0.2f;
        InvisibleRunner.highlightColor.a -= fadeOutRate * paramFloat;

        owner.color.r -= dimStep * paramFloat;
        owner.color.g -= dimStepY * paramFloat;
        owner.color.b -= dimStepZ * paramFloat;
        if (InvisibleRunner.highlightColor.a <= 0.1f) {
          InvisibleRunner.highlightColor.a = 0.1f;
          owner.color.r = 0.4f;
          owner.color.g = 0.4f;
          owner.color.b = 0.4f;
        }
      } else {
        fadeTimer -= paramFloat;
      }
    } else {
      InvisibleRunner.highlightColor.a += 0.35f * paramFloat;

      owner.color.r += brightenStepX * paramFloat;
      owner.color.g += brightenStepY * paramFloat;
      owner.color.b += brightenStepZ * paramFloat;

      if (InvisibleRunner.highlightColor.a >= 0.8f) {
        InvisibleRunner.highlightColor.a = 0.8f;
        owner.color.set(InvisibleRunner.normalColor.r,
            InvisibleRunner.normalColor.g,
            InvisibleRunner.normalColor.b,
            InvisibleRunner.normalColor.a);

        // Ends the effect and removes it from the owner.
        owner.active = false;
        owner.effects.remove(this);
      }
    }
  }

  @Override
  public final void restart() {
    fadeTimer = 7.5f;
  }
}
