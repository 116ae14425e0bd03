package com.midavel.run3d;

/**
 * this the group shows when game over
 */
public final class GameOverGroup extends com.midavel.ag.e.a.d implements com.midavel.ag.e.a.f
{

	private TextLabel scoreLabel;

	private boolean visible = false;

	private com.midavel.ag.b.k distanceText = new com.midavel.ag.b.k(25);

	private GameScene scene;
	private com.midavel.ag.b.k bestText;
	private TextLabel bestLabel;
	ThemedButton replayButton;
	private int selectedScore;

	public GameOverGroup(GameScene scene, float width, float height)
	{
		super("group.over");

		// c_3 starts false; only a_() sets it true, and hide clears it.
		this.c_3 = false;
		this.h = width * 0.5f;
		this.i = height * 0.5f;

		this.scene = scene;

		bestText = new com.midavel.ag.b.k(25);

		TextLabel overLabel = new TextLabel("over.title", Sprites.font, "Game Over", 2f, 4f,
				0.03f);
		overLabel.m.a(1, 0, 0, 1);
		overLabel.d = (width - overLabel.f_2) / 2f;
		a(overLabel);

		bestLabel = new TextLabel("over.best", Sprites.font, "Best: xxxxx", 2f, 2.5f, 0.02f);
		bestLabel.m.a(GameScene.backgroundColor);
		bestLabel.d = width / 2f - bestLabel.f_2 / 2f;
		a(bestLabel);

		scoreLabel = new TextLabel("over.score", Sprites.font, "Distance: xxxxx", 2f, 3.2f, 0.02f);
		scoreLabel.m.a(GameScene.backgroundColor);
		scoreLabel.d = width / 2f - scoreLabel.f_2 / 2f;
		a(scoreLabel);

		replayButton = new ThemedButton("button.replay", "replay", Sprites.font, 3.6f, 1.4f, 2.8f,
				0.8f);
		replayButton.clickListener = new ReplayClickListener(this, scene);

		a(replayButton);
	}

	public final void show(int score)
	{
		this.selectedScore = score;
		// The x is recomputed after each text change, because centring reads the label's f_2 once
		// the new text is set.
		scoreLabel.a(distanceText.a(score).a("Distance: "));
		scoreLabel.d = (scene.game.width - scoreLabel.f_2) / 2f;

		// The best score is updated before bestLabel reads it, so a new record shows straight
		// away.
		scene.game.updateBestScore(score);
		bestLabel.a(bestText.a(scene.game.bestScore).a("Best: "));
		bestLabel.d = (scene.game.width - bestLabel.f_2) / 2f;

		// Only the first show after hide restarts the appearance; further calls just refresh both
		// labels.
		if (!visible)
		{
			this.visible = true;
			this.j = 0;
			this.k_2 = 0;
			a();
			a(com.midavel.ag.e.a.a.f.e().a((com.midavel.ag.e.a.f) this));
		}
	}

	public final void hide()
	{
		if (visible)
		{
			this.visible = false;
			this.c_3 = false;
		}
	}

	/**
	 * Drawing and updating are skipped entirely while hidden.
	 */
	@Override
	protected final void a(com.midavel.ag.graphics.g2d.e spriteBatch, float parentAlpha)
	{
		if (visible) super.a(spriteBatch, parentAlpha);
	}

	@Override
	protected final void a(float delta)
	{
		if (visible) super.a(delta);
	}

	@Override
	public final void a_()
	{
		this.c_3 = true;
	}
}
