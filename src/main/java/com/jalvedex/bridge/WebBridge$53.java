package com.jalvedex.bridge;

import android.app.Activity;

// Creates a native view of kind type and registers it under viewId (viewCreate_type_).
final class WebBridge$53 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;

    WebBridge$53(WebBridge bridge, int type, String viewId) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        Object view = activity != null ? NativeViewManager.createView(activity, type) : null;
        if (view != null)
            bridge.addView(type, viewId, view);
    }
}
