package com.jalvedex.bridge;

import com.jalvedex.service.AppManager;

// Launches the installed app with this package name (launchApp).
final class WebBridge$86 implements Runnable
{
    final String packageName;

    WebBridge$86(String packageName) {
        this.packageName = packageName;
    }

    public void run() {
        AppManager.launch(packageName);
    }
}
