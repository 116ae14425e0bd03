/*
 * Finds the view by type and viewId and hands the property name and string value to
 * NativeViewManager.setProperty.
 */
package com.jalvedex.bridge;

// Sets a property of a registered view (viewSet_type_property_value_).
final class WebBridge$63 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;
    final String propName;
    final String value;

    WebBridge$63(WebBridge bridge, int type, String viewId, String propName, String value) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
        this.propName = propName;
        this.value = value;
    }

    public void run() {
        Object view = bridge.findView(type, viewId);
        // An unknown type or id does nothing.
        if (view != null)
            NativeViewManager.setProperty(view, type, propName, value);
    }
}
