/*
 * Asks the bridge's controller how many history entries it holds.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

import java.util.concurrent.Callable;

// Returns the number of history entries (historyCount).
final class WebBridge$70 implements Callable<Integer>
{
    final WebBridge bridge;

    WebBridge$70(WebBridge bridge) {
        this.bridge = bridge;
    }

    public Integer call() {
        WebViewController controller = bridge.getController();
        // With no controller, the count is 0.
        return controller != null ? controller.getHistoryCount() : 0;
    }
}
