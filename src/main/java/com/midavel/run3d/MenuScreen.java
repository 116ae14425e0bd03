/*
 * Builds the main menu: a stage holding a title image and a ui group of buttons whose listeners
 * call into the activity or the game, plus a 3D scene of rails and a spinning orb seen through its
 * own camera. update() advances the orb and the stage; render() clears the buffers, draws the
 * rails and orb with the camera and atlas texture, then draws the stage on top. show() starts the
 * menu music and turns the ad banner on, and hide() turns it off.
 */
package com.midavel.run3d;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.Camera;
import com.midavel.ag.scenes.core.Group;
import com.midavel.ag.scenes.core.Stage;
import com.midavel.ag.scenes.core.actors.Image;

import javax.microedition.khronos.opengles.GL10;

/**
 * The screen before a game, containing the menu buttons, sound toggle, etc
 */
public final class MenuScreen extends BaseScreen
{
    private Stage stage;
    private Group uiStage = new Group("ui");

    private Camera camera;
    private FrameMesh rails;

    Orb orb;

    /**
     * Subtracted from every button's y and from the title's y, so the whole layout moves down by
     * 0.4.
     */
    private float topMargin = 0.4f;

    public MenuScreen(Game game)
    {
        super(game, true);
        stage = new Stage(game.viewportWidth, game.viewportHeight);
        stage.addActor(uiStage);

        float buttonWidth = 2.5f;
        float buttonHeight = 0.8f;

        // With viewportHeight 6, play sits at y 2.2, highscore at 1.8 and more at 1.0; play and
        // more are on the right at x 6.5 and 6.7, highscore on the left at 0.5.
        TextButton playButton = new ThemedButton("button.play", "Play", Sprites.font, 6.5f,
                game.viewportHeight / 2f - 0.4f - topMargin, buttonWidth, buttonHeight);
        playButton.clickListener = new PlayClickListener(this);

        TextButton moreButton = new ThemedButton("button.more", "More", Sprites.font, 6.7f,
                game.viewportHeight / 2f - 1.6f - topMargin, buttonWidth, buttonHeight);
        moreButton.clickListener = new MoreClickListener(this);

        TextButton highscoreButton = new ThemedButton("button.score", "Highscore", Sprites.font,
                0.5f, game.viewportHeight / 2f - 0.8f - topMargin, buttonWidth, buttonHeight);
        highscoreButton.clickListener = new HighscoreClickListener(this);

        ToggleButton soundButton = new ToggleButton("button.sound", 1.2f - topMargin,
                game.soundEnabled);
        soundButton.clickListener = new SoundClickListener(this, game, soundButton);

        IconButton facebookLike = new IconButton("button.fb.like", 0.7f, 0.4f - topMargin, 1.9f,
                Sprites.facebookLikeButton);

        IconButton twitterButton = new IconButton("button.twitter", 1.8f, 1.2f - topMargin, 0.8f,
                Sprites.twitterButton);
        twitterButton.clickListener = new TwitterClickListener(this);

        facebookLike.clickListener = new FacebookClickListener(this);

        uiStage.addActor(playButton);
        uiStage.addActor(moreButton);
        uiStage.addActor(highscoreButton);
        uiStage.addActor(soundButton);
        uiStage.addActor(twitterButton);

        Image title = new Image("title", Sprites.title);
        // The ratio is taken before width is overwritten, so height keeps the original proportions at
        // width 8.
        float aspectRatio = title.height / title.width;
        title.width = 8;
        title.height = aspectRatio * title.width;
        title.x = 1;
        title.y = (game.viewportHeight - title.height) - 0.6F - topMargin;
        // The title goes on the stage directly, not on uiStage, so the scale reset in show() does
        // not touch it.
        stage.addActor(title);

        // The buttons added to uiStage are also registered in items, the list inherited from
        // BaseScreen.
        items.add(playButton);
        items.add(moreButton);
        items.add(highscoreButton);
        items.add(soundButton);
        items.add(twitterButton);

        this.camera = new Camera(this.game.viewportWidth, this.game.viewportHeight);
        // The camera sits just above the origin and looks along (0, -2, -12) normalised, tilted
        // slightly down; near 0.1 and far 30 bound what the rails and orb can show.
        camera.position.set(0, 0.2f, 0);
        camera.direction.set(0f, -2f, -12f).normalize();
        camera.near = 0.1f;
        camera.far = 30f;
        camera.update();

        this.rails = new FrameMesh(camera);

        this.orb = new Orb(this.game.scene, 1f, 1.0f);
        orb.position.y = 0f;
        orb.position.z = -0.6f;
        orb.scale = 2.5f;
        // OrbSpinner spins this orb by adding 50 × delta to rotation.y on every update.
        orb.effects.add(new OrbSpinner(this));
    }

    @Override
    public final void update(float delta)
    {
        this.orb.update(delta);
        stage.act(delta);
    }

    @Override
    public final void render()
    {
        com.midavel.ag.graphics.GL10 gl = Engine.gl;
        // Colour and depth are both cleared because the rails and orb are redrawn in 3D each
        // frame.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        gl.glLoadIdentity();
        gl.glDisable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // The camera is applied before the rails, the orb and the stage are drawn.
        this.camera.apply(Engine.gl);
        Sprites.atlasTexture.bind();
        this.rails.render();
        this.orb.render();
        // The stage is drawn last, so the 2D title and buttons lie over the 3D scene.
        stage.draw();
    }

    @Override
    public final void show()
    {
        super.show();
        // uiStage is put back at full scale each time the menu is shown.
        uiStage.scaleX = 1;
        uiStage.scaleY = 1;

        // The banner is shown and made visible here and hidden again in hide(), so it appears only
        // while this screen is shown.
        activity.prepareAds();
        tracker.trackPageView("/menu");
        SoundManager.playMusic(SoundManager.music);
        activity.showBanner();
        activity.setBannerVisible(true);

    }

    @Override
    public final void hide()
    {
        super.hide();
        activity.setBannerVisible(false);
    }
}
