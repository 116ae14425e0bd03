/*
 * Asks the controller to take a photo and store it at photoPath.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Takes a camera photo into photoPath (takePhoto).
final class WebBridge$81 implements Runnable
{
    final WebBridge bridge;
    final String photoPath;

    WebBridge$81(WebBridge bridge, String photoPath) {
        this.bridge = bridge;
        this.photoPath = photoPath;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        // Without a controller, no capture starts.
        if (controller != null)
            controller.takePhoto(photoPath);
    }
}
