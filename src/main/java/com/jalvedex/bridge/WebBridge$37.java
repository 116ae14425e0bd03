/*
 * Dismisses bridge.progressDialog and clears the field, so the next progress request shows a new
 * dialog rather than updating a closed one.
 */
package com.jalvedex.bridge;

// Dismisses the progress dialog.
final class WebBridge$37 implements Runnable
{
    final WebBridge bridge;

    WebBridge$37(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        if (bridge.progressDialog != null) {
            bridge.progressDialog.dismiss();
            bridge.progressDialog = null;
        }
    }
}
