/*
 * Passes the stored values to UIUtils.setFrame for the horizontal bar that bridge.horibars holds
 * under viewId, looked up only when the task runs.
 */
package com.jalvedex.bridge;

import android.view.View;

// Moves and resizes the horizontal bar.
final class WebBridge$1 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int w;
    final int h;
    final int x;
    final int y;

    WebBridge$1(WebBridge bridge, String viewId, int w, int h, int x, int y) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
    }

    public void run() {
        View view = (View)bridge.horibars.get(viewId);
        // A null lookup is skipped. The constructor takes w, h, x, y, but setFrame receives them
        // in the order x, y, w, h.
        if (view != null)
            UIUtils.setFrame(view, x, y, w, h);
    }
}
