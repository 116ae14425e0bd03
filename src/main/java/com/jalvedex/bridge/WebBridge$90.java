package com.jalvedex.bridge;

// Logs in with the stored credentials (autoLogin).
final class WebBridge$90 implements Runnable
{
    public void run() {
        SocialManager.getInstance().autoLogin();
    }
}
