package com.jalvedex.bridge;

import com.jalvedex.service.AppManager;

// Launches the installed app packageURI (launchApp).
final class WebBridge$86 implements Runnable
{
    final String packageURI;

    WebBridge$86(String packageURI) {
        this.packageURI = packageURI;
    }

    public void run() {
        AppManager.launch(packageURI);
    }
}
