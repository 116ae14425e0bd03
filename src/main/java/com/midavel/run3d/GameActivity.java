/*
 * Android activity that hosts the game: it creates Game, enables the wakelock, and supplies
 * placeholder ad and analytics ids. disposeResources releases the atlas and every sound. onCreate
 * starts the social SDK and pins its entrance view to the bottom of the root layout. Any failure
 * there is printed and leaves entranceView null. Leaderboard display and score submission use the
 * same board name, and each call swallows its own exceptions so the game keeps running.
 */
package com.midavel.run3d;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.BaseGame;
import com.midavel.ag.backends.android.AndroidConfig;
import com.jalvedex.social.PPYEntranceView;
import com.jalvedex.social.PPYSocial;

public class GameActivity extends BaseActivity {
  PPYEntranceView entranceView;
  boolean entranceVisible;
  /**
   * setEntranceVisible posts this runnable, built with this activity, to the UI thread.
   */
  Runnable updateEntranceRunnable = new VisibilityUpdater(this);
  /**
   * Used both to show and to submit, so scores land on the board that is shown.
   */
  private String leaderboardName = "Default";

  @Override
  protected final BaseGame createGame() {
    return new Game();
  }

  @Override
  public final void configure(AndroidConfig config) {
    super.configure(config);
    config.useWakelock = true;
  }

  @Override
  protected final int getRefreshInterval() {
    return 10;
  }

  @Override
  protected final String getAdUnitId() {
    return "YOUR_AD_PUBLISHER_ID";
  }

  @Override
  protected final void disposeResources() {
    // Music is stopped and disposed before the sounds are disposed.
    Sprites.atlas.dispose();
    SoundManager.stopMusic(SoundManager.music);
    SoundManager.music.dispose();
    SoundManager.clickSound.dispose();
    SoundManager.eatSound.dispose();
    SoundManager.jumpSound.dispose();
    SoundManager.upgradeSound.dispose();
    SoundManager.wallBrokenSound.dispose();
  }

  @Override
  protected final String getAnalyticsId() {
    return "YOUR_ANALYTICS_ID";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      PPYSocial.initWithConfig(this, new SocialConfig(this));
      entranceView = new PPYEntranceView(this);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // The view spans the full width and sits on the bottom edge of rootLayout.
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      rootLayout.addView(this.entranceView, params);
      this.entranceVisible = true;
    } catch (Exception e) {
      e.printStackTrace(System.err);
      // Null records that the view was never added after SDK setup failed.
      entranceView = null;
    }
  }

  public final void setEntranceVisible(boolean visible) {
    // The flag is compared first, so repeated calls with the same value post nothing.
    if (entranceVisible != visible) {
      entranceVisible = visible;
      // Android views may only be changed on the UI thread, so the change is posted rather than
      // run directly.
      this.runOnUiThread(this.updateEntranceRunnable);
    }
  }

  @Override
  public final void showLeaderboard() {
    try {
      PPYSocial.showLeaderboard(this, leaderboardName, true);
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
  }

  public final void recommendApp() {
    // The work is posted to the UI thread, the same as visibility updates.
    runOnUiThread(new RecommendRunnable(this));
  }

  @Override
  public final void submitScore(int score) {
    try {
      // Failures are printed and dropped, so a failed submission does not interrupt the game-over
      // flow.
      PPYSocial.setScore(score, leaderboardName);
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
  }
}
