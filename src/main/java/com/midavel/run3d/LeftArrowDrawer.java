package com.midavel.run3d;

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
	public final void drawReleased(com.midavel.ag.graphics.g2d.SpriteBatch spriteBatch, float left, float top,
			float width, float height)
	{
		drawArrow(spriteBatch, left, top, width, height);
	}

	@Override
	public final void drawPressed(com.midavel.ag.graphics.g2d.SpriteBatch spriteBatch, float left, float top,
			float width, float height)
	{
		drawArrow(spriteBatch, left, top, width, height);
	}

	/**
	 * Pressed and released look the same. The arguments act as edges: the sprite is drawn at
	 * (left, height) with size (width - left) by (top - height), so left 1 and width 1.5 give 0.5
	 * wide.
	 */
	private static void drawArrow(com.midavel.ag.graphics.g2d.SpriteBatch spriteBatch, float left, float top,
			float width, float height)
	{
		spriteBatch.setColor(com.midavel.ag.graphics.Color.DEFAULT);
		spriteBatch.draw(Sprites.selectLeft, left, height, width - left, top - height);
	}
}
