/*
 * Looks up the menu under viewId in webMenus and reloads it from the parsed JSON object.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.WebMenuView;

// Reloads the menu from JSON.
final class WebBridge$7 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final String json;

    WebBridge$7(WebBridge bridge, String viewId, String json) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.json = json;
    }

    public void run() {
        WebMenuView view = (WebMenuView)bridge.webMenus.get(viewId);
        // An unknown id does nothing, and the JSON is then not parsed.
        if (view != null)
            view.reload(WebUtils.parseJsonObject(json));
    }
}
