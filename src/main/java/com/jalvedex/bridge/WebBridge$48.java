package com.jalvedex.bridge;

import android.app.Activity;

// Opens the offer wall from the owner activity (showAdOffer_).
final class WebBridge$48 implements Runnable
{
    final WebBridge bridge;

    WebBridge$48(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        if (activity != null)
            ThirdParty.OfferHelper.show(activity);
    }
}
