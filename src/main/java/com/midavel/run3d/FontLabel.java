/*
 * Text label that keeps the SelectBallGroup it belongs to and exposes its inherited drawing as
 * render, starting at x 0.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class FontLabel extends TextLabel{
    final SelectBallGroup parent;

    public FontLabel(SelectBallGroup parent, String name, BitmapFont font, String text, float y) {
        super(name, font, text, 0.0f, y, 0.01f);
        this.parent = parent;
    }


    public final void render(SpriteBatch batch, float parentColor) {
        super.draw(batch, parentColor);
    }
}
