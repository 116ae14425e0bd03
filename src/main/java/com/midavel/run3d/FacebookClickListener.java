package com.midavel.run3d;

/**
 * listen the event when clicked facebook share button
 */
final class FacebookClickListener implements ClickListener
{
	final MenuScreen owner;
	
	FacebookClickListener(MenuScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick()
	{
		// No screen change happens here; the activity does the work.
		owner.activity.shareOnFacebook();
	}
}
