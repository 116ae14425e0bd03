package com.midavel.run3d;

/**
 * a kind of button which has icon
 */
public final class IconButton extends TextButton
{

	com.midavel.ag.graphics.g2d.h icon;

	public IconButton(String name, float positionX, float positionY, float width,
			com.midavel.ag.graphics.g2d.h icon)
	{
		// Height is fixed at 0.8 whatever the icon's shape.
		super(name, positionX, positionY, width, 0.8f);
		this.icon = icon;
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.e spriteBatch, float parentAlpha)
	{
		super.a(spriteBatch, parentAlpha);

		// One factor scales both the offsets and the size, so the icon keeps its proportions.
		float aspect = f_2 / icon.g;
		float w = icon.e * aspect, h = icon.f * aspect;
		float x = d + icon.c * aspect;
		float y = e_3 + icon.d * aspect;
		spriteBatch.a(icon, x, y, w, h);
	}
}
