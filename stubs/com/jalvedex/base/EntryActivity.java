// Stand-in for the social SDK's tab-bar host activity: it keeps the badge counts its tabs set.
package com.jalvedex.base;

import android.app.Activity;

import com.jalvedex.bridge.LogUtil;

import java.util.HashMap;

public class EntryActivity extends Activity {
    private final HashMap<String, Integer> badges = new HashMap<>();

    public void setBadgeValue(String id, String callType, int count) {
        badges.put(id, count);
        LogUtil.i("badge %s (%s): %d", id, callType, count);
    }
}
