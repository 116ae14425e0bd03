// Stand-in for the game engine's Transition: draws the switch from one screen to the next.
package com.midavel.ag;

public interface Transition {
    void render(float delta, Screen current, Screen next);

    boolean isFinished();

    /** Called before each use. */
    void reset();
}
