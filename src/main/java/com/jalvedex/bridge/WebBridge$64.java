/*
 * Builds an ARGB int from a separate alpha and an RGB value, and passes it to
 * NativeViewManager.setColor for the view found by type and viewId.
 */
package com.jalvedex.bridge;

// Sets a colour property of a registered view from alpha and RGB (viewSetColor_type_property_color_alpha_).
final class WebBridge$64 implements Runnable
{
    final WebBridge bridge;
    final int type;
    final String viewId;
    final String property;
    final int alpha;
    final int color;

    WebBridge$64(WebBridge bridge, int type, String viewId, String property, int alpha, int color) {
        this.bridge = bridge;
        this.type = type;
        this.viewId = viewId;
        this.property = property;
        this.alpha = alpha;
        this.color = color;
    }

    public void run() {
        Object view = bridge.findView(type, viewId);
        // The top byte of color is dropped and replaced by alpha. For example, alpha 128 with
        // color 0x12345678 gives 0x80345678. Only the low 8 bits of alpha survive the shift.
        if (view != null)
            NativeViewManager.setColor(view, type, property, (alpha << 24) | (color & 0xFFFFFF));
    }
}
