/*
 * Opens a DatePickerDialog preset from JSON, with each missing field defaulting to today. It
 * answers the picked date as a quoted string to the page callback.
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

// Date picker from JSON (title, year, month 1-12, day, callback); answers "yyyy-MM-dd".
final class WebBridge$31 implements Runnable
{
    final WebBridge bridge;
    final String titleJson;

    WebBridge$31(WebBridge bridge, String titleJson) {
        this.bridge = bridge;
        this.titleJson = titleJson;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        JSONObject json = WebUtils.parseJsonObject(titleJson);
        if (activity == null)
            return;
        String callback = json.optString("callback");
        Calendar today = Calendar.getInstance();
        // DatePickerDialog counts months 0-11 while the JSON uses 1-12, so 1 is subtracted going
        // in and added coming out: JSON month 3 opens index 2 and formats back as 03. Locale.US
        // keeps the digits ASCII.
        DatePickerDialog dialog = new DatePickerDialog(activity, (picker, year, month, day) -> WebBridge$29.answer(bridge, callback,
                JSONObject.quote(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))),
            json.optInt("year", today.get(Calendar.YEAR)), json.optInt("month", today.get(Calendar.MONTH) + 1) - 1,
            json.optInt("day", today.get(Calendar.DAY_OF_MONTH)));
        // Without a "title" key, the dialog keeps its default title.
        if (json.has("title"))
            dialog.setTitle(json.optString("title"));
        dialog.show();
    }
}
