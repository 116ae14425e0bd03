// Stand-in for the game engine's game object: the world size and the switching between screens.
package com.midavel.ag;

public abstract class BaseGame {
    public float viewportWidth;
    public float viewportHeight;
    private Screen screen;
    private Screen next;
    private Transition transition;
    private Transition running;

    public abstract Screen createStartScreen();

    /** The viewport fields are read where needed, so there is nothing to recompute. */
    public void updateViewport() {
    }

    public Screen getScreen() {
        return screen;
    }

    /** The transition setScreen uses. */
    public void setTransition(Transition transition) {
        this.transition = transition;
    }

    public void setScreen(Screen next) {
        if (transition != null) {
            transitionTo(next, transition);
        } else {
            switchTo(next);
        }
    }

    public void transitionTo(Screen next, Transition transition) {
        transition.reset();
        screen.hide();
        next.reset();
        next.show();
        this.next = next;
        running = transition;
    }

    /** Leaves the game. */
    public void back() {
        Engine.app.finish();
    }

    void switchTo(Screen next) {
        if (screen != null) {
            screen.hide();
        }
        next.reset();
        next.show();
        screen = next;
        next.enter();
    }

    boolean isInTransition() {
        return running != null;
    }

    /** One frame of the loop. */
    void frame(float delta) {
        if (running == null) {
            screen.render(delta);
            return;
        }
        running.render(delta, screen, next);
        if (running.isFinished()) {
            screen = next;
            next = null;
            running = null;
            // enter() may start the next transition at once
            screen.enter();
        }
    }
}
