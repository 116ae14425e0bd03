/*
 * Finds the view by type and viewId and asks NativeViewManager for the named property as a string.
 */
package com.jalvedex.bridge;

import java.util.concurrent.Callable;

// Returns a property of a registered view, "undefined" when there is none (view_type_property_).
final class WebBridge$62 implements Callable<String>
{
    final WebBridge bridge;
    final int type;
    final String viewId;
    final String propName;

    WebBridge$62(WebBridge bridge, int type, String viewId, String propName) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
        this.propName = propName;
    }

    public String call() {
        Object view = bridge.findView(type, viewId);
        String value = view != null ? NativeViewManager.getProperty(view, type, propName) : null;
        // A missing view and a null property value give the same answer, the literal string
        // "undefined".
        return value != null ? value : "undefined";
    }
}
