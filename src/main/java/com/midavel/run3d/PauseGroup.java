/*
 * Holds the resume and menu buttons shown while the game is paused; their listeners call
 * resumeGame() and openMainMenu() on the scene. The shown flag gates draw and act, so a hidden
 * group neither draws nor updates its buttons.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.core.Group;

/**
 * the group container for the buttons show up when game paused
 */
public final class PauseGroup extends Group
{
	public ThemedButton resumeButton;
	public ThemedButton menuButton;

	private boolean shown = false;

	public PauseGroup(GameScene scene, float width, float height)
	{
		super("group.pause");

		this.visible = false;

		// This equals width / 2 - 1.4, which centres the 2.8-wide buttons; with width 10 they span
		// x 3.6 to 6.4.
		float x = (width - 4.16f) / 2f + 0.67999995f;
		resumeButton = new ThemedButton("resume", "Resume", Sprites.font, x, 2.91f
				+ (height - 2.91f) / 2f - 0.8f - 0.5f, 2.8f, 0.8f);
		resumeButton.clickListener = new ResumeClickListener(this, scene);

		// Menu sits 0.35 below resume's 0.8 height; with height 6, resume is at y 3.155 and menu
		// at 2.005.
		menuButton = new ThemedButton("menu", "Menu", Sprites.font, x, resumeButton.y - 0.8f
				- 0.35f, 2.8f, 0.8f);
		menuButton.clickListener = new MenuClickListener(this, scene);

		addActor(resumeButton);
		addActor(menuButton);
	}

	/**
	 * show and hide are idempotent, and here visible follows shown.
	 */
	public final void show()
	{
		if (!shown)
		{
			shown = true;
			visible = true;
		}
	}

	public final void hide()
	{
		if (shown)
		{
			shown = false;
			visible = false;
		}
	}

	@Override
	protected final void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		if (shown) super.draw(spriteBatch, parentAlpha);
	}

	@Override
	protected final void act(float delta)
	{
		if (shown) super.act(delta);
	}
}
