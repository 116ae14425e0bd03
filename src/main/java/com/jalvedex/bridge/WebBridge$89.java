package com.jalvedex.bridge;

// Closes the social UI (exit).
final class WebBridge$89 implements Runnable
{
    public void run() {
        SocialManager.getInstance().quit();
    }
}
