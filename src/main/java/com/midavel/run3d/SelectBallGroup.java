/*
 * Lets the player pick one of three balls: arrow buttons step selectedIndex through
 * PrevBallClickListener and NextBallClickListener, refresh() picks the description and the OK
 * caption from game.unlocked, and OK goes to PlayOrUnlockListener. Only the selected ball sprite
 * and its label are drawn, by the draw override after the added children. show() must run before
 * drawing, since it sets selectedBall and, through refresh(), selectedDesc; the active flag gates
 * both draw and act.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.core.Group;

/**
 * 
 * this group shows the balls can be picked and rendered
 * 
 */
public final class SelectBallGroup extends Group
{

	/**
	 * Indexed like balls, descLabels and game.unlocked, from 0 to 2.
	 */
	private static final String[] powerDescriptions = new String[]
		{ "Invulnerable ball when powered up.", "Invisible ball when powered up.",
				"Slowing down when powered up." };

	/**
	 * Shown instead of the power description while game.unlocked for that ball is false.
	 */
	private static final String[] unlockNotes = new String[]
		{
				"never used.",
				"Install and RUN 'Bugs Circle' from us to unlock this ball.",
				"Install and RUN 'Bugs Circle' from us to unlock this ball." };

	/**
	 * Kept in 0 to 2 by the arrow listeners and read by PlayOrUnlockListener; it starts at 0 and
	 * is kept across hide() and show().
	 */
	int selectedIndex;
	SpriteButton selectedBall;
	private FontLabel selectedDesc;

	SpriteButton[] balls = new SpriteButton[3];

	private FontLabel[] descLabels = new FontLabel[3];

	private boolean active = false;

	GameScene scene;

	TextButton leftButton;
	TextButton rightButton;
	ThemedButton okButton;

	public SelectBallGroup(GameScene scene, float width)
	{
		super("group.select");

		this.visible = false;

		this.scene = scene;

		TextLabel title = new TextLabel("select.title", Sprites.font, "Select ball", 2f, 4.1f,
				0.025f);
		title.color.set(GameScene.backgroundColor);
		title.x = (width - title.width) / 2;
		addActor(title);

		// Both arrows are 0.5 wide and sit 1.6 from the centre on either side; with width 10 they
		// span x 2.9 to 3.4 and 6.6 to 7.1.
		this.leftButton = new TextButton("button.select.left", (width / 2) - 1.6f - 0.5f,
				title.y - 1f, 0.5f, 0.5f);
		this.rightButton = new TextButton("button.select.right", (width / 2) + 1.6f, leftButton.y,
				0.5f, 0.5f);

		leftButton.clickListener = new PrevBallClickListener(this);
		rightButton.clickListener = new NextBallClickListener(this);

		leftButton.skin = new LeftArrowDrawer(this);
		rightButton.skin = new RightArrowDrawer(this);

		okButton = new ThemedButton("button.select.ok", "OK", Sprites.font, width / 2 - 1.2f,
				1.2f, 2.4f, 0.6f);
		okButton.clickListener = new PlayOrUnlockListener(this, scene);

		addActor(leftButton);
		addActor(rightButton);
		addActor(okButton);

		balls[0] = new SpriteButton(this, "ball.1", Sprites.ball1);
		balls[1] = new SpriteButton(this, "ball.1", Sprites.ball2);
		balls[2] = new SpriteButton(this, "ball.1", Sprites.ball3);
		for (int i = 0; i < 3; i++)
		{
			// Each sprite's initial size is divided by 80, so a width of 64 becomes 0.8; the ball
			// is then centred and placed just below the title.
			balls[i].width /= 80.0f;
			balls[i].height /= 80.0f;
			balls[i].x = (width - balls[i].width) * 0.5f;
			balls[i].y = title.y - 0.2f - balls[i].height;
			// Balls and labels are not passed to addActor() here; the draw override draws the selected
			// pair itself.
			descLabels[i] = new FontLabel(this, "select.desc." + (i + 1), Sprites.font, "nonono",
					balls[i].y - 0.5f);
		}

	}

	final void show()
	{
		if (!active)
		{
			active = true;
			this.visible = true;
			// refresh() is needed here because selectedDesc is only set there, and draw() reads
			// it.
			selectedBall = balls[selectedIndex];
			refresh();
		}
	}

	public final void refresh()
	{
		// The label text and the OK button caption both follow game.unlocked for the current ball.
		selectedDesc = descLabels[selectedIndex];
		String text = scene.game.unlocked[selectedIndex] ? powerDescriptions[selectedIndex]
				: unlockNotes[selectedIndex];
		selectedDesc.setCenteredText(text, scene.game.viewportWidth * 0.5f);

		if (scene.game.unlocked[selectedIndex])
		{
			okButton.setText("OK", Sprites.font);
		}
		else
		{
			okButton.setText("Unlock", Sprites.font);
		}
	}

	final void hide()
	{
		if (active)
		{
			active = false;
			this.visible = false;
		}
	}

	@Override
	protected final void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		if (active)
		{
			super.draw(spriteBatch, parentAlpha);
			// Drawn after the group's children, so the ball and its text lie over the title and
			// buttons.
			selectedBall.render(spriteBatch, parentAlpha);
			selectedDesc.render(spriteBatch, parentAlpha);

		}
	}

	@Override
	protected final void act(float delta)
	{
		if (active) super.act(delta);
	}

}
