/*
 * Keeps one ProgressDialog in bridge.progressDialog, shared with the dismiss task. An open dialog
 * just gets the new title and message; otherwise a new one is shown and stored.
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.app.ProgressDialog;

// Shows or updates the progress dialog.
final class WebBridge$35 implements Runnable
{
    final WebBridge bridge;
    final String title;
    final String message;

    WebBridge$35(WebBridge bridge, String title, String message) {
        this.bridge = bridge;
        this.title = title;
        this.message = message;
    }

    public void run() {
        ProgressDialog dialog = bridge.progressDialog;
        Activity activity = bridge.getOwnerActivity();
        // With neither a dialog nor an activity, nothing is shown.
        if (dialog != null) {
            dialog.setTitle(title);
            dialog.setMessage(message);
        } else if (activity != null)
            bridge.progressDialog = ProgressDialog.show(activity, title, message);
    }
}
