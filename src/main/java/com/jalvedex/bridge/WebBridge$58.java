/*
 * Finds a registered view, moves it under the parent that the bridge resolves from parentId, and
 * makes it visible. Its static fade helper starts a 300 ms alpha animation and is also used by
 * WebBridge$59.
 */
package com.jalvedex.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

// Attaches a registered view to parent parentId and shows it, fading in if animated (viewShow_type_parent_animated_).
final class WebBridge$58 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;
    final int parentId;
    final int animated;

    WebBridge$58(WebBridge bridge, int type, String viewId, int parentId, int animated) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
        this.parentId = parentId;
        this.animated = animated;
    }

    public void run() {
        Object found = bridge.findView(type, viewId);
        if (!(found instanceof View))
            return;
        View view = (View) found;
        ViewGroup parent = bridge.findParent(parentId);
        // The view is re-parented only when the parent exists, is not the view itself, and is not
        // already its parent. With no parent found, the view is still made visible where it is.
        if (parent != null && parent != view && view.getParent() != parent) {
            // Android refuses to add a child that still has a parent, so the old parent must let
            // go first.
            UIUtils.removeFromSuperView(view);
            parent.addView(view);
        }
        view.setVisibility(View.VISIBLE);
        if (animated > 0)
            fade(view, 0f, 1f);
    }

    /**
     * Returns the animation so callers can attach a listener, as the hide path does.
     */
    static AlphaAnimation fade(View view, float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(300);
        view.startAnimation(animation);
        return animation;
    }
}
