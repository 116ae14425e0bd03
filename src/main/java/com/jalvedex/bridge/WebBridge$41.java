/*
 * The JSON is parsed only when a controller exists, and the resulting object goes to showMask;
 * otherwise the task does nothing.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Shows the mask described by the JSON.
final class WebBridge$41 implements Runnable
{
    final WebBridge bridge;
    final String maskJson;

    WebBridge$41(WebBridge bridge, String maskJson) {
        this.bridge = bridge;
        this.maskJson = maskJson;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.showMask(WebUtils.parseJsonObject(maskJson));
    }
}
