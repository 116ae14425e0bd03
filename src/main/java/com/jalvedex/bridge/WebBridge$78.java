/*
 * Sends category, action, label and value to the shared GoogleAnalyticsTracker instance as one
 * event.
 */
package com.jalvedex.bridge;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

// Tracks an event (ga_track_event).
final class WebBridge$78 implements Runnable
{
    final String category;
    final String action;
    final String label;
    final int value;

    WebBridge$78(String category, String action, String label, int value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public void run() {
        // The value is passed as given.
        GoogleAnalyticsTracker.getInstance().trackEvent(category, action, label, value);
    }
}
