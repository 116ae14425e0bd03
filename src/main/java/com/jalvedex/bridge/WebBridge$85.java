package com.jalvedex.bridge;

import android.app.Activity;

// Starts the Facebook login from the owner activity (facebookLogin).
final class WebBridge$85 implements Runnable
{
    final WebBridge bridge;

    WebBridge$85(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        if (activity != null)
            ThirdParty.FacebookHelper.login(activity, bridge.webView);
    }
}
