/*
 * Asks SocialManager to accept the challenge from ownerId, using the bridge's owner activity.
 */
package com.jalvedex.bridge;

import android.app.Activity;

// Accepts a challenge from user ownerId (acceptChallenge_).
final class WebBridge$87 implements Runnable
{
    final WebBridge bridge;
    final int ownerId;

    WebBridge$87(WebBridge bridge, int ownerId) {
        this.bridge = bridge;
        this.ownerId = ownerId;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        // Without an owner activity, the challenge is not accepted.
        if (activity != null)
            SocialManager.getInstance().acceptChallenge(activity, ownerId);
    }
}
