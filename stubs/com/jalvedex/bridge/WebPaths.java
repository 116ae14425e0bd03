// Stand-in for the social SDK's web paths: the URL prefix of locally stored pages.
package com.jalvedex.bridge;

public final class WebPaths {
    public static final String localPrefix = "file:///data/";
}
