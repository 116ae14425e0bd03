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
   * Posted to the UI thread by setEntranceVisible.
   */
  Runnable updateEntranceRunnable = new VisibilityUpdater(this);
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
    // A failure here is caught so the game still starts. entranceView is then null and
    // entranceVisible stays false.
    try {
      PPYSocial.initWithConfig(this, new SocialConfig(this));
      entranceView = new PPYEntranceView(this);
      // The view is MATCH_PARENT wide and WRAP_CONTENT high. Rule 12 with -1 is
      // ALIGN_PARENT_BOTTOM = TRUE, which pins it to the bottom.
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
      localLayoutParams.addRule(12, -1);
      rootLayout.addView(this.entranceView, localLayoutParams);
      this.entranceVisible = true;
    } catch (Exception e) {
      e.printStackTrace(System.err);
      entranceView = null;
    }
  }

  public final void setEntranceVisible(boolean bool) {
    // Posts only on a real change, so repeated calls add no UI-thread work.
    if (entranceVisible != bool) {
      entranceVisible = bool;
      this.runOnUiThread(this.updateEntranceRunnable);
    }
  }

  @Override
  public final void showLeaderboard() {
    try {
      // Errors are printed and swallowed, so social calls never stop the game.
      PPYSocial.showLeaderboard(this, leaderboardName, true);
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
  }

  public final void showEntranceView() {
    runOnUiThread(new RecommendRunnable(this));
  }

  @Override
  public final void submitScore(int paramInt) {
    try {
      PPYSocial.setScore(paramInt, leaderboardName);
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
  }
}
