/*
 * Returns a value to the caller instead of acting: 1 only when a bar is registered and exactly
 * VISIBLE. INVISIBLE, GONE or a missing bar all give 0.
 */
package com.jalvedex.bridge;

import android.view.View;

import java.util.concurrent.Callable;

// Answers 1 if the avatar bar is visible, else 0.
final class WebBridge$18 implements Callable<Integer>
{
    final WebBridge bridge;
    final String viewId;

    WebBridge$18(WebBridge bridge, String viewId) {
        this.bridge = bridge;
        this.viewId = viewId;
    }

    public Integer call() {
        View view = (View)bridge.avatarBars.get(viewId);
        return view != null && view.getVisibility() == View.VISIBLE ? 1 : 0;
    }
}
