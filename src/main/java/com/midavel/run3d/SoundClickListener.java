/*
 * Toggles the game's sound from the menu and keeps the toggle button's state in step.
 */
package com.midavel.run3d;

/**
 * listen for the sound button click event
 */
final class SoundClickListener implements ClickListener
{
	final MenuScreen owner;
	private final Game game;
private final ToggleButton button;
	SoundClickListener(MenuScreen owner, Game game, ToggleButton button)
	{
		this.owner = owner;
		this.game = game;
		this.button = button;
		
	}
	
	@Override
	public final void onClick()
	{
		game.toggleSound();
		// The button takes soundEnabled after the toggle, so it shows the game's state rather than
		// flipping on its own.
		button.setSelected(game.soundEnabled);
		
	}
}
