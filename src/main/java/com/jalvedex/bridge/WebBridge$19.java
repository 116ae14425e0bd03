/*
 * Returns the registered avatar bar's getSelectedIndex result, or -1 when no bar is registered
 * under viewId.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.AvatarBar;

import java.util.concurrent.Callable;

// Answers the selected index of the avatar bar.
final class WebBridge$19 implements Callable<Integer>
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$19(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public Integer call() {
        AvatarBar view = (AvatarBar)bridge.avatarBars.get(viewId);
        return view != null ? view.getSelectedIndex() : -1;
    }
}
