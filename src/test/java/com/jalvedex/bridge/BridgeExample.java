/*
 * Runs one representative bridge call per job group, G1 to G26, in a single Robolectric test and
 * prints what each call returns instead of asserting on it. Creating views and firing callbacks
 * posts work to the main looper, so idle() runs before results are read, and js() idles first and
 * then reads the last script the web view evaluated. close() comes last because it clears the
 * bridge's web view, as the final line prints.
 */
package com.jalvedex.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.jalvedex.social.PPYSocial;
import com.jalvedex.web.WebViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Hosts the SDK's web view in an activity and calls its bridge as a page's script would, one call per
 * job group, printing what comes back. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {
    /**
     * Kept as a field so js() can read the evaluated script from its shadow.
     */
    BridgeWebView webView;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialised with the tests' shared config before the web view is built, in
        // the same order as in BridgeBase.
        PPYSocial.initWithConfig(activity, BridgeBase.CONFIG);
        webView = new BridgeWebView(activity, new WebViewController(activity));
        activity.setContentView(webView);
        WebBridge b = webView.getBridge(); // the page's "bridge"

        b.viewCreate_type_("label", 1);
        b.viewSet_type_property_value_("label", 1, "text", "Hello");
        print("G1 native views", b.view_type_property_("label", 1, "text"));
        // The bar is built through the main looper, so idle() runs before its first button is
        // clicked and the tap's script is read.
        b.horibarCreate_json_x_y_w_h_("bar", "{buttons:[{text:'Play'}]}", 0, 0, 320, 40);
        idle();
        ((ViewGroup) b.horibars.get("bar")).getChildAt(0).performClick();
        print("G2 horizontal bars", js());
        // Menus, avatar bars and indicators are also built through the looper, so each is followed
        // by idle() before it is queried.
        b.menuCreate_json_x_y_w_h_("menu", "{items:['Scores']}", 0, 40, 120, 80);
        idle();
        print("G3 menus", b.menuFrame_("menu"));
        b.avatarBarCreate_json_x_y_w_h_("friends", "{avatars:[{name:'Ann'}, {name:'Bob'}]}", 0, 120, 320, 50);
        idle();
        b.avatarBarSet_index_selected_("friends", 1, 1);
        print("G4 avatar bars", b.avatarBarSelectedIndex_("friends"));
        b.indicatorCreate_x_y_w_h_("busy", 150, 200, 20, 20);
        idle();
        print("G5 indicators", b.indicatorVisible_("busy"));
        // Button -2 is the negative button, the second one, so onQuit receives its index.
        b.alertShow_("{title:'Quit?', buttons:['Yes', 'No'], callback:'onQuit'}");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(-2).performClick();
        print("G6 dialogs", js());
        b.updateTitle_("Scores");
        print("G7 title/tabs", activity.getTitle() + ", visible " + b.isVisible() + ", tab bar " + b.hasTabbar());
        // Scope 3 is the scope that survives clearSessionState.
        b.db_scope_key_value_life_("prefs", 3, "level", "4", 0);
        print("G8 databases", b.db_scope_key_("prefs", 3, "level"));
        b.setUrl_("http://example.test/pages/");
        // The relative src is rewritten against the base URL set just before.
        print("G9 ajax", b.ajaxGet_convert_("<img src='logo.png'>", 1));
        b.go("home.html");
        print("G10 navigation", b.histories());
        print("G11 device info", b.getSystemInfo());
        print("G12 app info", b.appName() + " " + b.identifier() + " " + b.manifestVersionName());
        b.addIMAccount(1, "ann", "token");
        print("G13 session/accounts", "user " + b.userId() + ", accounts " + b.listAccounts());
        print("G14 friends", b.isFriend_(2) + " " + b.listFriends_(0));
        // A score set through PPYSocial appears in the bridge's local listing under the same name.
        PPYSocial.setScore(1200, "example");
        print("G15 local scores", b.listLocalScores_name_(0, "example"));
        print("G16 location", b.getCurrentPos());
        print("G17 ads/payments", "billing channels " + b.billingChannels());
        print("G18 game downloads", b.gameDownloadExists() + " " + b.gameVersion_lang_(1, "en"));
        // The potp callback reaches the page as a script, so js() reads it.
        b.onConnectionLost();
        print("G19 potp", js());
        String secret = b.encrypt("secret");
        print("G20 crypto", secret + " -> " + b.decrypt(secret) + ", md5 " + b.signature("secret"));
        print("G21 referrals", b.getReferrals());
        print("G22 cache paths", b.cachePath_("logo.png"));
        b.uploadLocal();
        // This prints the content-picking intent that uploadLocal started, as recorded by the
        // shadow activity.
        print("G23 photos", shadowOf(activity).getNextStartedActivity());
        b.ga_track_page("/scores");
        print("G24 analytics", GoogleAnalyticsTracker.getInstance().getPageViews());
        print("G25 installed apps", b.isAppInstalled(activity.getPackageName()));
        // close clears the bridge's web view, controller and owner activity, so no bridge call
        // follows it.
        b.close();
        print("G26 lifecycle", "closed, web view " + b.getWebView());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so that callbacks posted to the main looper have run before the last script is
     * read.
     */
    String js() {
        idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    static void print(String job, Object result) {
        System.out.println(job + ": " + result);
    }
}
