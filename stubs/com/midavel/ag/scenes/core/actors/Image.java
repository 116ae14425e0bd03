// Stand-in for the game engine's Image actor: shows a texture region.
package com.midavel.ag.scenes.core.actors;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.core.Actor;

public class Image extends Actor {
    public final TextureRegion region;

    /** Starts at the region's size in pixels. */
    public Image(String name, TextureRegion region) {
        super(name);
        this.region = region;
        width = region.width;
        height = region.height;
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, x, y, width * scaleX, height * scaleY);
    }
}
