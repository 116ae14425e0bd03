/*
 * Keeps a reference to its GameScene so that draw can read the scene's gameState on every frame.
 * The layout values passed up to TextLabel are fixed in the constructor.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.SpriteBatch;

/**
 * Drawn only while scene.gameState is 1 or 3. This override gates drawing only.
 */
final class ScoreLabel extends TextLabel {
    final GameScene scene;

    ScoreLabel(GameScene scene, String name, BitmapFont font, String text, float y) {
        super(name, font, text, 0.1F, y, 0.009F);
        this.scene = scene;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        // The check runs on each draw, so the label appears and vanishes as gameState changes,
        // with no other call needed.
        if (this.scene.gameState == 1 || this.scene.gameState == 3) {
            super.draw(batch, parentAlpha);
        }

    }
}
