package com.jalvedex.bridge;

import android.view.View;

import java.util.concurrent.Callable;

// Answers the frame of the menu as "[x, y, w, h]".
final class WebBridge$9 implements Callable<String>
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$9(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public String call() {
        return WebBridge$56.frame((View)bridge.webMenus.get(viewId));
    }
}
