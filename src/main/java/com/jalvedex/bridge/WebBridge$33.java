/*
 * Parses the JSON and hands the object to the controller's setTitleJson when the task runs; with
 * no controller at that moment, the request is dropped.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Sets the title bar from JSON.
final class WebBridge$33 implements Runnable
{
    final WebBridge bridge;
    final String json;

    WebBridge$33(WebBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.setTitleJson(WebUtils.parseJsonObject(json));
    }
}
