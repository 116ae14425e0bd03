/*
 * Passes scroll to setScroll on the avatar bar registered under viewId.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.AvatarBar;

// Scrolls the avatar bar, smoothly when animated.
final class WebBridge$21 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int scroll;
    final int animated;

    WebBridge$21(WebBridge bridge, String viewId, int scroll, int animated) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.scroll = scroll;
        this.animated = animated;
    }

    public void run() {
        AvatarBar view = (AvatarBar)bridge.avatarBars.get(viewId);
        // animated is read as a flag: 1 gives true, while 0 or any negative gives false. An
        // unregistered viewId is ignored.
        if (view != null)
            view.setScroll(scroll, animated > 0);
    }
}
