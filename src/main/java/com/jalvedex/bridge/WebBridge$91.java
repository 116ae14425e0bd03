/*
 * Resolves url against the web view's current page URL with WebUtils.createURL, then opens the
 * result through WebBridge$82.view.
 */
package com.jalvedex.bridge;

import java.net.URL;

// Opens url, resolved against the page's URL, outside the app (openExternal_).
final class WebBridge$91 implements Runnable
{
    final WebBridge bridge;
    final String url;

    WebBridge$91(WebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    public void run() {
        BridgeWebView view = bridge.webView;
        // Without a web view, nothing is opened.
        if (view != null) {
            URL target = WebUtils.createURL(url, view.getPapayaURL());
            // When createURL gives null, the raw url string is used as given.
            WebBridge$82.view(bridge.getOwnerActivity(), target != null ? target.toString() : url);
        }
    }
}
