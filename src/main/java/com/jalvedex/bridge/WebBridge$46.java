/*
 * Forwards the coordinates, overlayType and userId to the controller's addOverlay when the task
 * runs.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Adds a map marker for userId at lat, lng.
final class WebBridge$46 implements Runnable
{
    final WebBridge bridge;
    final double lat;
    final double lng;
    final String overlayType;
    final int userId;

    WebBridge$46(WebBridge bridge, double lat, double lng, String overlayType, int userId) {
        this.bridge = bridge;
        this.lat = lat;
        this.lng = lng;
        this.overlayType = overlayType;
        this.userId = userId;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        // Arguments go out in constructor order: lat, lng, overlayType, userId. A null controller
        // drops the marker.
        if (controller != null)
            controller.addOverlay(lat, lng, overlayType, userId);
    }
}
