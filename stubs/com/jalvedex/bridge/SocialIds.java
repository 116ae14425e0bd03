// Stand-in for the social SDK's identifiers: the app's social identifier (its package name, set by AppInfo).
package com.jalvedex.bridge;

public final class SocialIds {
    public static String socialIdentifier = "";
}
