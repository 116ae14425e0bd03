// Stand-in for the game engine's PackageChecker: asks Android's PackageManager whether an app is installed.
package com.midavel.ag.device;

import android.content.pm.PackageManager;

import com.midavel.ag.Engine;

public final class PackageChecker {
    public static boolean isInstalled(String packageName) {
        try {
            Engine.app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
