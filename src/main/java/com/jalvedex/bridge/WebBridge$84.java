/*
 * Sets a badge count on the bridge's tab-bar activity.
 */
package com.jalvedex.bridge;

import com.jalvedex.base.EntryActivity;

// Sets the badge of tab/item id on the tab-bar activity (setBadgeValue).
final class WebBridge$84 implements Runnable
{
    final WebBridge bridge;
    final int count;
    final String id;
    final String callType;

    WebBridge$84(WebBridge bridge, int count, String id, String callType) {
        this.bridge = bridge;
        this.count = count;
        this.id = id;
        this.callType = callType;
    }

    public void run() {
        EntryActivity tabs = bridge.getTabBarActivity();
        // The arguments are reordered here: the constructor takes count first, while setBadgeValue
        // takes id, callType, count. Without a tab-bar activity, nothing happens.
        if (tabs != null)
            tabs.setBadgeValue(id, callType, count);
    }
}
