/*
 * Looks up the bar under viewId in horibars and passes index straight to its setActiveIndex.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.HorizontalBar;

// Highlights button index of a horizontal bar (horibarSet_active_).
final class WebBridge$68 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int index;

    WebBridge$68(WebBridge bridge, String viewId, int index) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.index = index;
    }

    public void run() {
        HorizontalBar bar = (HorizontalBar) bridge.horibars.get(viewId);
        // The index is not range-checked here, and an unknown id does nothing.
        if (bar != null)
            bar.setActiveIndex(index);
    }
}
