package com.midavel.run3d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

/**
 * draws the left arrow button
 */
final class LeftArrowDrawer implements ButtonSkin
{
	final SelectBallGroup owner;

	LeftArrowDrawer(SelectBallGroup owner)
	{
		this.owner = owner;
	}

	@Override
	public final void drawReleased(SpriteBatch spriteBatch, float x1, float y1,
			float x2, float y2)
	{
		drawArrow(spriteBatch, x1, y1, x2, y2);
	}

	@Override
	public final void drawPressed(SpriteBatch spriteBatch, float x1, float y1,
			float x2, float y2)
	{
		drawArrow(spriteBatch, x1, y1, x2, y2);
	}

	/**
	 * Pressed and released look the same: the sprite fills the rectangle from (x1, y1) at the top left
	 * to (x2, y2) at the bottom right.
	 */
	private static void drawArrow(SpriteBatch spriteBatch, float x1, float y1,
			float x2, float y2)
	{
		spriteBatch.setColor(Color.DEFAULT);
		spriteBatch.draw(Sprites.selectLeft, x1, y2, x2 - x1, y1 - y2);
	}
}
