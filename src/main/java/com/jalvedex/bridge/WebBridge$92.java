/*
 * Turns the integer flag into a boolean and passes it to the controller's setMenuEnabled.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Enables or disables the options menu (enableMenu_).
final class WebBridge$92 implements Runnable
{
    final WebBridge bridge;
    final int enabled;

    WebBridge$92(WebBridge bridge, int enabled) {
        this.bridge = bridge;
        this.enabled = enabled;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        // Only a positive value enables the menu. Without a controller, nothing happens.
        if (controller != null)
            controller.setMenuEnabled(enabled > 0);
    }
}
