/*
 * TextButton preset that sets its text at construction, shares one BorderSkin among all instances
 * and uses the same light grey for normal and pressed text.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.BitmapFont;

public final class ThemedButton extends TextButton {
    private static final ButtonSkin defaultSkin = new BorderSkin();

    public ThemedButton(String name, String text, BitmapFont font, float x, float y, float width, float height) {
        super(name, x, y, width, height);
        this.setText(text, font);
        this.skin = defaultSkin;
        float textColor = Color.toFloatBits(0.85F, 0.85F, 0.85F, 1.0F);
        this.setColors(textColor, textColor);
    }
}
