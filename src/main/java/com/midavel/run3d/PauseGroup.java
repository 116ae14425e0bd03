package com.midavel.run3d;

/**
 * the group container for the buttons show up when game paused
 */
public final class PauseGroup extends com.midavel.ag.e.a.d
{
	public ThemedButton resumeButton;
	public ThemedButton menuButton;

	private boolean visible = false;

	public PauseGroup(GameScene scene, float width, float height)
	{
		super("group.pause");

		this.c_3 = false;

		// Centres a 4.16-wide block and shifts it by 0.68; a width of 10 gives x = 3.6.
		float x = (width - 4.16f) / 2f + 0.67999995f;
		resumeButton = new ThemedButton("resume", "Resume", Sprites.font, x, 2.91f
				+ (height - 2.91f) / 2f - 0.8f - 0.5f, 2.8f, 0.8f);
		resumeButton.clickListener = new ResumeClickListener(this, scene);

		// The 0.8 matches the button height, which leaves a 0.35 gap below Resume.
		menuButton = new ThemedButton("menu", "Menu", Sprites.font, x, resumeButton.e_3 - 0.8f
				- 0.35f, 2.8f, 0.8f);
		menuButton.clickListener = new MenuClickListener(this, scene);

		a(resumeButton);
		a(menuButton);
	}

	/**
	 * show and hide are idempotent, and here c_3 follows visible.
	 */
	public final void show()
	{
		if (!visible)
		{
			visible = true;
			c_3 = true;
		}
	}

	public final void hide()
	{
		if (visible)
		{
			visible = false;
			c_3 = false;
		}
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.e spriteBatch, float parentAlpha)
	{
		if (visible) super.a(spriteBatch, parentAlpha);
	}

	@Override
	protected final void a(float delta)
	{
		if (visible) super.a(delta);
	}
}
