package com.midavel.run3d;

/**
 * The screen before a game, containing the menu buttons, sound toggle, etc
 */
public final class MenuScreen extends BaseScreen
{
    private com.midavel.ag.e.a.g stage;
    private com.midavel.ag.e.a.d uiStage = new com.midavel.ag.e.a.d("ui");

    private com.midavel.ag.graphics.k camera;
    private FrameMesh backdrop;

    Orb world;

    /**
     * Subtracted from every y below, so the whole layout shifts down by 0.4.
     */
    private float topMargin = 0.4f;

    public MenuScreen(Game game)
    {
        super(game, true);
        stage = new com.midavel.ag.e.a.g(game.width, game.height);
        stage.a(uiStage);

        float buttonWidth = 2.5f;
        float buttonHeight = 0.8f;

        TextButton playButton = new ThemedButton("button.play", "Play", Sprites.font, 6.5f,
                game.height / 2f - 0.4f - topMargin, buttonWidth, buttonHeight);
        playButton.clickListener = new PlayClickListener(this);

        TextButton moreButton = new ThemedButton("button.more", "More", Sprites.font, 6.7f,
                game.height / 2f - 1.6f - topMargin, buttonWidth, buttonHeight);
        moreButton.clickListener = new MoreClickListener(this);

        TextButton highscoreButton = new ThemedButton("button.score", "Highscore", Sprites.font,
                0.5f, game.height / 2f - 0.8f - topMargin, buttonWidth, buttonHeight);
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

        uiStage.a(playButton);
        uiStage.a(moreButton);
        uiStage.a(highscoreButton);
        uiStage.a(soundButton);
        uiStage.a(twitterButton);

        com.midavel.ag.e.a.b.c title = new com.midavel.ag.e.a.b.c("title", Sprites.title);
        // The ratio is taken before f_2 is overwritten, so g keeps the original proportions at
        // width 8.
        float aspectRatio = title.g / title.f_2;
        title.f_2 = 8;
        title.g = aspectRatio * title.f_2;
        title.d = 1;
        title.e_3 = (game.height - title.g) - 0.6F - topMargin;
        stage.a(title);

        items.add(playButton);
        items.add(moreButton);
        items.add(highscoreButton);
        items.add(soundButton);
        items.add(twitterButton);

        this.camera = new com.midavel.ag.graphics.k(this.game.width, this.game.height);
        camera.a.a(0, 0.2f, 0);
        camera.b.a(0f, -2f, -12f).c();
        camera.h = 0.1f;
        camera.i = 30f;
        camera.a();

        this.backdrop = new FrameMesh(camera);

        this.world = new Orb(this.game.scene, 1f, 1.0f);
        world.position.b = 0f;
        world.position.c = -0.6f;
        world.scale = 2.5f;
        // ScoreTicker spins this orb by adding 50 × delta to rotation.b on every update.
        world.effects.add(new ScoreTicker(this));
    }

    @Override
    public final void update(float delta)
    {
        this.world.update(delta);
        stage.a(delta);
    }

    @Override
    public final void render()
    {
        com.midavel.ag.graphics.c gl = com.midavel.ag.k.g;
        // GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT
        gl.b(16640);

        gl.a();
        // GL_BLEND
        gl.f(3042);
        // GL_SRC_ALPHA, GL_ONE
        gl.a(770, 1);
        // GL_TEXTURE_2D
        gl.d(3553);

        // The camera is applied before the backdrop, the orb and the stage are drawn.
        this.camera.a(com.midavel.ag.k.g);
        Sprites.boundPatch.a();
        this.backdrop.render();
        this.world.render();
        // The stage is drawn last, after the 3D scene.
        stage.a();
    }

    @Override
    public final void show()
    {
        super.show();
        // Both are reset to 1 on every show.
        uiStage.j = 1;
        uiStage.k_2 = 1;

        activity.prepareAds();
        tracker.trackPage("/menu");
        SoundManager.playMusic(SoundManager.music);
        activity.showBanner();
        // The banner is made visible on every show, and hide sets it back to invisible.
        activity.setBannerVisible(true);

    }

    @Override
    public final void hide()
    {
        super.hide();
        activity.setBannerVisible(false);
    }
}
