package com.midavel.run3d;

/**
 * a screen that switches straight to the game scene with a fade transition
 */
public final class ReplayScreen extends BaseScreen
{
	FadeTransition fade = new FadeTransition(Sprites.white, false, (byte) 0);
	
	public ReplayScreen(Game game)
	{
		super(game);
	}
	
	@Override
	public final void render()
	{
	}

	@Override
	public final void update(float delta)
	{
	}
	
	@Override
	public final void enter()
	{
		super.enter();
		
		// Hands off to the game scene as soon as it is entered, so render and update do nothing.
		game.transitionTo(game.scene, fade);
		
	}
}
