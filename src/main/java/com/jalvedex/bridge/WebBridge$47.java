/*
 * Hands lat and lng to the controller's animateTo when the task runs; if getController returns
 * null, the request is dropped without error.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Pans the controller's map to lat/lng (animateTo).
final class WebBridge$47 implements Runnable
{
    final WebBridge bridge;
    final double lat;
    final double lng;

    WebBridge$47(WebBridge bridge, double lat, double lng) {
        this.bridge = bridge;
        this.lat = lat;
        this.lng = lng;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.animateTo(lat, lng);
    }
}
