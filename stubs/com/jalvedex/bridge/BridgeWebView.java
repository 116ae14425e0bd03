// Stand-in for the social SDK's web view: it hosts the pages and hands them its WebBridge as "bridge".
package com.jalvedex.bridge;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvedex.web.WebViewController;

import java.net.URL;
import java.util.Locale;

public class BridgeWebView extends WebView {
    private final Activity activity;
    private final WebViewController controller;
    private final WebBridge bridge;
    private URL papayaURL;
    private boolean globalReusable, recyclable, reusable;

    public BridgeWebView(Activity activity, WebViewController controller) {
        super(activity);
        this.activity = activity;
        this.controller = controller;
        AppCore.setApplicationContext(activity);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        bridge = new WebBridge(this);
        addJavascriptInterface(bridge, "bridge");
        if (controller != null)
            controller.attach(this);
    }

    public WebBridge getBridge() {
        return bridge;
    }

    /** Base URL of the page: relative URLs are resolved against it. */
    public URL getPapayaURL() {
        return papayaURL;
    }

    public void setPapayaURL(URL url) {
        papayaURL = url;
    }

    public URL newURI(String s) {
        return WebUtils.createURL(s, papayaURL);
    }

    public boolean isRequireSid() {
        return false;
    }

    public void callJS(String js) {
        UIUtils.runInHandlerThread(() -> evaluateJavascript(js, null));
    }

    public void callJSFunc(String fmt, Object... args) {
        callJS(String.format(Locale.US, fmt, args));
    }

    public WebViewController getController() {
        return controller;
    }

    public Activity getOwnerActivity() {
        return activity;
    }

    public int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public void setGlobalReusable(boolean globalReusable) {
        this.globalReusable = globalReusable;
    }

    public void setRecylable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public void setReusable(boolean reusable) {
        this.reusable = reusable;
    }
}
