/*
 * Forwards x, y, w, h in that order to the controller's showMap. The constructor takes the same
 * order, unlike the bar tasks, which take w and h first.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Shows the map at x, y, w, h.
final class WebBridge$43 implements Runnable
{
    final WebBridge bridge;
    final int x;
    final int y;
    final int w;
    final int h;

    WebBridge$43(WebBridge bridge, int x, int y, int w, int h) {
        this.bridge = bridge;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.showMap(x, y, w, h);
    }
}
