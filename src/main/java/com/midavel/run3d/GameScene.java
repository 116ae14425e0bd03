/*
 * Runs the 3D endless run: a camera follows the player orb along negative z while walls and coins
 * are spawned ahead and removed once passed. gameState drives everything: MENU waits for a ball to
 * be chosen through selectPlayer, PLAY moves and collides, PAUSE freezes the world, and DEAD lets
 * the player keep updating without collisions. update advances the player, camera, walls, coins
 * and then the UI stage. render draws the rails, walls, coins and player, with the stage on top.
 * reset frees all walls and coins and restores spawn counters for a new run.
 */
package com.midavel.run3d;

import android.content.SharedPreferences;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.Color;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.scenes.core.Stage;
import com.midavel.ag.scenes.core.actions.Delay;
import com.midavel.ag.scenes.core.actions.FadeOut;
import com.midavel.ag.utils.NumberText;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScene extends BaseScreen {
  static final Color backgroundColor
      = new Color(0.8f, 0.8f, 0.8f, 1);
  
  /**
   * Upper bounds of distance travelled for each spawn tier. The last, 1e9, catches everything past
   * 5000, and the tier index picks the row of spawnTable.
   */
  private static final float distanceSteps[] = {
      100, 200, 500, 900, 1500, 2500, 5000, 1e9f
  };
  /**
   * Each row lists wall types picked uniformly, so repeats act as weights. In row 3, type 2 fills
   * 4 of 8 slots and is chosen half the time.
   */
  private static final int spawnTable[][] = {
    { 3, 4 },
    { 0, 3, 3, 3, 4, 4 },
    { 0, 2, 3, 3 },
    { 0, 1, 2, 2, 2, 2, 3, 3 },
    { 0, 1, 1, 2, 2, 2 },
    { 0, 1, 1, 1, 2, 2 },
    { 0, 1, 1, 1, 1, 1 },
    { 1 },
  };

  private FrameMesh rails;
  private Stage stage;
  private Camera camera;
  private BonusIndicator bonusIndicator;
  private Orb player;
  private Orb normalPlayer;
  private Orb invisiblePlayer;
  private Orb slowPlayer;

  private List obstacles = new ArrayList();
  /**
   * The player z at the last wall spawn.
   */
  private float lastSpawnZ = 13;
  /**
   * The player must move this far past lastSpawnZ before another wall spawns.
   */
  private float spawnGap = 13;
  private float cullDistance = 80;

  private List coins = new ArrayList();
  private float coinGapMin = 30;
  private float coinGapMax = 60;
  /**
   * The first coin waits until the camera z drops below -cullDistance, that is -80. Later triggers
   * are set 30 to 60 units further on.
   */
  private float nextCoinTrigger = -cullDistance;

  private NumberText scoreText = new NumberText(25);
  FadeTransition replayFade;
  private GameOverGroup gameOverGroup;
  private TextButton pauseButton;
  private PauseGroup pauseGroup;
  private SelectBallGroup selectBallGroup;
  private TextLabel hintLabel;
  private TextLabel scoreLabel;
  private int distance;
  private boolean rateShown = false;

  int gameState;
  private final static int STATE_MENU = 0;
  private final static int STATE_PLAY = 1;
  private final static int STATE_DEAD = 2;
  private final static int STATE_PAUSE = 3;

  /**
   * Indices 0, 1 and 2 choose the normal, invisible and slow orb, and any other value falls back
   * to normal. Play then starts, the selector hides, and the chosen orb sets up its effects.
   */
  public final void selectPlayer(int i) {
    switch (i) {
      case 0:
        player = normalPlayer; break;
      case 1:
        player = invisiblePlayer; break;
      case 2:
        player = slowPlayer; break;
      default:
        player = normalPlayer;
        break;
    }
    gameState = STATE_PLAY;
    selectBallGroup.hide();
    player.setupEffects();
  }

  ReplayScreen replayScreen;

  public GameScene(Game game) {
    super(game);
    normalPlayer = new Orb(this, -1.5f, 1.5f);
    invisiblePlayer = new InvisibleRunner(this);
    slowPlayer = new SlowRunner(this);
    // The slow orb stays selected only until selectPlayer replaces it.
    player = slowPlayer;


    float worldWidth = game.viewportWidth;
    float worldHeight = game.viewportHeight;

    camera = new Camera(worldWidth, worldHeight);
    camera.near = 0.1f;
    // Walls spawn at player z minus far, so they appear at the far clipping plane.
    camera.far = 30f;
    camera.position.y = 0.4f;

    rails = new FrameMesh(camera);

    stage = new Stage(game.viewportWidth, game.viewportHeight);

    scoreLabel = new ScoreLabel(
        this,
        "score",
        Sprites.font, "",
        game.viewportHeight - 0.25f);
    scoreLabel.color.set(backgroundColor);
    stage.addActor(scoreLabel);
    
    bonusIndicator = new BonusIndicator(this, game.viewportHeight - 0.8f);
    stage.addActor(bonusIndicator);

    gameOverGroup = new GameOverGroup(this, game.viewportWidth, game.viewportHeight);
    stage.addActor(gameOverGroup);
    items.add(gameOverGroup.replayButton);

    hintLabel = new TextLabel(
        "bonus.hint", Sprites.font,
        "", 0.5f * game.viewportWidth - 1.6f,
        0.5f * game.viewportHeight, 0.012f);
    // The hint starts invisible; showPowerUpHint raises its alpha to 1, and reset clears it again.
    hintLabel.color.a = 0;
    stage.addActor(hintLabel);

    pauseButton = new TextButton(
        "button.pause",
        0.2f, 0.2f, 0.4f, 0.4f);
    pauseButton.clickListener = new SceneClickListener(this);
    pauseButton.skin = new FillSkin(this);
    stage.addActor(pauseButton);
    items.add(pauseButton);

    pauseGroup = new PauseGroup(this, game.viewportWidth, game.viewportHeight);
    stage.addActor(pauseGroup);
    items.add(pauseGroup.resumeButton);
    items.add(pauseGroup.menuButton);

    selectBallGroup = new SelectBallGroup(this, game.viewportWidth);
    stage.addActor(selectBallGroup);
    items.add(selectBallGroup.leftButton);
    items.add(selectBallGroup.rightButton);
    items.add(selectBallGroup.okButton);

    replayScreen = new ReplayScreen(game);
    replayFade = new FadeTransition(Sprites.white, true, (byte) 0);
  }

  public final void restart() {
    game.transitionTo(replayScreen, replayFade);
  }

  final void pauseGame() {
    // Pausing works only from PLAY and resuming only from PAUSE, so MENU and DEAD are never
    // disturbed.
    if (gameState == STATE_PLAY) {
      gameState = STATE_PAUSE;
      pauseGroup.show();
    }
  }

  final void resumeGame() {
    if (gameState == STATE_PAUSE) {
      gameState = STATE_PLAY;
      pauseGroup.hide();
    }
  }

  @Override
  public final void show() {
    super.show();
    // MENU is kept as it is, so the run begins only once a ball is chosen. The selector is shown
    // on every show.
    if (gameState != STATE_MENU)
      gameState = STATE_PLAY;
    selectBallGroup.show();
    tracker.trackPageView("/game");
    activity.onGameStarted();
  }

  @Override
  public final void resume() {
    super.resume();
    // Installed packages are checked again on resume, so the selector reflects the current unlock
    // flags.
    game.checkCompanionApps();
    selectBallGroup.refresh();
  }

  @Override
  public final void reset() {
    super.reset();
    Engine.gl.glEnable(GL10.GL_CULL_FACE);

    player.reset();

    // free() runs on every wall before the list is cleared, and the same happens for coins with
    // recycle().
    for (int i = 0; i < obstacles.size(); i++) {
      ((Wall) obstacles.get(i)).free();
    }
    obstacles.clear();
    lastSpawnZ = 13;
    spawnGap = 13;

    for (int i = 0; i < coins.size(); i++) {
      ((Sphere) coins.get(i)).recycle();
    }
    coins.clear();
    nextCoinTrigger = -cullDistance;

    distance = 0;
    scoreText.setValue(0);
    scoreText.setPrefix("Distance: ");

    hintLabel.color.a = 0.0f;
    hintLabel.clearActions();
    bonusIndicator.reset();

    // Each new run waits in MENU for a ball choice before moving.
    gameState = STATE_MENU;

    gameOverGroup.hide();
    pauseGroup.hide();
  }

  private boolean isTouchValid(float x, float y) {
    return true;
  }

  @Override
  public final void onBack() {
    // Back does nothing while paused, opens the main menu from MENU or DEAD, and pauses during
    // play.
    if (gameState == STATE_PAUSE) {
      return;
    } else if (gameState == STATE_MENU) {
      openMainMenu();
    } else if (gameState == STATE_DEAD) {
      openMainMenu();
    } else {
      pauseGame();
    }
  }

  protected final void openMainMenu() {
    game.setScreen(game.menuScreen);
  }

  @Override
  public final void update(float delta) {
    // The player also moves after death, since only PAUSE and MENU are skipped. Distance is z
    // truncated toward zero and negated, so z = -123.7 gives 123. Unlock flags are rechecked every
    // frame.
    if (gameState != STATE_PAUSE && gameState != STATE_MENU) {
      player.update(delta);
      distance = -(int) player.position.z;
      scoreText.setValue(distance);
      scoreText.setPrefix("Distance: ");
      scoreLabel.setText(scoreText);
      game.checkCompanionApps();
    }

    if (gameState == STATE_MENU) {
      // In the menu the camera stays near the origin. Otherwise it sits 0.45 behind the player on
      // z, at the player's x, with y fixed at 0.4.
      camera.position.set(0, camera.position.y, 0.45f);
    } else {
      camera.position.set(player.position.x,
          camera.position.y,
          player.position.z + 0.45f);
    }
    // (0, -2, -9) normalized looks down negative z, tilted downward.
    camera.direction.set(0, -2, -9).normalize();
    camera.update();
    camera.apply(Engine.gl);

    // World updates are skipped only in PAUSE, so walls and coins still update in MENU and DEAD.
    if (gameState != STATE_PAUSE) {
      int i = 0;

      for (; i < obstacles.size(); i++) {
        Wall wall = (Wall) obstacles.get(i);

        if (wall.isPassed(camera)) {
          obstacles.remove(i);
          wall.free();
          // The removal shifts the next wall into slot i, and decrementing keeps it from being
          // skipped.
          i--;
        } else if(wall.isActive()) {
          wall.update(delta);
        } else {
          // Collisions are tested only in PLAY, so walls reached after death are ignored.
          if (gameState == STATE_PLAY && wall.collides(player)) {
            // A boosted player sets the wall moving at the player's speed, and an active invisible
            // runner passes through untouched.
            if (player.boosted) {
              wall.start(player.getSpeed());
            } else if (player instanceof InvisibleRunner && ((InvisibleRunner)player).active) {
              // let go
            } else {
              gameState = STATE_DEAD; // player is dead

              // attempt to submit score
              game.updateBestScore(distance);

              activity.submitScore(distance);

              gameOverGroup.show(distance);
              // check whether to show rate :)

              if (!rateShown) {
                rateShown = true;
                activity.recommendApp();
              } else {
                SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
                if (!prefs.getBoolean("key_neverShow", false)) {
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putLong("key_playCount", prefs.getLong("key_playCount", 0) + 1L);
                  editor.commit();
                }
                activity.promptRate();
              }

              // The fatal wall is set moving with speed 2 before the player is destroyed.
              wall.start(2);
              player.destroy();
            }
          }
        }
      }

      // The player moves toward negative z, so the difference grows as it advances. With
      // lastSpawnZ at 13 and z at -0.5, 13.5 > 13 spawns a wall.
      if (lastSpawnZ - player.position.z > spawnGap) {
        lastSpawnZ = player.position.z;
        // spawn new wall

        int typeIndex = 0;
        float travelled = Math.abs(player.position.z);

        // find the spawn type
        for (; typeIndex < distanceSteps.length - 1; typeIndex++) {
          if (travelled < distanceSteps[typeIndex]) {
            break;
          }
        }

        int choices[] = spawnTable[typeIndex];
        // typeIndex is reused here to hold the chosen wall type.
        typeIndex = choices[MathUtils.random.nextInt(choices.length)];
        Wall wall = Wall.create(player.position.z - camera.far, typeIndex);
        obstacles.add(wall);
      }

      if (spawnGap > 13) {
        // The gap shrinks by 0.3 per second only while it is above 13.
        spawnGap -= delta * 0.3f;
      }

      i = 0;
      // i advances only when a coin stays, because each removal shifts the list down.
      for (; i < coins.size();) {
        Sphere coin = (Sphere) coins.get(i);
        if (coin.isPassed(camera)) {
          coins.remove(i);
          coin.recycle();
        } else if (coin.collides(player)) {
          coins.remove(i);
          coin.recycle();
          bonusIndicator.registerHit(coin);
          player.triggerFlash(coin);
          SoundManager.playSound(SoundManager.eatSound);
        } else {
          i++;
        }
      }
      // At most one coin exists at a time, and none spawn while the player is boosted.
      if (coins.size() == 0 && !player.isBoosted()) {
        if (camera.position.z < nextCoinTrigger) {
          // spawn sphere
          float x = MathUtils.random(-1, 1.2f);
          float zValue = camera.position.z - coinGapMin;
          // With walls present, the coin goes 0.3 × spawnGap beyond the newest wall. A wall at -60
          // with gap 13 puts it at -63.9.
          if (obstacles.size() > 0) {
            zValue = ((Wall) obstacles.get(obstacles.size() - 1)).position.z - spawnGap * 0.3f;
          }
          coins.add(Sphere.create(x, zValue));
          // The next trigger lies 30 to 60 units further along negative z than the camera.
          nextCoinTrigger = camera.position.z - MathUtils.random(
              coinGapMin, coinGapMax
          );
        }
      }
    }
    // The stage acts in every state, so UI animations run even while paused.
    stage.act(delta);
  }

  @Override
  public final void render() {
    com.midavel.ag.graphics.GL10 gl = Engine.gl;
    gl.glClear(
        GL10.GL_COLOR_BUFFER_BIT |
            GL10.GL_DEPTH_BUFFER_BIT);
    gl.glLoadIdentity();
    gl.glDisable(GL10.GL_BLEND);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
    gl.glEnable(GL10.GL_TEXTURE_2D);

    // Walls, coins and the player all draw from the one atlas texture bound here.
    Sprites.atlasTexture.bind();

    rails.render();
    for (int i = 0; i < obstacles.size(); i++) {
      ((Wall) obstacles.get(i)).render();
    }
    gl.glLineWidth(5.0f);
    for (int i = 0; i < coins.size(); i++) {
      ((Sphere) coins.get(i)).render();
    }
    // The player is hidden in MENU and drawn again from the first frame of play.
    if (gameState != STATE_MENU) {
      player.render();
    }
    // The stage is drawn last, so the 2D UI sits over the 3D scene.
    stage.draw();
  }

  /**
   * Plays the upgrade sound and boosts the player, then picks the hint from whichever flag the
   * boost set. Invulnerable is checked first, then invisible, then slow. If none is set, no hint
   * appears; otherwise the label shows at full alpha and fades out after a delay.
   */
  public final void showPowerUpHint(Sphere coin) {
    SoundManager.playSound(SoundManager.upgradeSound);

    player.boost();

    String hint = null;

    if (player.boosted) {
      hint = "You are invulnerable";
    } else if (player instanceof InvisibleRunner && ((InvisibleRunner)player).active) {
      hint = "You are invisible";
    } else if (player instanceof SlowRunner && ((SlowRunner)player).active) {
      hint = "Speed is slowing down";
    }

    if (hint != null) {
      hintLabel.setText(hint);
      hintLabel.color.a = 1.0f;
      hintLabel.addAction(Delay.of(
          FadeOut.create()));
    }
  }

  @Override
  public final boolean touchDown(float x, float y,
                         int pointer, int button) {
    // Touches go to the touch test only when no UI item took them and play is running.
    boolean ok = super.touchDown(x, y, pointer, button);
    // A jump happens only when no UI item took the touch and play is running, and isTouchValid
    // accepts every point.
    if (!ok && gameState == STATE_PLAY) {
      if (isTouchValid(x, y)) {
        player.jump();
      }
    }
    return ok;
  }

  @Override
  public final boolean touchUp(float x, float y,
                         int pointer, int button) {
    // The jump is re-armed on release in every state except MENU.
    if (gameState != STATE_MENU) {
      player.armJump();
    }
    return super.touchUp(x, y, pointer, button);
  }
}
