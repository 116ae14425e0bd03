/*
 * Calls uploadPhoto(true) on the current controller; the gallery task passes false to the same
 * method. A null controller means a no-op.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Takes a camera photo and uploads it (uploadCamera).
final class WebBridge$51 implements Runnable
{
    final WebBridge bridge;

    WebBridge$51(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.uploadPhoto(true);
    }
}
