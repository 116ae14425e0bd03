// Stand-in for the game engine's appear action: scales the actor from 0 up to 1, then tells its listener once.
package com.midavel.ag.scenes.core.actions;

import com.midavel.ag.scenes.core.Action;
import com.midavel.ag.scenes.core.OnActionCompleted;

public class FadeIn extends Action {
    private static final float DURATION = 0.5f;
    private float time;
    private OnActionCompleted listener;

    public static FadeIn create() {
        return new FadeIn();
    }

    public Action setCompletionListener(OnActionCompleted listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean act(float delta) {
        time = Math.min(time + delta, DURATION);
        actor.scaleX = actor.scaleY = time / DURATION;
        if (time < DURATION) {
            return false;
        }
        if (listener != null) {
            listener.completed();
        }
        return true;
    }
}
