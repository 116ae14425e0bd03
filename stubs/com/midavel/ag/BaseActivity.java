// Stand-in for the game engine's Android activity: hosts the game view, runs the frame loop and the app's extras.
package com.midavel.ag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.backends.android.AndroidConfig;
import com.midavel.ag.graphics.GL10;
import com.midavel.ag.utils.Browser;

public abstract class BaseActivity extends Activity {
    public RelativeLayout rootLayout;
    public GoogleAnalyticsTracker tracker;
    BaseGame game;
    private View banner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loop = this::nextFrame;
    private long lastFrame;

    protected abstract BaseGame createGame();

    public void configure(AndroidConfig config) {
    }

    /** Milliseconds between two frames. */
    protected int getRefreshInterval() {
        return 16;
    }

    protected String getAdUnitId() {
        return "";
    }

    protected String getAnalyticsId() {
        return "";
    }

    protected void disposeResources() {
    }

    public BaseGame getGame() {
        return game;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Engine.app = this;
        super.onCreate(savedInstanceState);
        // the view is not laid out yet, so the surface starts at the display's size
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Engine.graphics = new Engine.Graphics();
        Engine.graphics.width = metrics.widthPixels;
        Engine.graphics.height = metrics.heightPixels;
        Engine.gl = new GL10() {
        };
        Engine.files = new Engine.Files();
        Engine.audio = new Engine.Audio();
        Engine.input = new Input();
        Engine.view = new GameView(this);
        rootLayout = new RelativeLayout(this);
        rootLayout.addView(Engine.view, new RelativeLayout.LayoutParams(-1, -1));
        setContentView(rootLayout);
        tracker = GoogleAnalyticsTracker.getInstance();
        tracker.startNewSession(getAnalyticsId(), this);
        AndroidConfig config = new AndroidConfig();
        configure(config);
        if (config.useWakelock) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        game = createGame();
        game.switchTo(game.createStartScreen());
    }

    private void nextFrame() {
        long now = SystemClock.uptimeMillis();
        game.frame((now - lastFrame) / 1000f);
        lastFrame = now;
        handler.postDelayed(loop, getRefreshInterval());
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensors.registerListener(Engine.input, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        game.getScreen().resume();
        lastFrame = SystemClock.uptimeMillis();
        handler.removeCallbacks(loop);
        handler.postDelayed(loop, getRefreshInterval());
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(loop);
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(Engine.input);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(loop);
        disposeResources();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        game.getScreen().onBack();
    }

    public Preferences getPreferences(String name) {
        return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    public void showLeaderboard() {
    }

    public void submitScore(int score) {
    }

    public void openHighscores() {
        runOnUiThread(this::showLeaderboard);
    }

    public void openMoreGames() {
        Browser.openUrl(this, "market://search?q=pub:Midavel");
    }

    public void shareOnTwitter() {
        String text = getApplicationInfo().loadLabel(getPackageManager()) + " " + marketLink();
        Browser.openUrl(this, "http://twitter.com/home?status=" + Uri.encode(text));
    }

    public void shareOnFacebook() {
        Browser.openUrl(this, "http://www.facebook.com/sharer.php?u=" + Uri.encode(marketLink()));
    }

    private String marketLink() {
        return "http://market.android.com/details?id=" + getPackageName();
    }

    /** Asks for a rating after three plays, unless the player said rate now or no thanks before. */
    public void promptRate() {
        SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        if (prefs.getBoolean("key_neverShow", false) || prefs.getLong("key_playCount", 0) < 3) {
            return;
        }
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle("Rate")
                .setMessage("If you enjoy this game, please take a moment to rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    prefs.edit().putBoolean("key_neverShow", true).commit();
                    Browser.openUrl(this, "market://details?id=" + getPackageName());
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks",
                        (dialog, which) -> prefs.edit().putBoolean("key_neverShow", true).commit())
                .show());
    }

    /** No banner during play. */
    public void onGameStarted() {
        setBannerVisible(false);
    }

    /** The banner is a plain view: no ad service here. */
    public void prepareAds() {
        runOnUiThread(() -> {
            if (banner == null) {
                TextView view = new TextView(this);
                view.setText("Ad");
                view.setTag("banner");
                view.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rootLayout.addView(view, params);
                banner = view;
            }
        });
    }

    public void showBanner() {
        setBannerVisible(true);
    }

    public void setBannerVisible(boolean visible) {
        runOnUiThread(() -> {
            if (banner != null) {
                banner.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }
}
