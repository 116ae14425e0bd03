package com.midavel.run3d;

/**
 * draws the right arrow button
 */
final class RightArrowDrawer implements ButtonSkin
{
	final SelectBallGroup owner;
	
	RightArrowDrawer(SelectBallGroup owner)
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
	 * (left, height) with size (width - left) by (top - height), so top 3 and height 2.5 give 0.5
	 * high.
	 */
	private static void drawArrow(com.midavel.ag.graphics.g2d.SpriteBatch spriteBatch, float left, float top,
			float width, float height)
	{
		spriteBatch.setColor(com.midavel.ag.graphics.Color.DEFAULT);
		spriteBatch.draw(Sprites.selectRight, left, height, width - left, top - height);
	}
}
