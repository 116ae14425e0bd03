// Stand-in for the game engine's Screen: one state of the game that the frame loop updates and renders.
package com.midavel.ag;

public abstract class Screen {
    protected final BaseGame game;

    /** The flag has no effect here. */
    public Screen(BaseGame game, boolean alwaysRebuildModel) {
        this.game = game;
    }

    /** Each switch to this screen calls reset(), show() and, once the switch is over, enter(). */
    public void reset() {
    }

    public void show() {
    }

    public void enter() {
    }

    public void hide() {
    }

    public void resume() {
    }

    public void resize(int width, int height) {
    }

    public abstract void update(float delta);

    public abstract void render();

    public void render(float delta) {
        update(delta);
        render();
    }

    public void onBack() {
        game.back();
    }

    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    public boolean touchDragged(float x, float y, int pointer) {
        return false;
    }

    public boolean touchUp(float x, float y, int pointer, int button) {
        return false;
    }
}
