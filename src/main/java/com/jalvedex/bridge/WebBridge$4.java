/*
 * Builds a WebMenuView on the bridge's web view and fills it from the parsed JSON. It then
 * registers the menu in bridge.webMenus under viewId, so the show and frame tasks can find it, and
 * attaches it.
 */
package com.jalvedex.bridge;

import android.widget.AbsoluteLayout;

import com.jalvedex.view.WebMenuView;

// Creates the menu from JSON on the web view.
final class WebBridge$4 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int w;
    final int h;
    final int x;
    final int y;
    final String json;

    WebBridge$4(WebBridge bridge, String viewId, int w, int h, int x, int y, String json) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
        this.json = json;
    }

    public void run() {
        BridgeWebView webView = bridge.webView;
        // Without a web view, nothing is created or registered.
        if (webView == null)
            return;
        WebMenuView view = new WebMenuView(bridge.getOwnerActivity(), webView, viewId);
        view.reload(WebUtils.parseJsonObject(json));
        bridge.webMenus.put(viewId, view);
        // AbsoluteLayout.LayoutParams takes width, height, x, y, which matches the stored field
        // order.
        webView.addView(view, new AbsoluteLayout.LayoutParams(w, h, x, y));
    }
}
