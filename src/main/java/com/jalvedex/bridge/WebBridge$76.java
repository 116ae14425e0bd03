/*
 * Sends pageName to the shared GoogleAnalyticsTracker instance as a page view.
 */
package com.jalvedex.bridge;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

// Tracks a page view (ga_track_page).
final class WebBridge$76 implements Runnable
{
    final String pageName;

    WebBridge$76(String pageName) {
        this.pageName = pageName;
    }

    public void run() {
        GoogleAnalyticsTracker.getInstance().trackPageView(pageName);
    }
}
