/*
 * Asks the current controller to hideWebDialog; a null controller makes this a no-op.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Closes the web dialog.
final class WebBridge$40 implements Runnable
{
    final WebBridge bridge;

    WebBridge$40(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.hideWebDialog();
    }
}
