/*
 * Builds an AlertDialog from a JSON spec and reports the chosen button to a page callback through
 * answer. The list, date and text dialog tasks share this same helper.
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONObject;

// Alert from JSON (title, text, buttons, callback); answer() calls the page's callback.
final class WebBridge$29 implements Runnable
{
    final WebBridge bridge;
    final String titleJson;

    WebBridge$29(WebBridge bridge, String titleJson) {
        this.bridge = bridge;
        this.titleJson = titleJson;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        JSONObject json = WebUtils.parseJsonObject(titleJson);
        // Without an owner activity, no dialog is shown and the callback is never called.
        if (activity == null)
            return;
        String callback = json.optString("callback");
        // positive, negative, neutral: 0, 1, 2
        DialogInterface.OnClickListener listener = (dialog, which) -> answer(bridge, callback, -1 - which);
        // A missing "title" gives no title. A missing "text" falls back to "message", and then to
        // no message.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setTitle(json.optString("title", null))
            .setMessage(json.optString("text", json.optString("message", null)));
        JSONArray buttons = json.optJSONArray("buttons");
        // With no buttons array, or an empty one, a single OK button is shown. Otherwise the first
        // three entries become the positive, negative and neutral buttons, and any further entries
        // are dropped.
        if (buttons == null || buttons.length() == 0)
            builder.setPositiveButton(android.R.string.ok, listener);
        else {
            builder.setPositiveButton(buttons.optString(0), listener);
            if (buttons.length() > 1)
                builder.setNegativeButton(buttons.optString(1), listener);
            if (buttons.length() > 2)
                builder.setNeutralButton(buttons.optString(2), listener);
        }
        builder.show();
    }

    static void answer(WebBridge bridge, String callback, Object arg) {
        BridgeWebView webView = bridge.webView;
        // optString returns "" for a missing "callback". The call is skipped when the web view is
        // null or StringHelper.isEmpty reports the callback empty. Numbers go in bare, while the
        // date and text tasks pass JSONObject.quote output.
        if (webView != null && !StringHelper.isEmpty(callback))
            webView.callJSFunc("%s(%s)", callback, arg);
    }
}
