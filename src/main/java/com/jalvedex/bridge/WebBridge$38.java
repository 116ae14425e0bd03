/*
 * Hands url to the controller's showWebDialog when the task runs; if no controller is available
 * then, the request is dropped.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Opens a web dialog on url.
final class WebBridge$38 implements Runnable
{
    final WebBridge bridge;
    final String url;

    WebBridge$38(WebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.showWebDialog(url);
    }
}
