/*
 * Takes the avatar bar out of bridge.avatarBars first, so later lookups by viewId find nothing. It
 * then detaches the bar and calls clearResources; nothing happens if no bar was registered.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.AvatarBar;

// Removes the avatar bar and frees its resources.
final class WebBridge$15 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$15(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        AvatarBar view = (AvatarBar)bridge.avatarBars.remove(viewId);
        if (view != null) {
            UIUtils.removeFromSuperView(view);
            view.clearResources();
        }
    }
}
