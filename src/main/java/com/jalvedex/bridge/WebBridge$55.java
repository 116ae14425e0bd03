/*
 * Builds a horizontal bar through WebBridge$67.create, which places it on the web view and
 * registers it in the bridge's horibars under viewId, then fills it from the parsed JSON.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.HorizontalBar;

// Creates a horizontal bar with the buttons of json on the web view (horibarCreate_json_x_y_w_h_).
final class WebBridge$55 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int w;
    final int h;
    final int x;
    final int y;
    final String json;

    WebBridge$55(WebBridge bridge, String viewId, int w, int h, int x, int y, String json) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
        this.json = json;
    }

    public void run() {
        HorizontalBar bar = WebBridge$67.create(bridge, viewId, w, h, x, y);
        // A null bar means the bridge had no owner activity or web view, so nothing was added and
        // the JSON is not parsed.
        if (bar != null)
            bar.reload(WebUtils.parseJsonObject(json));
    }
}
