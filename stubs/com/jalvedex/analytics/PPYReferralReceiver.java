// Stand-in for the social SDK's install-referrer receiver: it keeps the "referrer" extra in SharedPreferences.
package com.jalvedex.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class PPYReferralReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null)
            prefs(context).edit().putString("referrer", referrer).apply();
    }

    /** The stored referrer, a query string such as "utm_source=x&utm_medium=y"; "" if none. */
    public static String getReferrer(Context context) {
        return prefs(context).getString("referrer", "");
    }

    public static String getReferrerValue(Context context, String key, String def) {
        String value = query(context).getQueryParameter(key);
        return value != null ? value : def;
    }

    public static JSONObject getReferralJSON(Context context) throws JSONException {
        Uri query = query(context);
        JSONObject json = new JSONObject();
        for (String key : query.getQueryParameterNames())
            if (!key.isEmpty()) // with no referrer, "?" names one empty parameter
                json.put(key, query.getQueryParameter(key));
        return json;
    }

    private static Uri query(Context context) {
        return Uri.parse("?" + getReferrer(context));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("referral", Context.MODE_PRIVATE);
    }
}
