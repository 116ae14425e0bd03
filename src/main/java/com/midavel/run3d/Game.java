/*
 * Sets up the run's shared assets, saved settings and first screen, and keeps the unlock flags and
 * saved values current. createStartScreen fills the static Sprites fields and starts SoundManager.
 * It then reads the best score and sound flag from the "midavel.run3d" preferences and sizes the
 * viewport. Only then does it build GameScene and MenuScreen, and it returns the menu.
 * updateBestScore and toggleSound write back to the same preferences under the same keys.
 * checkCompanionApps recomputes the unlock flags and is also called from GameScene.
 */
package com.midavel.run3d;

import com.midavel.ag.BaseGame;
import com.midavel.ag.Engine;
import com.midavel.ag.Preferences;
import com.midavel.ag.Screen;
import com.midavel.ag.device.PackageChecker;
import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import com.midavel.ag.graphics.g2d.TextureRegion;

public class Game extends BaseGame {

  /**
   * Each constant packs fully opaque RGBA components into one float through Color.toFloatBits.
   */
  public final static float colorRed = Color.toFloatBits(1, 0, 0, 1);
  public final static float colorBlue = Color.toFloatBits(0, 0, 1, 1);
  public final static float colorGreen = Color.toFloatBits(0, 1, 0, 1);
  public final static float colorWhite = Color.toFloatBits(1, 1, 1, 1);

  MenuScreen menuScreen;
  GameScene scene;
  int bestScore;
  /**
   * Index 0 is set true in createStartScreen, and indices 1 and 2 are overwritten by every
   * checkCompanionApps call.
   */
  public boolean[] unlocked = new boolean[3];
  public boolean soundEnabled;

  private Preferences prefs;

  @Override
  public final Screen createStartScreen() {
    Sprites.font = new BitmapFont(
        Engine.files.internal("font/free.serif.fnt"),
        Engine.files.internal("font/free.serif.png"));
    // The atlas must load before the findRegion calls below, and boundRegion before atlasTexture,
    // which takes that region's texture.
    Sprites.atlas = new TextureAtlas(Engine.files.internal("image/pack"));
    Sprites.boundRegion = Sprites.atlas.findRegion("bound");
    Sprites.white = Sprites.atlas.findRegion("white");

    Sprites.aura = Sprites.atlas.findRegion("aura");
    Sprites.bonus = Sprites.atlas.findRegion("bonus");
    Sprites.timeBar = Sprites.atlas.findRegion("time.bar");
    Sprites.pause = Sprites.atlas.findRegion("pause");
    Sprites.dialog = Sprites.atlas.findRegion("dialog");
    Sprites.soundOn = Sprites.atlas.findRegion("sound.on");
    Sprites.soundOff = Sprites.atlas.findRegion("sound.off");
    Sprites.twitterButton = Sprites.atlas.findRegion("btn.twitter");
    Sprites.facebookLikeButton = Sprites.atlas.findRegion("btn.fb.like");
    Sprites.selectLeft = Sprites.atlas.findRegion("select.left");
    Sprites.selectRight = Sprites.atlas.findRegion("select.right");
    Sprites.ball1 = Sprites.atlas.findRegion("ball.1");
    Sprites.ball2 = Sprites.atlas.findRegion("ball.2");
    Sprites.ball3 = Sprites.atlas.findRegion("ball.3");

    Sprites.atlasTexture = Sprites.boundRegion.getTexture();
    // The title region covers the 650 by 89 pixel area at the top-left of title.png.
    Sprites.title = new TextureRegion(new Texture(Engine.files.internal("gfx/title.png"), (byte) 0), 0, 0, 650, 89);

    SoundManager.init(this);

    prefs = Engine.app.getPreferences("midavel.run3d");
    // These keys must match the ones written in updateBestScore and toggleSound, or saved values
    // are never read back.
    bestScore = prefs.getInteger("BEST.SCORE");
    soundEnabled = prefs.getBoolean("SOUND");

    setTransition(new FadeTransition(
        new TextureRegion(Sprites.white), false, (byte) 0
    ));
    this.viewportWidth = 10;
    // The height keeps the screen's aspect ratio at a fixed width of 10. A 720 wide, 1280 high
    // screen gives 1280 / 720 * 10, about 17.78. Casting before the division keeps it from being
    // integer division.
    viewportHeight = (float) Engine.graphics.getHeight() / Engine.graphics.getWidth() * 10;
    updateViewport();
    // Built after the viewport is set, because GameScene reads viewportWidth and viewportHeight.
    scene = new GameScene(this);
    menuScreen = new MenuScreen(this);
    unlocked[0] = true;

    // Running the check before returning means the unlock flags are already set when the menu
    // first shows.
    checkCompanionApps();
    return menuScreen;
  }

  public final void updateBestScore(int distance) {
    // Only a strictly greater distance is stored, so a tie leaves the saved value unchanged.
    if (distance > bestScore) {
      bestScore = distance;
      prefs.putInteger("BEST.SCORE", bestScore);
    }
  }

  public final void checkCompanionApps() {
    unlocked[1] = PackageChecker.isInstalled("com.midavel.bugs");
    // unlocked[2] always mirrors unlocked[1].
    unlocked[2] = unlocked[1];
  }

  public final void toggleSound() {
    // The new value is saved first, and music then starts or stops to match it.
    soundEnabled = !soundEnabled;
    prefs.putBoolean("SOUND", soundEnabled);
    if (soundEnabled)
      SoundManager.playMusic(SoundManager.music);
    else
      SoundManager.stopMusic(SoundManager.music);
  }
}
