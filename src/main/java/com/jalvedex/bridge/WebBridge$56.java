package com.jalvedex.bridge;

import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.concurrent.Callable;

// Returns the frame of a registered view as "[x, y, w, h]" (viewFrame_type_).
final class WebBridge$56 implements Callable<String>
{
    final WebBridge bridge;
    final int type;
    final String viewId;

    WebBridge$56(WebBridge bridge, int type, String viewId) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
    }

    public String call() {
        Object view = bridge.findView(type, viewId);
        return frame(view instanceof View ? (View) view : null);
    }

    // Shared with $9 and $27: the layout params' position/size when the view has them, else its laid-out bounds.
    static String frame(View view) {
        if (view == null)
            return "[0, 0, 0, 0]";
        int x = view.getLeft(), y = view.getTop(), w = view.getWidth(), h = view.getHeight();
        if (view.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
            x = params.x;
            y = params.y;
            if (params.width >= 0)
                w = params.width;
            if (params.height >= 0)
                h = params.height;
        }
        return "[" + x + ", " + y + ", " + w + ", " + h + "]";
    }
}
