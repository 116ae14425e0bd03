/*
 * Finds a registered view and sets it GONE, either at once or at the end of a 300 ms fade from
 * opaque to transparent started through WebBridge$58.fade.
 */
package com.jalvedex.bridge;

import android.view.View;
import android.view.animation.Animation;

// Hides a registered view, fading out if animated (viewHide_type_animated_).
final class WebBridge$59 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;
    final int animated;

    WebBridge$59(WebBridge bridge, int type, String viewId, int animated) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
        this.animated = animated;
    }

    public void run() {
        Object view = bridge.findView(type, viewId);
        if (view instanceof View) {
            // When animated, the view stays laid out during the fade. The animation's alpha is not
            // kept after it ends, so setting GONE in onAnimationEnd is what keeps the view hidden.
            // Non-View entries are ignored.
            if (animated > 0)
                WebBridge$58.fade((View) view, 1f, 0f).setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        ((View) view).setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            else
                ((View) view).setVisibility(View.GONE);
        }
    }
}
