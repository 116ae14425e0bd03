/*
 * Button whose picture is the sound-on or sound-off sprite, chosen by selected and drawn by a
 * ToggleDrawer.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.AtlasRegion;

public final class ToggleButton extends TextButton{

    /**
     * Maps the sprite's original pixel width to 0.9 units, so Sprites must be loaded before the
     * first ToggleButton is made.
     */
    float scale = 0.9f / Sprites.soundOn.originalWidth;
    AtlasRegion region;

    public ToggleButton(String text, float height, boolean selected) {
        super(text, 0.7f, height, 0.9f, 0.9f);
        region = selected ? Sprites.soundOn : Sprites.soundOff;
        skin = new ToggleDrawer(this);
    }

    public final void setSelected(boolean selected) {
        region = selected ? Sprites.soundOn : Sprites.soundOff;
    }
}
