/*
 * Builds a market details URI for packageName and opens it with the shared view helper. That
 * helper sends an ACTION_VIEW intent from the owner activity and is also used by WebBridge$91.
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

// Opens the store page of packageName (openMarket).
final class WebBridge$82 implements Runnable
{
    final WebBridge bridge;
    final String packageName;

    WebBridge$82(WebBridge bridge, String packageName) {
        this.bridge = bridge;
        this.packageName = packageName;
    }

    public void run() {
        view(bridge.getOwnerActivity(), "market://details?id=" + packageName);
    }

    // Shared with $91: ACTION_VIEW of uri from activity (nothing without one).
    static void view(Activity activity, String uri) {
        // Without an owner activity, no intent is sent.
        if (activity == null)
            return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the URI, the failure is logged as a warning and not
            // thrown to the caller.
            LogUtil.w(e, "No activity to view " + uri);
        }
    }
}
