// Stand-in for the game engine's scene Actor: a 2D element with its place, size, colour and actions.
package com.midavel.ag.scenes.core;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    public final String name;
    public float x, y, width, height;
    public float originX, originY;
    public float scaleX = 1, scaleY = 1;
    /** Read by the game to let touches through; drawing and acting go on regardless. */
    public boolean visible = true;
    public final Color color = new Color(1, 1, 1, 1);
    public Group parentGroup;
    private final List<Action> actions = new ArrayList<>();

    public Actor(String name) {
        this.name = name;
    }

    protected void draw(SpriteBatch batch, float parentAlpha) {
    }

    /** Runs the actions; finished ones are dropped. */
    protected void act(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            Action action = actions.get(i);
            if (action.act(delta) && actions.remove(action)) {
                i--;
            }
        }
    }

    protected boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    protected boolean touchUp(float x, float y, int pointer) {
        return false;
    }

    protected boolean touchDragged(float x, float y, int pointer) {
        return false;
    }

    public void addAction(Action action) {
        action.actor = this;
        actions.add(action);
    }

    public void clearActions() {
        actions.clear();
    }
}
