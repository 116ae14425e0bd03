// Stand-in for the game engine's scene Group: an actor holding other actors.
package com.midavel.ag.scenes.core;

import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    private final List<Actor> actors = new ArrayList<>();

    public Group(String name) {
        super(name);
    }

    public void addActor(Actor actor) {
        actors.add(actor);
        actor.parentGroup = this;
    }

    public List<Actor> getActors() {
        return actors;
    }

    /** Every child acts, visible or not. */
    @Override
    protected void act(float delta) {
        super.act(delta);
        for (int i = 0; i < actors.size(); i++) {
            actors.get(i).act(delta);
        }
    }

    /** Drawing is a no-op, so the group's place and scale need not be applied to the children. */
    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        for (int i = 0; i < actors.size(); i++) {
            actors.get(i).draw(batch, parentAlpha * color.a);
        }
    }
}
