/*
 * Tests the bridge's service calls on the BridgeBase fixture: navigation and history, device, app
 * and session info, location, ads and payments, potp, photos, analytics, installed apps and
 * teardown. Launched activities are checked by taking the next started intent from the shadow
 * activity, and page callbacks by the last evaluated script. Started intents are consumed in
 * order, so each started() must come right after the call that launched it.
 */
package com.jalvedex.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.jalvedex.web.WebActivity;

import java.io.File;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** G10-G14, G16, G17, G19, G23-G26: navigation, device/app/session info, location, ads, potp,
 *  photos, analytics, installed apps and the bridge's lifecycle. */
public class BridgeServicesTest extends BridgeBase {
    @Test
    public void navigationAndHistory() throws Exception {
        // Relative names resolve against this base. Passing a second argument to go also sets the
        // activity title.
        bridge.setUrl_("http://h.test/p/");
        bridge.go("a.html", "A");
        assertEquals("http://h.test/p/a.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("A", activity.getTitle().toString());
        // Going to b and back leaves index 0 on a.html. Going to c then replaces the forward
        // entry, leaving two entries with c second.
        bridge.go("b.html");
        bridge.back();
        assertEquals(0, bridge.historyIndex());
        assertEquals("http://h.test/p/a.html", shadowOf(webView).getLastLoadedUrl());
        bridge.go("c.html");
        assertEquals(2, bridge.historyCount());
        assertEquals("http://h.test/p/c.html", new JSONArray(bridge.histories()).getString(1));
        // historyClear_(1) leaves a single entry at index 0.
        bridge.historyClear_(1);
        assertEquals(1, bridge.historyCount());
        assertEquals(0, bridge.historyIndex());
        // The request query is an empty JSON object until setRequestJson replaces it with the
        // given text.
        assertEquals("{}", bridge.requestQuery());
        bridge.setRequestJson("{\"a\":1}");
        assertEquals("{\"a\":1}", bridge.requestQuery());
        // The in-app route starts WebActivity with the resolved URL in its url extra.
        // openExternal_ sends ACTION_VIEW with the same resolution.
        bridge.open_url_in_external_activity("x.html");
        Intent web = started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h.test/p/x.html", web.getStringExtra("url"));
        bridge.openExternal_("y.html");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://h.test/p/y.html", view.getDataString());
        // An empty base clears the web view's stored URL.
        bridge.setUrl_("");
        assertNull(webView.getPapayaURL());
    }

    @Test
    public void deviceInfo() throws Exception {
        // DUID is HashUtils.md5 of the Android ID, so it changes whenever the ID does.
        assertEquals(HashUtils.md5(bridge.androidID()), bridge.DUID());
        // The test expects sdk 35. The phone number is the one BridgeBase set on the shadow
        // TelephonyManager.
        assertEquals(35, new JSONObject(bridge.getSystemInfo()).getInt("sdk"));
        assertTrue(new JSONObject(bridge.getTeleInfo()).has("phoneType"));
        assertEquals(PHONE, bridge.getPhoneNum());
    }

    @Test
    public void appInfo() {
        // The language comes from the default locale at run time, so the test reads it instead of
        // hard-coding it.
        String lang = Locale.getDefault().getLanguage();
        assertEquals("Run3d", bridge.appName());
        assertEquals("com.midavel.run3d", bridge.identifier());
        assertEquals("1.0", bridge.manifestVersionName());
        assertEquals(1, bridge.manifestVersionCode());
        assertEquals(1, bridge.version());
        assertEquals(lang, bridge.language());
        assertEquals("", bridge.source());
        // socialAPIKey returns CONFIG's getApiKey value, key, not cn-key.
        assertEquals("key", bridge.socialAPIKey());
        assertEquals("com.midavel.run3d", bridge.socialIdentifier());
        // The suffix joins fixed __m and __v markers with the identifier and the current language
        // as query parameters.
        assertEquals("__m=social_170&__v=173&__id=com.midavel.run3d&__lang=" + lang, bridge.urlSuffix());
        // Feature flags reach the page as 1 or 0.
        assertEquals(1, bridge.supportAppManager());
        assertEquals(0, bridge.supportMarket());
        assertEquals(0, bridge.supportPicasa());
    }

    @Test
    public void sessionAndAccounts() throws Exception {
        // With no login, the session id is empty and both ids are 0.
        assertEquals("", bridge.sessionId());
        assertEquals(0, bridge.userId());
        assertEquals(0, bridge.poAppID());
        bridge.setUserNickname_("Ann");
        assertEquals("Ann", bridge.userNickname());
        // The type filter takes a string: type 3 finds the token, and an unused type answers an
        // empty array.
        bridge.addIMAccount(3, "ann", "tok");
        assertEquals("tok", new JSONArray(bridge.listAccountsByType("3")).getJSONObject(0).getString("token"));
        assertTrue(bridge.listAccounts().contains("\"username\":\"ann\""));
        assertEquals("[]", bridge.listAccountsByType("9"));
        assertEquals(1, bridge.isSkipEnabled());
    }

    @Test
    public void location() throws Exception {
        assertEquals(1, bridge.canStartGPS());
        // Until there is a last known GPS fix, the position is three empty strings. After that,
        // latitude and longitude come back as strings.
        assertEquals("[\"\",\"\",\"\"]", bridge.getCurrentPos());
        LocationManager lm = activity.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(4.25);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        JSONArray pos = new JSONArray(bridge.getCurrentPos());
        assertEquals("52.5", pos.getString(0));
        assertEquals("4.25", pos.getString(1));
        // Turning location off on the shadow makes canStartGPS answer 0.
        shadowOf(lm).setLocationEnabled(false);
        assertEquals(0, bridge.canStartGPS());
    }

    @Test
    public void adsAndPayments() {
        // The banner becomes the web view's last child, at the given x, y and width, with height
        // 50.
        bridge.showAd("admob", 10, 20, 300);
        assertEquals("10,20,300,50", frame(webView.getChildAt(webView.getChildCount() - 1)));
        // Only papaya shows a toast. The PayPal button and the payment add one each, for three in
        // total.
        bridge.showAdOffer_("other");
        assertEquals(0, ShadowToast.shownToastCount());
        bridge.showAdOffer_("papaya");
        assertEquals("Offers is unavailable", ShadowToast.getTextOfLatestToast());
        bridge.showPaypalButton(5, 0xff0000, 0x80, "id");
        bridge.showPayment(1.5f, "chips");
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("PayPal is unavailable", ShadowToast.getTextOfLatestToast());
        // startZong shows its own toast, and billingChannels answers 0.
        bridge.startZong("{}");
        assertEquals("Mobile payment is unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bridge.billingChannels());
    }

    @Test
    public void potpCommands() {
        // The call is forwarded to the page as a JS function of the same name.
        bridge.onConnectionLost();
        assertEquals("onConnectionLost()", js());
    }

    @Test
    public void photos() {
        // The given path becomes the capture output URI. uploadCamera also starts image capture,
        // and uploadLocal starts ACTION_GET_CONTENT.
        bridge.takePhoto("/sdcard/p.jpg");
        Intent take = started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/p.jpg")), take.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        bridge.uploadCamera();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().getAction());
        bridge.uploadLocal();
        assertEquals(Intent.ACTION_GET_CONTENT, started().getAction());
    }

    @Test
    public void analyticsAndLogging() {
        // Events reach the tracker as category/action/label/value joined with slashes.
        bridge.ga_track_page("/scores");
        bridge.ga_track_event("c", "a", "l", 3);
        assertTrue(GoogleAnalyticsTracker.getInstance().getPageViews().contains("/scores"));
        assertTrue(GoogleAnalyticsTracker.getInstance().getEvents().contains("c/a/l/3"));
        // d_ logs under the tag bridge with a js log prefix.
        bridge.d_("hello");
        assertEquals("js log hello", lastLog("bridge"));
    }

    @Test
    public void installedApps() {
        // The app's own package counts as installed. An unknown package answers 0 and a null name.
        String pkg = activity.getPackageName();
        assertEquals(1, bridge.isAppInstalled(pkg));
        assertEquals(0, bridge.isAppInstalled("no.such.app"));
        assertEquals("Run3d", bridge.getAppName(pkg));
        assertNull(bridge.getAppName("no.such.app"));
        assertEquals(1, bridge.isAppInstalledByName("Run3d"));
        assertTrue(bridge.listApps().contains("\"package\":\"" + pkg + "\""));
        // launchApp starts an activity in the package, and openMarket opens a market details URI
        // for the id.
        bridge.launchApp(pkg);
        assertEquals(pkg, started().getComponent().getPackageName());
        bridge.openMarket("com.x");
        assertEquals("market://details?id=com.x", started().getDataString());
    }

    @Test
    public void lifecycle() {
        // The mask adds one child. webloaded removes it through the looper, so idle() runs before
        // the count.
        bridge.maskShow_("{}");
        int children = webView.getChildCount();
        bridge.webloaded();
        idle();
        assertEquals(children - 1, webView.getChildCount());
        // A ___c id, a ___a id and a plain id are each created and shown, so all three have a
        // parent before the reset.
        for (String id : new String[] { "___cV", "___aV", "v" }) {
            bridge.viewCreate_type_(id, 1);
            bridge.viewShow_type_parent_animated_(id, 1, 0, 0);
        }
        // Slots 3 to 6 are filled after idle(), once the bar, menu, avatar bar and indicator
        // exist.
        View[] dropped = { (View) bridge.findView(1, "___cV"), (View) bridge.findView(1, "___aV"), (View) bridge.findView(1, "v"),
                null, null, null, null };
        bridge.horibarCreate_x_y_w_h_("h", 0, 0, 1, 1);
        bridge.menuCreate_json_x_y_w_h_("m", "{}", 0, 0, 1, 1);
        bridge.avatarBarCreate_json_x_y_w_h_("a", "{}", 0, 0, 1, 1);
        bridge.indicatorCreate_x_y_w_h_("i", 0, 0, 1, 1);
        idle();
        dropped[3] = (View) bridge.horibars.get("h");
        dropped[4] = (View) bridge.webMenus.get("m");
        dropped[5] = (View) bridge.avatarBars.get("a");
        dropped[6] = (View) bridge.indicators.get("i");
        // The loop checks that every collected view has been detached, and the plain view and all
        // four maps must be gone too.
        bridge.clearSessionState();
        for (View view : dropped)
            assertNull(view.getParent());
        assertNull(bridge.findView(1, "v"));
        assertTrue(bridge.horibars.isEmpty() && bridge.webMenus.isEmpty() && bridge.avatarBars.isEmpty() && bridge.indicators.isEmpty());
        // After close the bridge holds no web view, controller or activity, yet orientation still
        // answers 1 and isVisible answers 0.
        bridge.close();
        assertNull(bridge.getWebView());
        assertNull(bridge.getController());
        assertNull(bridge.getOwnerActivity());
        assertEquals(1, bridge.orientation());
        assertEquals(0, bridge.isVisible());
        // exit must finish the running WebActivity built here.
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        bridge.exit();
        assertTrue(web.isFinishing());
    }
}
