package com.midavel.run3d;

/**
 * listen for the MORE button click event
 */
final class MoreClickListener implements ClickListener
{
	final MenuScreen owner;
	
	MoreClickListener(MenuScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick()
	{
		// No screen change happens here; the activity does the work.
		owner.activity.openMoreGames();
	}
}
