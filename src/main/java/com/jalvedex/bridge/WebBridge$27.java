package com.jalvedex.bridge;

import android.view.View;

import java.util.concurrent.Callable;

// Answers the frame of the indicator as "[x, y, w, h]".
final class WebBridge$27 implements Callable<String>
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$27(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public String call() {
        return WebBridge$56.frame((View)bridge.indicators.get(viewId));
    }
}
