/*
 * Calls uploadPhoto(false) on the current controller, the counterpart of the camera task's true;
 * nothing happens without a controller.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Picks a gallery photo and uploads it (uploadLocal).
final class WebBridge$52 implements Runnable
{
    final WebBridge bridge;

    WebBridge$52(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.uploadPhoto(false);
    }
}
