// Stand-in for the game engine's scene Action: a change to an actor that runs over several frames.
package com.midavel.ag.scenes.core;

public abstract class Action {
    /** Set when the action is added to an actor. */
    public Actor actor;

    /** Advances the action; true once it is done. */
    public abstract boolean act(float delta);
}
