package com.midavel.run3d;

/**
 * listen for the replay button click event
 */
final class ReplayClickListener implements ClickListener
{
	final GameOverGroup owner;
	
	private final GameScene scene;
	ReplayClickListener(GameOverGroup owner, GameScene scene)
	{
		this.owner = owner;
		this.scene = scene;
		
	}
	
	@Override
	public final void onClick()
	{
		scene.restart();
	}
}
