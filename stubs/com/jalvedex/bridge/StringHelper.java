// Stand-in for the social SDK's string helpers.
package com.jalvedex.bridge;

import java.util.Locale;

public final class StringHelper {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String format(String fmt, Object... args) {
        return String.format(Locale.US, fmt, args);
    }
}
