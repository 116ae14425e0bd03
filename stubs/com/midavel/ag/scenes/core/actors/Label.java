// Stand-in for the game engine's Label actor: one line of text, sized by the font at its current scale.
package com.midavel.ag.scenes.core.actors;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.BitmapFontCache;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.core.Actor;

public class Label extends Actor {
    public final BitmapFontCache cache;
    private final StringBuilder text = new StringBuilder();

    public Label(String name, BitmapFont font) {
        super(name);
        cache = new BitmapFontCache(font);
    }

    /** Width and height follow the new text at once. */
    public void setText(CharSequence text) {
        this.text.setLength(0);
        this.text.append(text);
        BitmapFont.TextBounds bounds = cache.getFont().getBounds(this.text);
        width = bounds.width;
        height = bounds.height;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        BitmapFont font = cache.getFont();
        font.setColor(Color.toFloatBits(color.r, color.g, color.b, color.a * parentAlpha));
        font.draw(batch, text, x, y + height);
    }
}
