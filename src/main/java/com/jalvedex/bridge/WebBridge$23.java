/*
 * Creates a plain ProgressBar for the owner activity and stores it in bridge.indicators under
 * viewId, so the show, hide, query and frame tasks can reach it. It then adds the bar to the web
 * view.
 */
package com.jalvedex.bridge;

import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

// Creates the spinner on the web view.
final class WebBridge$23 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int w;
    final int h;
    final int x;
    final int y;

    WebBridge$23(WebBridge bridge, String viewId, int w, int h, int x, int y) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
    }

    public void run() {
        BridgeWebView webView = bridge.webView;
        if (webView == null)
            return;
        ProgressBar view = new ProgressBar(bridge.getOwnerActivity());
        bridge.indicators.put(viewId, view);
        webView.addView(view, new AbsoluteLayout.LayoutParams(w, h, x, y));
    }
}
