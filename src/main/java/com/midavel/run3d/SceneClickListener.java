/*
 * Click listener that pauses the scene it was built with.
 */
package com.midavel.run3d;

final class SceneClickListener implements ClickListener {
    final GameScene scene;

    SceneClickListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onClick() {
        this.scene.pauseGame();
    }
}
