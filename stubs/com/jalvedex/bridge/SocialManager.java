// Stand-in for the SDK's social state: config, API key and local score/achievement databases in SQLite; no server.
package com.jalvedex.bridge;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.jalvedex.social.PPYLocalScore;
import com.jalvedex.social.PPYSocial;
import com.jalvedex.web.WebActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();
    private Context context;
    private PPYSocial.Config config;
    private SQLiteDatabase db;
    private final AchievementDB achievements = new AchievementDB();
    String country;
    String city;

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    /** Called by PPYSocial.initWithConfig with the application context. */
    public synchronized void init(Context appContext, PPYSocial.Config config) {
        if (appContext != context && db != null) {
            db.close(); // another app's context keeps its own database
            db = null;
        }
        this.context = appContext;
        this.config = config;
    }

    public PPYSocial.Config getSocialConfig() {
        return config;
    }

    public String getApiKey() {
        return config == null ? null : config.getApiKey();
    }

    public ScoreDB getScoreDatabase(String name) {
        return new ScoreDB(name == null ? "Default" : name);
    }

    public AchievementDB getAchievementDatabase() {
        return achievements;
    }

    public void setSubmitScoreCountryInfo(String country, String city) {
        this.country = country;
        this.city = city;
    }

    public void acceptChallenge(Activity activity, int ownerId) {
        Toast.makeText(activity, "Challenges need the social server", Toast.LENGTH_SHORT).show();
    }

    /** Closes the social UI: every open web activity finishes. */
    public void quit() {
        WebActivity.finishAll();
    }

    public void autoLogin() {
        Log.i("SocialManager", "autoLogin: no server to sign in to");
    }

    private synchronized SQLiteDatabase db() {
        if (db == null) {
            if (context == null)
                throw new IllegalStateException("PPYSocial.initWithConfig has not been called");
            db = context.openOrCreateDatabase("social_scores.db", Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS scores(board TEXT, score INTEGER, time INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS achievements(id INTEGER PRIMARY KEY)");
        }
        return db;
    }

    /** One leaderboard's local scores. */
    public final class ScoreDB {
        private final String board;

        ScoreDB(String board) {
            this.board = board;
        }

        /** time in epoch seconds */
        public void addScore(int score, long time) {
            db().execSQL("INSERT INTO scores(board, score, time) VALUES(?, ?, ?)",
                    new Object[] { board, score, time });
        }

        /** Best first; category 0 = all time, 1 = today, 2 = this week. */
        public List<PPYLocalScore> listScores(int category) {
            long since = 0;
            if (category == 1 || category == 2) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                if (category == 2)
                    c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
                since = c.getTimeInMillis() / 1000;
            }
            List<PPYLocalScore> list = new ArrayList<>();
            try (Cursor c = db().rawQuery("SELECT score, time FROM scores WHERE board = ? AND time >= ?"
                    + " ORDER BY score DESC, time", new String[] { board, String.valueOf(since) })) {
                while (c.moveToNext())
                    list.add(new PPYLocalScore(c.getInt(0), c.getLong(1)));
            }
            return list;
        }
    }

    /** Unlocked achievements; nothing here unlocks one. */
    public final class AchievementDB {
        public void clearAchievements() {
            db().delete("achievements", null, null);
        }

        /** JSON array of the unlocked achievement ids. */
        public String stringList() {
            JSONArray ids = new JSONArray();
            try (Cursor c = db().rawQuery("SELECT id FROM achievements", null)) {
                while (c.moveToNext())
                    ids.put(c.getInt(0));
            }
            return ids.toString();
        }
    }
}
