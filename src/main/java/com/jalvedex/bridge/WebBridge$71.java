/*
 * Asks the bridge's controller for its current position in the history.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

import java.util.concurrent.Callable;

// Returns the current history index (historyIndex).
final class WebBridge$71 implements Callable<Integer>
{
    final WebBridge bridge;

    WebBridge$71(WebBridge bridge) {
        this.bridge = bridge;
    }

    public Integer call() {
        WebViewController controller = bridge.getController();
        // With no controller, the result is -1, which cannot be confused with the first entry, 0.
        return controller != null ? controller.getHistoryIndex() : -1;
    }
}
