// Stand-in for the social SDK's device identity and capabilities, read from Android.
package com.jalvedex.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    // Android hides the Wi-Fi MAC address from apps, so wifiMac stays empty.
    public static String duid = "", ANDROID_ID = "", phoneNumber = "", wifiMac = "";

    static void init(Context c) {
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        ANDROID_ID = id != null ? id : "";
        duid = HashUtils.md5(ANDROID_ID);
        try {
            String number = telephony(c).getLine1Number();
            phoneNumber = number != null ? number : "";
        } catch (SecurityException e) {
            phoneNumber = ""; // no phone permission
        }
    }

    public static void getSystemInfo(JSONObject info, Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        put(info, "model", Build.MODEL, "manufacturer", Build.MANUFACTURER, "brand", Build.BRAND,
                "device", Build.DEVICE, "release", Build.VERSION.RELEASE, "sdk", Build.VERSION.SDK_INT,
                "width", dm.widthPixels, "height", dm.heightPixels, "density", dm.densityDpi);
    }

    public static void getTelephonyInfo(JSONObject info, Context c) {
        TelephonyManager t = telephony(c);
        put(info, "operator", t.getNetworkOperator(), "operatorName", t.getNetworkOperatorName(),
                "simOperator", t.getSimOperator(), "countryIso", t.getNetworkCountryIso(),
                "simCountryIso", t.getSimCountryIso(), "phoneType", t.getPhoneType());
    }

    public static boolean supportMarket() {
        Context c = AppCore.getApplicationContext();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName()));
        return market.resolveActivity(c.getPackageManager()) != null;
    }

    public static boolean supportPicasa() {
        return false;
    }

    private static TelephonyManager telephony(Context c) {
        return (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static void put(JSONObject info, Object... keyValues) {
        try {
            for (int i = 0; i < keyValues.length; i += 2)
                info.put((String) keyValues[i], keyValues[i + 1]);
        } catch (JSONException e) {
            LogUtil.w(e, "Failed in device info");
        }
    }
}
