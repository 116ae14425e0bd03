// Stand-in for the social SDK's web activity: it shows the page of its "url" extra in a BridgeWebView.
package com.jalvedex.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvedex.bridge.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends Activity {
    private static final List<WebActivity> open = new ArrayList<>();

    public static void open(Activity from, String url) {
        from.startActivity(new Intent(from, WebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        open.add(this);
        WebViewController controller = new WebViewController(this);
        setContentView(new BridgeWebView(this, controller));
        String url = getIntent().getStringExtra("url");
        if (url != null)
            controller.go(url, null, null);
    }

    @Override
    protected void onDestroy() {
        open.remove(this);
        super.onDestroy();
    }

    /** Finishes every open web activity. */
    public static void finishAll() {
        for (WebActivity activity : new ArrayList<>(open))
            activity.finish();
    }

    /** The "tab" extra of a tab host's intent; "" when not in a tab. */
    public String getTabName() {
        String tab = getIntent().getStringExtra("tab");
        return tab != null ? tab : "";
    }
}
