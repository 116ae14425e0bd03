package com.jalvedex.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.jalvedex.social.PPYSNSRegion;
import com.jalvedex.social.PPYSocial;
import com.jalvedex.web.WebViewController;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A page's view of the bridge: a BridgeWebView hosted in an activity, its WebBridge called directly. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeBase {
    /** The SDK settings a game supplies. */
    static final PPYSocial.Config CONFIG = new PPYSocial.Config() {
        public String getApiKey() { return "key"; }
        public String getChinaApiKey() { return "cn-key"; }
        public PPYSNSRegion getSNSRegion() { return PPYSNSRegion.GLOBAL; }
        public String getPreferredLanguage() { return "auto"; }
        public int timeToShowRegistration() { return 0; }
        public boolean isLeaderboardVisible() { return true; }
        public boolean isSkipEnabledInRegistration() { return true; }
    };
    Activity activity;
    WebViewController controller;
    BridgeWebView webView;
    WebBridge bridge;
    /** The device's phone number, read when the SDK starts. */
    static final String PHONE = "5550123";

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication().getSystemService(TelephonyManager.class)).setLine1Number(PHONE);
        PPYSocial.initWithConfig(activity, CONFIG);
        controller = new WebViewController(activity);
        webView = new BridgeWebView(activity, controller);
        activity.setContentView(webView);
        bridge = webView.getBridge();
    }

    /** Runs the work queued on the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last script the bridge ran in the page. */
    String js() {
        idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    /** "x,y,w,h" of a view's AbsoluteLayout params. */
    static String frame(Object view) {
        AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) ((View) view).getLayoutParams();
        return p.x + "," + p.y + "," + p.width + "," + p.height;
    }
}
