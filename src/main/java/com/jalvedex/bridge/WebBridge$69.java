/*
 * Asks the bridge's controller for its history, already serialized as JSON.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

import java.util.concurrent.Callable;

// Returns the controller's history as a JSON array (histories).
final class WebBridge$69 implements Callable<String>
{
    final WebBridge bridge;

    WebBridge$69(WebBridge bridge) {
        this.bridge = bridge;
    }

    public String call() {
        WebViewController controller = bridge.getController();
        // With no controller, the result is an empty JSON array.
        return controller != null ? controller.getHistoriesJson() : "[]";
    }
}
