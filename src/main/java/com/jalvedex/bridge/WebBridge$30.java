/*
 * Shows a single-choice list dialog built from one JSON array and answers the tapped position to
 * the page callback. showList takes the array key, so the picture task reuses it with "pictures".
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

// List dialog from JSON (title, items, callback); showList() also serves $32.
final class WebBridge$30 implements Runnable
{
    final WebBridge bridge;
    final String json;

    WebBridge$30(WebBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    public void run() {
        showList(bridge, json, "items");
    }

    static void showList(WebBridge bridge, String text, String key) {
        Activity activity = bridge.getOwnerActivity();
        JSONObject json = WebUtils.parseJsonObject(text);
        if (activity == null)
            return;
        String callback = json.optString("callback");
        JSONArray array = json.optJSONArray(key);
        // A missing array yields a dialog with zero items.
        String[] items = new String[array != null ? array.length() : 0];
        for (int i = 0; i < items.length; i++)
            items[i] = array.optString(i);
        // which is the 0-based tapped row, passed bare to answer: tapping the third item sends 2.
        // A missing "title" leaves the dialog untitled.
        new AlertDialog.Builder(activity).setTitle(json.optString("title", null))
            .setItems(items, (dialog, which) -> WebBridge$29.answer(bridge, callback, which))
            .show();
    }
}
