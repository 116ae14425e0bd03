/*
 * Passes index to the controller's clearHistory; what is cleared relative to it is decided there.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Clears the controller's history relative to index (historyClear_).
final class WebBridge$72 implements Runnable
{
    final WebBridge bridge;
    final int index;

    WebBridge$72(WebBridge bridge, int index) {
        this.bridge = bridge;
        this.index = index;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        // Without a controller, nothing happens.
        if (controller != null)
            controller.clearHistory(index);
    }
}
