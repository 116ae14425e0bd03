// Stand-in for the social SDK's mobile-payment launcher: the service is not here, so it says so (nothing is paid).
package com.jalvedex.bridge;

import android.app.Activity;

import com.jalvedex.web.WebViewController;

public final class ZongLauncher {
    public static void start(Activity activity, WebViewController controller, String json) {
        UIUtils.showToast("Mobile payment is unavailable", 0);
    }
}
