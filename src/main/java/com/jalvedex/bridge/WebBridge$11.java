package com.jalvedex.bridge;

// Tells the page the connection was lost.
final class WebBridge$11 implements Runnable
{
    final WebBridge bridge;

    WebBridge$11(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        BridgeWebView webView = bridge.webView;
        if (webView != null)
            webView.callJS("onConnectionLost()");
    }
}
