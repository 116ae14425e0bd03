package com.midavel.run3d;

/**
 * listen the event when clicked twitter share button
 */
final class TwitterClickListener implements ClickListener
{
	final MenuScreen owner;
	
	TwitterClickListener(MenuScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick()
	{
		// No screen change happens here; the activity does the work.
		owner.activity.shareOnTwitter();
	}
}
