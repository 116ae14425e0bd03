/*
 * Draws a text button of fixed height 0.8 with an atlas icon drawn over it, sized to the button's
 * width.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

/**
 * a kind of button which has icon
 */
public final class IconButton extends TextButton
{

	AtlasRegion icon;

	public IconButton(String name, float positionX, float positionY, float width,
			AtlasRegion icon)
	{
		super(name, positionX, positionY, width, 0.8f);
		this.icon = icon;
	}

	@Override
	protected final void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		super.draw(spriteBatch, parentAlpha);

		// One factor maps the icon's original width onto the button width and scales both the
		// packed size and the offset; e.g. width 1.9 over originalWidth 190 gives 0.01, so a 180 ×
		// 70 region at offset (5, 5) draws 1.8 × 0.7 at x + 0.05, y + 0.05.
		float aspect = width / icon.originalWidth;
		float w = icon.packedWidth * aspect, h = icon.packedHeight * aspect;
		float x = this.x + icon.offsetX * aspect;
		float y = this.y + icon.offsetY * aspect;
		spriteBatch.draw(icon, x, y, w, h);
	}
}
