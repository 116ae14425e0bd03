// Stand-in for the game engine's TextureRegion: a rectangle of a texture in pixels, y down.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Texture;

public class TextureRegion {
    private final Texture texture;
    public final int x, y, width, height;

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public TextureRegion(TextureRegion region) {
        this(region.texture, region.x, region.y, region.width, region.height);
    }

    public Texture getTexture() {
        return texture;
    }

    public float getU() {
        return (float) x / texture.getWidth();
    }

    public float getV() {
        return (float) y / texture.getHeight();
    }

    public float getU2() {
        return (float) (x + width) / texture.getWidth();
    }

    public float getV2() {
        return (float) (y + height) / texture.getHeight();
    }
}
