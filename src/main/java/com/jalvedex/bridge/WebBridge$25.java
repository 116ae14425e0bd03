/*
 * Sets the registered indicator to GONE, which also frees its layout space; missing ids are
 * ignored.
 */
package com.jalvedex.bridge;

import android.view.View;

// Hides the indicator.
final class WebBridge$25 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$25(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        View view = (View)bridge.indicators.get(viewId);
        if (view != null)
            view.setVisibility(View.GONE);
    }
}
