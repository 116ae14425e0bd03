/*
 * Opens a WebActivity on url, first resolving it through WebUtils.createURL against the URL the
 * web view reports.
 */
package com.jalvedex.bridge;

import android.app.Activity;

import com.jalvedex.web.WebActivity;

import java.net.URL;

// Opens url in a new web activity.
final class WebBridge$3 implements Runnable
{
    final WebBridge bridge;
    final String url;

    WebBridge$3(WebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    public void run() {
        Activity activity = bridge.getOwnerActivity();
        BridgeWebView view = bridge.webView;
        // If the web view is null or createURL yields null, the raw url string is opened as given;
        // with no activity, nothing opens.
        URL target = view != null ? WebUtils.createURL(url, view.getPapayaURL()) : null;
        if (activity != null)
            WebActivity.open(activity, target != null ? target.toString() : url);
    }
}
