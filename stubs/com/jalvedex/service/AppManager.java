// Stand-in for the social SDK's queries about installed apps, through the PackageManager.
package com.jalvedex.service;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalvedex.bridge.AppCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppManager {
    public static final boolean INITIALIZED = true;

    public static String getName(String packageName) throws PackageManager.NameNotFoundException {
        return label(pm().getApplicationInfo(packageName, 0));
    }

    public static boolean isInstalled(String packageName) {
        try {
            pm().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalledByName(String name) {
        for (ApplicationInfo app : pm().getInstalledApplications(0))
            if (label(app).equals(name))
                return true;
        return false;
    }

    /** [{"package": ..., "name": ...}, ...] */
    public static JSONArray listInstalled2JSON() throws JSONException {
        JSONArray apps = new JSONArray();
        for (ApplicationInfo app : pm().getInstalledApplications(0))
            apps.put(new JSONObject().put("package", app.packageName).put("name", label(app)));
        return apps;
    }

    public static void launch(String packageName) {
        Intent intent = pm().getLaunchIntentForPackage(packageName);
        if (intent != null)
            AppCore.getApplicationContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static PackageManager pm() {
        return AppCore.getApplicationContext().getPackageManager();
    }

    private static String label(ApplicationInfo app) {
        return pm().getApplicationLabel(app).toString();
    }
}
