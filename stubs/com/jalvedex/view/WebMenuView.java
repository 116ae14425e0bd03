// Stand-in for the social SDK's menu view: a column of the JSON "items"; a tap calls the page's onMenuTapped.
package com.jalvedex.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvedex.bridge.BridgeWebView;

import org.json.JSONObject;

public class WebMenuView extends LinearLayout {
    private final BridgeWebView webView;
    private final String viewId;

    public WebMenuView(Context context, BridgeWebView webView, String viewId) {
        super(context);
        setOrientation(VERTICAL);
        this.webView = webView;
        this.viewId = viewId;
    }

    public void reload(JSONObject json) {
        HorizontalBar.fill(this, json.optJSONArray("items"), i -> webView.callJSFunc("onMenuTapped('%s', %d)", viewId, i));
    }

    /** Shrinks the menu to its content; its position stays. */
    public void pack() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = params.height = LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }
}
