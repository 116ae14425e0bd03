// Stand-in for the game engine's AtlasRegion: a packed region of an atlas page with its trimmed-off sizes.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Texture;

public class AtlasRegion extends TextureRegion {
    public final int packedWidth, packedHeight;
    public final int originalWidth, originalHeight;
    public final int offsetX, offsetY;

    /** xy, size, orig and offset as the pack file gives them. */
    AtlasRegion(Texture page, int[] xy, int[] size, int[] orig, int[] offset) {
        super(page, xy[0], xy[1], size[0], size[1]);
        packedWidth = size[0];
        packedHeight = size[1];
        originalWidth = orig[0];
        originalHeight = orig[1];
        offsetX = offset[0];
        offsetY = offset[1];
    }
}
