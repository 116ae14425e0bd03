package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.SpriteBatch;

/**
 * Text label that keeps a back reference to its SelectBallGroup; render only forwards to draw.
 */
final class FontLabel extends TextLabel{
    final SelectBallGroup parent;

    public FontLabel(SelectBallGroup parent, String letter, BitmapFont font, String label, float x) {
        super(letter, font, label, 0.0f, x, 0.01f);
        this.parent = parent;
    }


    public final void render(SpriteBatch batch, float parentColor) {
        super.draw(batch, parentColor);
    }
}
