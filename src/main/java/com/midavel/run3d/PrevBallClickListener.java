/*
 * Steps the ball selection back by one, wrapping from 0 to 2, then updates the selected ball and
 * lets refresh() redo its description and OK caption.
 */
package com.midavel.run3d;

/**
 * listen for the previous ball button click event
 */
final class PrevBallClickListener implements ClickListener
{
	final SelectBallGroup owner;
	
	PrevBallClickListener(SelectBallGroup owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick()
	{
		owner.selectedIndex--;

		// After the decrement only -1 can be out of range; it wraps to 2.
		if (-1 == owner.selectedIndex)
		{
			owner.selectedIndex = 2;
		}
		else if (3 == owner.selectedIndex)
		{
			owner.selectedIndex = 0;
		}

		owner.selectedBall = owner.balls[owner.selectedIndex];

		owner.refresh();
	}
}
