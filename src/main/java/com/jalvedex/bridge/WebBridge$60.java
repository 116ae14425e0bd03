/*
 * Answers, from the registry lookup by type and viewId, whether the view is currently shown.
 */
package com.jalvedex.bridge;

import android.view.View;

import java.util.concurrent.Callable;

// Returns 1 if a registered view exists and is visible, else 0 (viewVisible_type_).
final class WebBridge$60 implements Callable<Integer>
{
    final WebBridge bridge;
    final int type;
    final String viewId;

    WebBridge$60(WebBridge bridge, int type, String viewId) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
    }

    public Integer call() {
        Object view = bridge.findView(type, viewId);
        // A missing entry, a non-View object, INVISIBLE and GONE all give 0.
        return view instanceof View && ((View) view).getVisibility() == View.VISIBLE ? 1 : 0;
    }
}
