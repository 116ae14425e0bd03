package com.jalvedex.bridge;

// Lists the pictures of the JSON (title, pictures, callback).
final class WebBridge$32 implements Runnable
{
    final WebBridge bridge;
    final String titleJson;

    WebBridge$32(WebBridge bridge, String titleJson) {
        this.bridge = bridge;
        this.titleJson = titleJson;
    }

    public void run() {
        WebBridge$30.showList(bridge, titleJson, "pictures");
    }
}
