/*
 * Shows the game-over panel: a title, the run's distance and the best score, plus a replay button
 * whose ReplayClickListener restarts the scene. show(score) refreshes both numbers, records the
 * score in the game and, on its first call, starts a FadeIn whose completion calls completed().
 * hide() and the draw and act overrides share the shown flag, so a hidden group neither draws nor
 * updates its children.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.core.Group;
import com.midavel.ag.scenes.core.OnActionCompleted;
import com.midavel.ag.scenes.core.actions.FadeIn;
import com.midavel.ag.utils.NumberText;

/**
 * this the group shows when game over
 */
public final class GameOverGroup extends Group implements OnActionCompleted
{

	private TextLabel scoreLabel;

	private boolean shown = false;

	private NumberText distanceText = new NumberText(25);

	private GameScene scene;
	private NumberText bestText;
	private TextLabel bestLabel;
	ThemedButton replayButton;
	private int selectedScore;

	public GameOverGroup(GameScene scene, float width, float height)
	{
		super("group.over");

		// visible starts false; only completed() sets it true, and hide clears it.
		this.visible = false;
		// The origin is the centre of the given size, e.g. (5, 3) for a 10 × 6 group.
		this.originX = width * 0.5f;
		this.originY = height * 0.5f;

		this.scene = scene;

		bestText = new NumberText(25);

		TextLabel overLabel = new TextLabel("over.title", Sprites.font, "Game Over", 2f, 4f,
				0.03f);
		overLabel.color.set(1, 0, 0, 1);
		overLabel.x = (width - overLabel.width) / 2f;
		addActor(overLabel);

		// The placeholder text gives the label a starting width for this centring; show()
		// recentres it once the real number is set.
		bestLabel = new TextLabel("over.best", Sprites.font, "Best: xxxxx", 2f, 2.5f, 0.02f);
		bestLabel.color.set(GameScene.backgroundColor);
		bestLabel.x = width / 2f - bestLabel.width / 2f;
		addActor(bestLabel);

		scoreLabel = new TextLabel("over.score", Sprites.font, "Distance: xxxxx", 2f, 3.2f, 0.02f);
		scoreLabel.color.set(GameScene.backgroundColor);
		scoreLabel.x = width / 2f - scoreLabel.width / 2f;
		addActor(scoreLabel);

		replayButton = new ThemedButton("button.replay", "replay", Sprites.font, 3.6f, 1.4f, 2.8f,
				0.8f);
		replayButton.clickListener = new ReplayClickListener(this, scene);

		addActor(replayButton);
	}

	public final void show(int score)
	{
		this.selectedScore = score;
		// The x is recomputed after each text change, because centring reads the label's width once
		// the new text is set.
		scoreLabel.setText(distanceText.setValue(score).setPrefix("Distance: "));
		scoreLabel.x = (scene.game.viewportWidth - scoreLabel.width) / 2f;

		// The score is recorded first, so the bestScore read on the next line already includes
		// this run.
		scene.game.updateBestScore(score);
		bestLabel.setText(bestText.setValue(scene.game.bestScore).setPrefix("Best: "));
		bestLabel.x = (scene.game.viewportWidth - bestLabel.width) / 2f;

		// A repeated show() only refreshes the texts; the fade starts once and can start again
		// only after hide() clears shown.
		if (!shown)
		{
			this.shown = true;
			// Scale starts at zero and any pending action is dropped before the new FadeIn is
			// added, with this group as its completion listener.
			this.scaleX = 0;
			this.scaleY = 0;
			clearActions();
			addAction(FadeIn.create().setCompletionListener(this));
		}
	}

	public final void hide()
	{
		if (shown)
		{
			this.shown = false;
			this.visible = false;
		}
	}

	@Override
	protected final void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		if (shown) super.draw(spriteBatch, parentAlpha);
	}

	@Override
	protected final void act(float delta)
	{
		if (shown) super.act(delta);
	}

	@Override
	public final void completed()
	{
		// Runs when the FadeIn added in show() finishes, so visible becomes true only after the
		// fade has completed.
		this.visible = true;
	}
}
