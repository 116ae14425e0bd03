/*
 * Reads the controller when the task runs and, if there is one, calls onWebLoaded with the
 * bridge's current web view, which may itself be null.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Tells the controller that the page has loaded.
final class WebBridge$22 implements Runnable
{
    final WebBridge bridge;

    WebBridge$22(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.onWebLoaded(bridge.webView);
    }
}
