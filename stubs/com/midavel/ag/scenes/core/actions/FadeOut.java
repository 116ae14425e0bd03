// Stand-in for the game engine's FadeOut action: takes the actor's alpha down to 0.
package com.midavel.ag.scenes.core.actions;

import com.midavel.ag.scenes.core.Action;

public class FadeOut extends Action {
    private static final float DURATION = 0.5f;
    private float startAlpha = -1;
    private float time;

    public static Action create() {
        return new FadeOut();
    }

    @Override
    public boolean act(float delta) {
        if (startAlpha < 0) {
            startAlpha = actor.color.a;
        }
        time = Math.min(time + delta, DURATION);
        actor.color.a = startAlpha * (1 - time / DURATION);
        return time >= DURATION;
    }
}
