// Stand-in for the social SDK's third-party glue (Facebook, ads, offers, PayPal): none of those services is here.
package com.jalvedex.bridge;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public final class ThirdParty {
    public static final class FacebookHelper {
        public static String getAppId() {
            return "";
        }

        public static boolean isSessionValid() {
            return false;
        }

        public static String getAccessToken() {
            return "";
        }

        /** Sign-in is not possible: the page hears that it failed. */
        public static void login(Activity activity, BridgeWebView view) {
            if (view != null)
                view.callJSFunc("onFacebookLogin(%d)", 0);
        }
    }

    public static final class AdHelper {
        public static View createAdView(Activity activity, String provider, int orientation) {
            TextView ad = new TextView(activity);
            ad.setText("Ad");
            return ad;
        }
    }

    public static final class OfferHelper {
        public static void show(Activity activity) {
            unavailable("Offers");
        }
    }

    /** Nothing is ever paid. */
    public static final class PaypalHelper {
        public static void showButton(Activity activity, BridgeWebView view, int alpha, int amount, int color, String payID) {
            unavailable("PayPal");
        }

        public static void pay(Activity activity, float amount, String itemDesc) {
            unavailable("PayPal");
        }
    }

    private static void unavailable(String service) {
        UIUtils.showToast(service + " is unavailable", 0);
    }
}
