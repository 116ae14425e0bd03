/*
 * Asks ThirdParty.AdHelper for an ad view of the given provider and orientation, then places it on
 * the web view using the caller's layout params.
 */
package com.jalvedex.bridge;

import android.view.View;
import android.widget.AbsoluteLayout;

// Adds the ad banner of provider to the web view.
final class WebBridge$45 implements Runnable
{
    final WebBridge bridge;
    final String provider;
    final int orientation;
    final AbsoluteLayout.LayoutParams params;

    WebBridge$45(WebBridge bridge, String provider, int orientation, AbsoluteLayout.LayoutParams params) {
        this.bridge = bridge;
        this.provider = provider;
        this.orientation = orientation;
        this.params = params;
    }

    public void run() {
        BridgeWebView webView = bridge.webView;
        if (webView == null)
            return;
        View ad = ThirdParty.AdHelper.createAdView(bridge.getOwnerActivity(), provider, orientation);
        // A null ad is not added. The view is kept in no bridge map here, so no task can look it
        // up by id later.
        if (ad != null)
            webView.addView(ad, params);
    }
}
