package com.midavel.run3d;

/**
 * listen for the play button click event
 */
final class PlayClickListener implements ClickListener
{
    final MenuScreen owner;

    PlayClickListener(MenuScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick()
    {
        // Switches screens directly, without the fade ReplayScreen uses.
        owner.game.setScreen(owner.game.scene);
    }
}
