/*
 * Takes the bar under viewId out of horibars and detaches it from its parent view.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.HorizontalBar;

// Removes a horizontal bar (horibarDispose_).
final class WebBridge$88 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$88(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        // The entry is removed before the view, so later show, hide or set calls on this id find
        // nothing.
        HorizontalBar bar = (HorizontalBar) bridge.horibars.remove(viewId);
        if (bar != null)
            UIUtils.removeFromSuperView(bar);
    }
}
