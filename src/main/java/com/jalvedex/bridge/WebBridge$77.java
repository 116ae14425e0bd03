/*
 * Looks up the bar under viewId in horibars and sets it GONE. The bar stays registered, so
 * horibarShow_ can bring it back.
 */
package com.jalvedex.bridge;

import android.view.View;

import com.jalvedex.view.HorizontalBar;

// Hides a horizontal bar (horibarHide_).
final class WebBridge$77 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$77(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        HorizontalBar bar = (HorizontalBar) bridge.horibars.get(viewId);
        // An unknown id does nothing.
        if (bar != null)
            bar.setVisibility(View.GONE);
    }
}
