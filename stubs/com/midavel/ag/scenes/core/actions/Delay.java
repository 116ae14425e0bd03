// Stand-in for the game engine's Delay action: waits a fixed time, then runs another action.
package com.midavel.ag.scenes.core.actions;

import com.midavel.ag.scenes.core.Action;

public class Delay extends Action {
    private static final float DURATION = 1.5f;
    private final Action action;
    private float time;

    private Delay(Action action) {
        this.action = action;
    }

    public static Action of(Action action) {
        return new Delay(action);
    }

    @Override
    public boolean act(float delta) {
        time += delta;
        if (time < DURATION) {
            return false;
        }
        action.actor = actor;
        return action.act(delta);
    }
}
