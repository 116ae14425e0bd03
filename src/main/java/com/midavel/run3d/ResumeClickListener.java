package com.midavel.run3d;

/**
 * listen for the resume button click event
 */
final class ResumeClickListener implements ClickListener
{
	final PauseGroup owner;
	private final GameScene scene;
	ResumeClickListener(PauseGroup owner, GameScene scene)
	{
		this.owner = owner;
		this.scene = scene;
	}
	
	@Override
	public final void onClick()
	{
		// Resuming is done by the scene; this group is not hidden here.
		scene.resumeGame();
	}
}
