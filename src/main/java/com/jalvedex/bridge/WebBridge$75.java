/*
 * Forwards the message to the controller's showInfo, turning the integer autohide flag into a
 * boolean.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Shows an info message, hiding itself if autohide (info_type_).
final class WebBridge$75 implements Runnable
{
    final WebBridge bridge;
    final int autohide;
    final String message;

    WebBridge$75(WebBridge bridge, int autohide, String message) {
        this.bridge = bridge;
        this.autohide = autohide;
        this.message = message;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        // Only a positive autohide hides the message on its own; 0 or a negative value keeps it
        // shown.
        if (controller != null)
            controller.showInfo(message, autohide > 0);
    }
}
