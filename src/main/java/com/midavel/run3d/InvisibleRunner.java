package com.midavel.run3d;

import com.midavel.ag.graphics.Color;

/**
 * Ball 2: a power-up makes it nearly invisible for 10 s, and walls let it pass.
 */
public final class InvisibleRunner extends Orb {
    static final Color normalColor = new Color(0.4f, 1.0f, 0.4f, 0.4f);

    boolean active;

    Effect fade = new InvisibleFade(this);

    public InvisibleRunner(GameScene scene) {
        super(scene, -1.5f, 1.5f);
        color = new Color(normalColor);
    }

    // Not boosted: the orb is not invulnerable, it passes through walls while active.
    @Override
    public final void boost() {
        active = true;
        fade.restart();
        effects.add(fade);
    }

    @Override
    public final boolean isBoosted() {
        return active;
    }

    @Override
    public final void reset() {
        super.reset();
        active = false;
        color.set(normalColor);
    }
}
