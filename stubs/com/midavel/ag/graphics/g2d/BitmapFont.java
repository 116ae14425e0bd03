// Stand-in for the game engine's BitmapFont: text is measured with the font file; drawing draws nothing.
package com.midavel.ag.graphics.g2d;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.midavel.ag.Engine;
import com.midavel.ag.files.FileHandle;

public class BitmapFont {
    /** Unscaled glyphs are measured at this pixel size. */
    private static final float BASE_SIZE = 32;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float capHeight;
    private float scaleX = 1;
    private float scaleY = 1;

    /** The font file is a TrueType font; the page image is not needed to measure. */
    public BitmapFont(FileHandle fontFile, FileHandle imageFile) {
        paint.setTypeface(Typeface.createFromAsset(Engine.app.getAssets(), fontFile.path));
        paint.setTextSize(BASE_SIZE);
        Rect bounds = new Rect();
        paint.getTextBounds("H", 0, 1, bounds);
        capHeight = bounds.height();
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Width of the text and the font's cap height, both at the current scale. */
    public TextBounds getBounds(CharSequence text) {
        TextBounds bounds = new TextBounds();
        bounds.width = paint.measureText(text, 0, text.length()) * scaleX;
        bounds.height = capHeight * scaleY;
        return bounds;
    }

    public void setColor(float packedColor) {
    }

    /** y is the top of the text. */
    public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
    }

    public static class TextBounds {
        public float width;
        public float height;
    }
}
