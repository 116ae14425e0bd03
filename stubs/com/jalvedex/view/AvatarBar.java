// Stand-in for the social SDK's avatar strip: a row of the names in the JSON "avatars" (no pictures); it keeps the selection.
package com.jalvedex.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalvedex.bridge.BridgeWebView;

import org.json.JSONObject;

public class AvatarBar extends LinearLayout {
    private final BridgeWebView webView;
    private final String viewId;
    private int selectedIndex = -1;

    public AvatarBar(Context context, BridgeWebView webView, String viewId) {
        super(context);
        this.webView = webView;
        this.viewId = viewId;
    }

    public void reload(JSONObject json) {
        selectedIndex = -1;
        HorizontalBar.fill(this, json.optJSONArray("avatars"), i -> {
            setItemSelected(i, true);
            webView.callJSFunc("onAvatarBarTapped('%s', %d)", viewId, i);
        });
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setItemSelected(int index, boolean selected) {
        if (selected)
            selectedIndex = index;
        else if (index == selectedIndex)
            selectedIndex = -1;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setSelected(i == selectedIndex);
    }

    public void setScroll(int scroll, boolean animated) {
        scrollTo(scroll, 0);
    }

    public void clearResources() {
        removeAllViews();
        selectedIndex = -1;
    }
}
