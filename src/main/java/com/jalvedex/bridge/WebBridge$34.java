/*
 * Shows an AlertDialog holding an editable multi-line field prefilled from JSON. On OK it sends
 * the entered text, quoted as a JSON string, to the page callback.
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import org.json.JSONObject;

// Multi-line input dialog from JSON (title, text, callback); OK answers the text.
final class WebBridge$34 implements Runnable
{
    final WebBridge bridge;
    final String titleJson;

    WebBridge$34(WebBridge bridge, String titleJson) {
        this.bridge = bridge;
        this.titleJson = titleJson;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        JSONObject json = WebUtils.parseJsonObject(titleJson);
        if (activity == null)
            return;
        String callback = json.optString("callback");
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setMinLines(3);
        // A missing "text" key gives an empty field, since optString returns "" by default.
        input.setText(json.optString("text"));
        // The text is read when OK is pressed, not when the dialog is built. Cancel has no
        // listener, so it closes without calling back.
        new AlertDialog.Builder(activity).setTitle(json.optString("title", null)).setView(input)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> WebBridge$29.answer(bridge, callback, JSONObject.quote(input.getText().toString())))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }
}
