// Stand-in for the game engine's BitmapFontCache: holds the font a label's text is laid out with.
package com.midavel.ag.graphics.g2d;

public class BitmapFontCache {
    private final BitmapFont font;

    public BitmapFontCache(BitmapFont font) {
        this.font = font;
    }

    public BitmapFont getFont() {
        return font;
    }
}
