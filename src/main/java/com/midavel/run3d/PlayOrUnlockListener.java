/*
 * Handles the ball-selection OK button: plays with the chosen ball if game.unlocked allows it,
 * otherwise logs a page view and opens a store page in the browser.
 */
package com.midavel.run3d;

import android.app.Activity;

import com.midavel.ag.Engine;
import com.midavel.ag.utils.Browser;

/**
 * listen for the unlock button click event
 */
final class PlayOrUnlockListener implements ClickListener
{
	final SelectBallGroup owner;
	private final GameScene scene;

	PlayOrUnlockListener(SelectBallGroup owner, GameScene scene)
	{
		this.owner = owner;
		this.scene = scene;
	}

	@Override
	public final void onClick()
	{
		if (scene.game.unlocked[owner.selectedIndex])
		{
			scene.selectPlayer(owner.selectedIndex);
		}
		else
		{
			// Doubled percent signs come out of String.format as single ones, so the referrer
			// value reaches the browser URL-encoded, as %3D and %26.
			String url = "http://market.android.com/details?id=%s&referrer=utm_source%%3D%s%%26utm_medium%%3D%s%%26utm_campaign%%3D%s";
			scene.activity.tracker.trackPageView("go_install");
			url = String.format(url, "com.midavel.bugs", "run3d_install", "m", "c");

			Browser.openUrl((Activity) Engine.app, url);

		}

	}
}
