// Stand-in for the analytics service's tracker: the service is not rebuilt here. It records the
// page views and events it is given for the current session and logs them.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();
    private final List<String> pageViews = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** A new session forgets what the last one recorded. */
    public synchronized void startNewSession(String accountId, Context context) {
        pageViews.clear();
        events.clear();
        Log.i("GoogleAnalyticsTracker", "session " + accountId);
    }

    public synchronized void trackPageView(String page) {
        pageViews.add(page);
        Log.i("GoogleAnalyticsTracker", "page " + page);
    }

    public synchronized void trackEvent(String category, String action, String label, int value) {
        String event = category + "/" + action + "/" + label + "/" + value;
        events.add(event);
        Log.i("GoogleAnalyticsTracker", "event " + event);
    }

    public synchronized List<String> getPageViews() {
        return new ArrayList<>(pageViews);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
