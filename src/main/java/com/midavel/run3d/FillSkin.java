/*
 * Draws the pause sprite stretched over the button rectangle in the default color, the same way
 * for pressed and released states.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class FillSkin implements ButtonSkin {
    final GameScene scene;

    FillSkin(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public final void drawReleased(SpriteBatch batch, float x1, float y1, float x2, float y2) {
        drawBackground(batch, x1, y1, x2, y2);
    }

    @Override
    public final void drawPressed(SpriteBatch batch, float x1, float y1, float x2, float y2) {
        drawBackground(batch, x1, y1, x2, y2);
    }

    private static void drawBackground(SpriteBatch batch, float x1, float y1, float x2, float y2) {
        batch.setColor(Color.DEFAULT);
        // Drawing starts at the bottom-left (x1, y2), with a height of y1 - y2 because y1 is the
        // top.
        batch.draw(Sprites.pause, x1, y2, x2 - x1, y1 - y2);
    }
}
