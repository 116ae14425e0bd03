/*
 * Sets the registered avatar bar to GONE, so it also gives up its layout space; a null lookup is
 * ignored.
 */
package com.jalvedex.bridge;

import android.view.View;

// Hides the avatar bar.
final class WebBridge$14 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$14(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        View view = (View)bridge.avatarBars.get(viewId);
        if (view != null)
            view.setVisibility(View.GONE);
    }
}
