/*
 * Image that keeps the SelectBallGroup it belongs to and exposes its inherited drawing under the
 * name render.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.core.actors.Image;

final class SpriteButton extends Image {
    final SelectBallGroup parent;
    public SpriteButton(SelectBallGroup parent, String name, TextureRegion skin) {
        super(name, skin);
        this.parent = parent;
    }

    public final void render(SpriteBatch batch, float parentColor) {
        super.draw(batch, parentColor);
    }
}
