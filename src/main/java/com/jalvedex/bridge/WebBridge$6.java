/*
 * Looks up the menu under viewId in the bridge's webMenus map and sets it GONE; an unknown id does
 * nothing.
 */
package com.jalvedex.bridge;

import android.view.View;

// Hides the menu.
final class WebBridge$6 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$6(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        View view = (View)bridge.webMenus.get(viewId);
        if (view != null)
            view.setVisibility(View.GONE);
    }
}
