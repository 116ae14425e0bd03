// Stand-in for the game engine's scene Stage: a root group seen through a w x h view, origin bottom-left.
package com.midavel.ag.scenes.core;

import com.midavel.ag.graphics.OrthoCamera;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.List;

public class Stage {
    private final Group root = new Group("root");
    private final SpriteBatch batch = new SpriteBatch();

    public Stage(float width, float height) {
        OrthoCamera camera = new OrthoCamera(width, height);
        camera.position.set(width / 2, height / 2, 0);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public List<Actor> getActors() {
        return root.getActors();
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }
}
