/*
 * Looks the view up by type and viewId and passes it, with the parsed JSON object, to
 * NativeViewManager.configView.
 */
package com.jalvedex.bridge;

// Applies a JSON config to a registered view (viewConfig_type_json_).
final class WebBridge$57 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;
    final String json;

    WebBridge$57(WebBridge bridge, int type, String viewId, String json) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
        this.json = json;
    }

    public void run() {
        Object view = bridge.findView(type, viewId);
        // An unknown type or id does nothing, and the JSON is then not parsed.
        if (view != null)
            NativeViewManager.configView(view, type, WebUtils.parseJsonObject(json));
    }
}
