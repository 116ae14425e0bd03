/*
 * Looks up a view by type and viewId through bridge.findView and passes x, y, w, h to
 * UIUtils.setFrame. The constructor already takes that same order.
 */
package com.jalvedex.bridge;

import android.view.View;

// Sets the frame of a registered view (viewSet_type_x_y_w_h_).
final class WebBridge$54 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;
    final int x;
    final int y;
    final int w;
    final int h;

    WebBridge$54(WebBridge bridge, int type, String viewId, int x, int y, int w, int h) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void run() {
        Object view = bridge.findView(type, viewId);
        // findView returns an Object, so the instanceof check skips both null and any registration
        // that is not a View.
        if (view instanceof View)
            UIUtils.setFrame((View) view, x, y, w, h);
    }
}
