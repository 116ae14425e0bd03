/*
 * Checks what the game does beyond the play itself, on death and from menu buttons. It covers the
 * score list dialog, the share chooser on the first death, the rating prompt that counts plays in
 * the "apprater" preferences, the market and Twitter pages, banner visibility, and analytics page
 * views. Robolectric shadows supply the started intents and the latest dialog.
 */
package com.midavel.run3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The outside services the game reaches: leaderboard, share, rate, store pages, ads, analytics. */
public class SocialJobsTest extends GameTestBase {
    /**
     * The helper waits for the game-over panel, taps replay, waits for the selector, and then
     * starts the same ball again.
     */
    private void replay() {
        run(600);
        tap(((GameOverGroup) field(game.scene, "gameOverGroup")).replayButton);
        run(1000);
        tap(selector().okButton);
    }

    @Test
    public void highscoreShowsScoresSubmittedAtDeaths() {
        play(0);
        run(300);
        hitWall();
        int first = game.bestScore;
        replay();
        // The second run lasts 1.5 s longer, so a second score is submitted at that death.
        run(1500);
        hitWall();
        int second = game.bestScore;
        back();
        run(500);
        tap(menuButton(2));
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertEquals(2, items.length);
        // Menu button 2 lists the two submitted scores, with the second score first and the first
        // score after it.
        assertTrue(items[0].toString().startsWith(second + " "));
        assertTrue(items[1].toString().startsWith(first + " "));
    }

    @Test
    public void firstDeathRecommendsLaterDeathsCountPlaysAndPromptRate() {
        play(0);
        hitWall();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just played"));
        // The first death opens the share chooser with the wrapped send text, and no rating
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
        // The play count is set to 1. Each later death adds one, and the prompt appears when the
        // count reaches 3.
        rater.edit().putLong("key_playCount", 1).commit();
        replay();
        hitWall();
        assertEquals(2, rater.getLong("key_playCount", 0));
        assertNull("no prompt before the third play", ShadowAlertDialog.getLatestAlertDialog());
        replay();
        hitWall();
        assertEquals(3, rater.getLong("key_playCount", 0));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(20);
        // The negative button sets key_neverShow. After that, deaths stop counting plays and no
        // prompt appears.
        assertTrue(rater.getBoolean("key_neverShow", false));
        // The last dialog is cleared so that the null check below sees only dialogs opened
        // afterwards.
        ShadowAlertDialog.reset();
        replay();
        hitWall();
        assertEquals(3, rater.getLong("key_playCount", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void moreAndTwitterOpenTheirPages() {
        tap(menuButton(1));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Menu button 1 opens a market search, and menu button 4 opens a Twitter status page.
        assertTrue(more.getDataString().startsWith("market://search"));
        tap(menuButton(4));
        Intent twitter = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertTrue(twitter.getDataString().startsWith("http://twitter.com/home?status="));
    }

    @Test
    public void menuShowsBannerAndTracksPagesGameHidesBanner() {
        View banner = activity.rootLayout.findViewWithTag("banner");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, activity.entranceView.getVisibility());
        GoogleAnalyticsTracker tracker = activity.tracker;
        assertTrue(tracker.getPageViews().contains("/menu"));
        tap(menuButton(0));
        run(500);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(tracker.getPageViews().contains("/game"));
        tap(selector().rightButton);
        tap(selector().okButton);
        // Tapping Unlock records "go_install" as the last page view.
        assertEquals("go_install", tracker.getPageViews().get(tracker.getPageViews().size() - 1));
        back();
        run(500);
        // Back from the selector returns to the menu, and the banner shows again.
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
