/*
 * Calls the ThirdParty helper's showButton with the owner activity and the bridge's web view as
 * read when run. alpha, amount, color and payID follow in that order; with no activity, no button
 * is shown.
 */
package com.jalvedex.bridge;

import android.app.Activity;

// Shows a pay button for amount/payID over the web view (showPaypalButton).
final class WebBridge$49 implements Runnable
{
    final WebBridge bridge;
    final int alpha;
    final int amount;
    final int color;
    final String payID;

    WebBridge$49(WebBridge bridge, int alpha, int amount, int color, String payID) {
        this.bridge = bridge;
        this.alpha = alpha;
        this.amount = amount;
        this.color = color;
        this.payID = payID;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        if (activity != null)
            ThirdParty.PaypalHelper.showButton(activity, bridge.webView, alpha, amount, color, payID);
    }
}
