// Stand-in for the SDK's public entry point: local leaderboard, scores and sharing; no server.
package com.jalvedex.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.jalvedex.bridge.SocialManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public final class PPYSocial {
    private static Context context;

    public static void initWithConfig(Context context, Config config) {
        PPYSocial.context = context;
        SocialManager.getInstance().init(context.getApplicationContext(), config);
    }

    /** Lists the leaderboard's local scores, best first. Call on the UI thread. */
    public static void showLeaderboard(Context context, String name, boolean flag) {
        List<PPYLocalScore> scores = SocialManager.getInstance().getScoreDatabase(name).listScores(0);
        DateFormat df = DateFormat.getDateInstance();
        String[] items = new String[scores.size()];
        for (int i = 0; i < items.length; i++)
            items[i] = scores.get(i).score + " — " + df.format(new Date(scores.get(i).time * 1000L));
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(name)
                .setPositiveButton(android.R.string.ok, null);
        if (items.length == 0)
            b.setMessage("No scores yet");
        else
            b.setItems(items, null);
        b.show();
    }

    public static void setScore(int score, String leaderboard) {
        SocialManager.getInstance().getScoreDatabase(leaderboard).addScore(score, System.currentTimeMillis() / 1000);
    }

    public static void recommendMyApp(String message) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof Activity))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Settings the game supplies. */
    public abstract static class Config {
        public abstract String getApiKey();

        public abstract String getChinaApiKey();

        public abstract PPYSNSRegion getSNSRegion();

        public abstract String getPreferredLanguage();

        public abstract int timeToShowRegistration();

        public abstract boolean isLeaderboardVisible();

        public abstract boolean isSkipEnabledInRegistration();

        /** No billing channels: payments are not rebuilt. */
        public int getBillingChannels() {
            return 0;
        }
    }
}
