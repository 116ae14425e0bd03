package com.midavel.run3d;

/**
 * listen for the menu button click event
 */
final class MenuClickListener implements ClickListener
{
	final PauseGroup owner;

	private final GameScene scene;

	MenuClickListener(PauseGroup owner, GameScene scene)
	{
		this.owner = owner;
		this.scene = scene;
	}

	@Override
	public final void onClick()
	{
		// Leaving for the menu goes through the scene, not through this group.
		scene.openMainMenu();
	}
}
