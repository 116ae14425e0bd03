/*
 * Forwards the float amount and itemDesc, with the owner activity, to the ThirdParty helper's pay
 * method; if the activity is gone when the task runs, nothing starts.
 */
package com.jalvedex.bridge;

import android.app.Activity;

// Starts a payment of amount for itemDesc (showPayment).
final class WebBridge$50 implements Runnable
{
    final WebBridge bridge;
    final float amount;
    final String itemDesc;

    WebBridge$50(WebBridge bridge, float amount, String itemDesc) {
        this.bridge = bridge;
        this.amount = amount;
        this.itemDesc = itemDesc;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        if (activity != null)
            ThirdParty.PaypalHelper.pay(activity, amount, itemDesc);
    }
}
