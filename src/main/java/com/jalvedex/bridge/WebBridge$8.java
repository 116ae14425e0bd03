/*
 * Looks up the menu under viewId in webMenus and calls its pack to size it.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.WebMenuView;

// Shrinks the menu to its content.
final class WebBridge$8 implements Runnable
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$8(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public void run() {
        WebMenuView view = (WebMenuView)bridge.webMenus.get(viewId);
        // An unknown id does nothing.
        if (view != null)
            view.pack();
    }
}
