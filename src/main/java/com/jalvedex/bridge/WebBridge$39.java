/*
 * Passes the JSON string, unparsed, to callWebDialogParent on the current controller; nothing
 * happens when getController returns null.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Calls the page that opened the web dialog.
final class WebBridge$39 implements Runnable
{
    final WebBridge bridge;
    final String json;

    WebBridge$39(WebBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.callWebDialogParent(json);
    }
}
