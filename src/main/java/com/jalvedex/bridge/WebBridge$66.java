/*
 * Looks up the bar under viewId in the bridge's horibars and sets it VISIBLE; an unknown id does
 * nothing.
 */
package com.jalvedex.bridge;

import android.view.View;

import com.jalvedex.view.HorizontalBar;

// Shows a horizontal bar (horibarShow_).
final class WebBridge$66 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$66(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        HorizontalBar bar = (HorizontalBar) bridge.horibars.get(viewId);
        // The bar is registered by WebBridge$67.create; after horibarDispose_ removes it, this
        // finds nothing.
        if (bar != null)
            bar.setVisibility(View.VISIBLE);
    }
}
