/*
 * Steps the ball selection forward by one, wrapping from 2 to 0, then updates the selected ball
 * and lets refresh() redo its description and OK caption.
 */
package com.midavel.run3d;

/**
 * listen for the next ball button click event
 */
final class NextBallClickListener implements ClickListener
{
	final SelectBallGroup owner;
	
	NextBallClickListener(SelectBallGroup owner)
	{
		this.owner = owner;
		
	}
	
	
	@Override
	public final void onClick()
	{
		owner.selectedIndex++;

		// After the increment only 3 can be out of range; it wraps to 0.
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
