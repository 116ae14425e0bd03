/*
 * Calls hideMask on the current controller, if getController returns one when the task runs.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Hides the mask.
final class WebBridge$42 implements Runnable
{
    final WebBridge bridge;

    WebBridge$42(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.hideMask();
    }
}
