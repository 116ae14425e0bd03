/*
 * Passes the URL pattern, the name key and the right back-button text to the controller's go,
 * which does the navigation.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Navigates the controller to urlPattern (go).
final class WebBridge$79 implements Runnable
{
    final WebBridge bridge;
    final String urlPattern;
    final String nameKey;
    final String rightBackButton;

    WebBridge$79(WebBridge bridge, String urlPattern, String nameKey, String rightBackButton) {
        this.bridge = bridge;
        this.urlPattern = urlPattern;
        this.nameKey = nameKey;
        this.rightBackButton = rightBackButton;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        // Without a controller, the navigation request is dropped.
        if (controller != null)
            controller.go(urlPattern, nameKey, rightBackButton);
    }
}
