// Stand-in for the social SDK's host-app metadata, read from the PackageManager.
package com.jalvedex.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public final class AppInfo {
    public static CharSequence appName = "";
    public static String identifier = "", language = "", manifestVersionName = "", source = "";
    public static int manifestVersionCode, version;

    static void init(Context c) {
        PackageManager pm = c.getPackageManager();
        identifier = c.getPackageName();
        SocialIds.socialIdentifier = identifier;
        language = Locale.getDefault().getLanguage();
        appName = c.getApplicationInfo().loadLabel(pm);
        String installer = pm.getInstallerPackageName(identifier);
        source = installer != null ? installer : "";
        try {
            PackageInfo info = pm.getPackageInfo(identifier, 0);
            manifestVersionName = info.versionName;
            manifestVersionCode = version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.w(e, "no package info");
        }
    }
}
