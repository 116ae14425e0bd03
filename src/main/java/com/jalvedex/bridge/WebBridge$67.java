package com.jalvedex.bridge;

import android.app.Activity;

import com.jalvedex.view.HorizontalBar;

// Creates an empty horizontal bar on the web view (horibarCreate_x_y_w_h_).
final class WebBridge$67 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int w;
    final int h;
    final int x;
    final int y;

    WebBridge$67(WebBridge bridge, String viewId, int w, int h, int x, int y) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
    }

    public void run() {
        create(bridge, viewId, w, h, x, y);
    }

    // Shared with $55: the bar reports taps to the bridge; null without an activity or web view.
    static HorizontalBar create(WebBridge bridge, String viewId, int w, int h, int x, int y) {
        Activity activity = bridge.getOwnerActivity();
        BridgeWebView view = bridge.webView;
        if (activity == null || view == null)
            return null;
        HorizontalBar bar = new HorizontalBar(activity);
        bar.setViewId(viewId);
        bar.setDelegate(bridge);
        UIUtils.setFrame(bar, x, y, w, h);
        bridge.horibars.put(viewId, bar);
        view.addView(bar);
        return bar;
    }
}
