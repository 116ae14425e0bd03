/*
 * Returns 1 only for a registered indicator that is exactly VISIBLE; INVISIBLE, GONE or no
 * registered view all give 0 to the caller.
 */
package com.jalvedex.bridge;

import android.view.View;

import java.util.concurrent.Callable;

// Answers 1 if the indicator is visible, else 0.
final class WebBridge$26 implements Callable<Integer>
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$26(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public Integer call() {
        View view = (View)bridge.indicators.get(viewId);
        return view != null && view.getVisibility() == View.VISIBLE ? 1 : 0;
    }
}
