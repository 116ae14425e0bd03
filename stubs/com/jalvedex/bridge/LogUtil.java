// Stand-in for the social SDK's logging, on android.util.Log.
package com.jalvedex.bridge;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "bridge";

    public static void e(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args));
    }

    public static void e(Throwable t, String fmt, Object... args) {
        Log.e(TAG, format(fmt, args), t);
    }

    public static void w(String fmt, Object... args) {
        Log.w(TAG, format(fmt, args));
    }

    public static void w(Throwable t, String fmt, Object... args) {
        Log.w(TAG, format(fmt, args), t);
    }

    public static void i(String fmt, Object... args) {
        Log.i(TAG, format(fmt, args));
    }

    public static void i(Throwable t, String fmt, Object... args) {
        Log.i(TAG, format(fmt, args), t);
    }

    public static void warnIncomplete() {
        Log.w(TAG, "incomplete: " + new Throwable().getStackTrace()[1].getMethodName());
    }

    public static void missedFeature(String feature) {
        Log.w(TAG, "missed feature: " + feature);
    }

    private static String format(String fmt, Object[] args) {
        return args.length == 0 ? fmt : String.format(fmt, args);
    }
}
