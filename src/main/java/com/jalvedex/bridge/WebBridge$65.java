/*
 * Creates a ProgressBar on the owner activity, measures it, and places it horizontally centred on
 * the web view at a vertical spot chosen by position. It then registers the bar with the bridge so
 * the generic view calls can find it by viewId.
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

// Puts a spinner (style 0 large) at the centre/top/bottom (position 0/1/2) of the web view as view type 11.
final class WebBridge$65 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int style;
    final int position;

    WebBridge$65(WebBridge bridge, String viewId, int style, int position) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.style = style;
        this.position = position;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        BridgeWebView view = bridge.webView;
        if (activity == null || view == null)
            return;
        // Any style other than 0 uses the platform's default progress bar style.
        ProgressBar bar = new ProgressBar(activity, null, style == 0 ? android.R.attr.progressBarStyleLarge : android.R.attr.progressBarStyle);
        // A spec of 0 is UNSPECIFIED, so the bar reports its natural size without being laid out.
        bar.measure(0, 0);
        int w = bar.getMeasuredWidth(), h = bar.getMeasuredHeight();
        // For a web view 800 high and a bar 76 high: position 1 gives 0, 2 gives 724, and any
        // other value gives 362. A web view not yet laid out has height 0, which gives a negative
        // y.
        int y = position == 1 ? 0 : position == 2 ? view.getHeight() - h : (view.getHeight() - h) / 2;
        view.addView(bar, new AbsoluteLayout.LayoutParams(w, h, (view.getWidth() - w) / 2, y));
        bridge.addView(11, viewId, bar);
    }
}
