/*
 * Re-parses the JSON and passes it to reload on the horizontal bar registered under viewId in
 * bridge.horibars; an unregistered id is skipped.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.HorizontalBar;

// Reloads the horizontal bar from JSON.
final class WebBridge$2 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final String json;

    WebBridge$2(WebBridge bridge, String viewId, String json) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.json = json;
    }

    public void run() {
        HorizontalBar view = (HorizontalBar)bridge.horibars.get(viewId);
        if (view != null)
            view.reload(WebUtils.parseJsonObject(json));
    }
}
