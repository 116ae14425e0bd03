package com.midavel.run3d;

/**
 * spins the orb shown on the menu screen
 */
final class OrbSpinner implements Effect
{
	final MenuScreen owner;
	
	OrbSpinner(MenuScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void update(float delta)
	{
		// Adds 50 per unit of delta; a delta of 0.5 turns it by 25.
		owner.orb.rotation.y += 50 * delta;
	}

	@Override
	public final void restart()
	{
	}
}
