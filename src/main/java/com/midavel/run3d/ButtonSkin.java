/*
 * Draws button backgrounds for each press state, with y1 as the top edge and y2 as the bottom.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.SpriteBatch;

public interface ButtonSkin {
    void drawPressed(SpriteBatch batch, float x1, float y1, float x2, float y2);

    void drawReleased(SpriteBatch batch, float x1, float y1, float x2, float y2);
}
