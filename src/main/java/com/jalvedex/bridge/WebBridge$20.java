/*
 * Forwards index and a boolean to setItemSelected on the avatar bar registered under viewId.
 */
package com.jalvedex.bridge;

import com.jalvedex.view.AvatarBar;

// Selects or unselects item index of the avatar bar.
final class WebBridge$20 implements Runnable
{
    final WebBridge bridge;
    final String viewId;
    final int index;
    final int selected;

    WebBridge$20(WebBridge bridge, String viewId, int index, int selected) {
        this.bridge = bridge;
        this.viewId = viewId;
        this.index = index;
        this.selected = selected;
    }

    public void run() {
        AvatarBar view = (AvatarBar)bridge.avatarBars.get(viewId);
        // Any selected above 0 selects, so 1 or 5 mean true while 0 or -1 unselect; a missing bar
        // is skipped.
        if (view != null)
            view.setItemSelected(index, selected > 0);
    }
}
