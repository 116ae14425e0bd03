/*
 * Passes steps to the controller's back, which decides how far to move.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Goes back steps pages (back).
final class WebBridge$80 implements Runnable
{
    final WebBridge bridge;
    final int steps;

    WebBridge$80(WebBridge bridge, int steps) {
        this.bridge = bridge;
        this.steps = steps;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        // Without a controller, nothing happens.
        if (controller != null)
            controller.back(steps);
    }
}
