package com.midavel.run3d;

/**
 * listen for the highscore button click event
 */
final class HighscoreClickListener implements ClickListener
{
	final MenuScreen owner;
	
	HighscoreClickListener(MenuScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick()
	{
		// No screen change happens here; the activity does the work.
		owner.activity.openHighscores();
	}
}
