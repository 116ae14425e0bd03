/*
 * Button skin that draws the owning toggle's current sprite the same way whether pressed or
 * released, placing it from x1 and y2.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class ToggleDrawer implements ButtonSkin {
    final ToggleButton owner;
    ToggleDrawer(ToggleButton button) {
        owner = button;
    }

    @Override
    public final void drawReleased(SpriteBatch batch, float x1, float y1, float x2,
            float y2) {
        // The bottom edge is drawRegion's y.
        drawRegion(batch, x1, y2);
    }

    @Override
    public final void drawPressed(SpriteBatch batch, float x1, float y1, float x2,
            float y2) {
        drawRegion(batch, x1, y2);
    }

    private void drawRegion(SpriteBatch batch, float x, float y) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        AtlasRegion region = owner.region;
        // Atlas regions can be trimmed, so the packed image is shifted by its offset and drawn at
        // its packed size, all scaled to world units; with scale 0.009, an offset of 10 pixels
        // moves it by 0.09.
        float drawX = x + owner.region.offsetX * owner.scale;
        float drawY = y + owner.region.offsetY * owner.scale;
        float drawWidth = owner.region.packedWidth * owner.scale;
        float drawHeight = owner.region.packedHeight * owner.scale;
        batch.draw(region, drawX, drawY, drawWidth, drawHeight);
    }

}
