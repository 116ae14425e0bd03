package com.jalvedex.bridge;

import android.view.View;

// Removes a registered view from its parent and from the registry (viewDestroy_type_).
final class WebBridge$61 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;

    WebBridge$61(WebBridge bridge, int type, String viewId) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
    }

    public void run() {
        Object view = bridge.findView(type, viewId);
        if (view instanceof View)
            UIUtils.removeFromSuperView((View) view);
        bridge.removeView(type, viewId);
    }
}
