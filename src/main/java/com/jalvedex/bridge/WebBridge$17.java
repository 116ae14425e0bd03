/*
 * Re-parses the JSON and feeds it to reload on the existing avatar bar, the same call the create
 * task makes; an unregistered viewId makes this a no-op.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.AvatarBar;

// Reloads the avatar bar from JSON.
final class WebBridge$17 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final String json;

    WebBridge$17(WebBridge bridge, String viewId, String json) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.json = json;
    }

    public void run() {
        AvatarBar view = (AvatarBar)bridge.avatarBars.get(viewId);
        if (view != null)
            view.reload(WebUtils.parseJsonObject(json));
    }
}
