/*
 * Tests the data side of WebBridge on the BridgeBase fixture: scoped databases, SQL, ajax, local
 * scores, crypto, referrals and cache paths. Each test calls the bridge the way page script would,
 * then checks the return value, the controller's database or the last script sent to the web view.
 * The ajax test answers from a real local HTTP server on another thread, so it polls with awaitJs
 * and await for up to five seconds instead of relying on a single idle().
 */
package com.jalvedex.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalvedex.analytics.PPYReferralReceiver;
import com.jalvedex.social.PPYSocial;
import com.jalvedex.web.WebViewController;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** G8, G9, G15, G20-G22: databases, ajax, local scores, crypto, referrals and cache paths. */
public class BridgeDataTest extends BridgeBase {
    @Test
    public void databaseScopes() {
        // Scope 0 is not usable: opening it answers 0 and reading from it answers null, while
        // scopes 1 to 3 each answer 1.
        assertEquals(0, bridge.db_scope_("d", 0));
        assertNull(bridge.db_scope_key_("d", 0, "k"));
        // Each scope gets its own value, v1 to v3, so later reads show which scope a lookup
        // reached.
        for (int scope = 1; scope <= 3; scope++) {
            assertEquals(1, bridge.db_scope_("d", scope));
            bridge.db_scope_key_value_life_("d", scope, "k", "v" + scope, 0);
        }
        // A second bridge with its own controller cannot see scope 1's value but reads scope 3's
        // v3, so scope 1 belongs to one bridge and scope 3 is shared.
        WebBridge other = new BridgeWebView(activity, new WebViewController(activity)).getBridge();
        assertNull(other.db_scope_key_("d", 1, "k"));
        // The scope 2 value is readable through the hosting controller's openDatabase.
        assertEquals("v2", controller.openDatabase("d").newKV("k"));
        assertEquals("v3", other.db_scope_key_("d", 3, "k"));
        // The setter without a life argument overwrites an existing key and also inserts a new
        // one.
        bridge.db_scope_key_value_("d", 1, "k", "w");
        assertEquals("w", bridge.db_scope_key_("d", 1, "k"));
        bridge.db_scope_key_value_("d", 1, "new", "x");
        assertEquals("x", bridge.db_scope_key_("d", 1, "new"));
        // clearSessionState drops the scope 1 values but leaves scope 3 intact.
        bridge.clearSessionState();
        assertNull(bridge.db_scope_key_("d", 1, "k"));
        assertEquals("v3", bridge.db_scope_key_("d", 3, "k"));
    }

    @Test
    public void databaseSql() {
        // Scope 4 runs raw SQL and answers 1 on success, both for DDL with null arguments and for
        // an insert bound from a JSON parameter array.
        assertEquals(1, bridge.db_scope_update_arguments_("s", 4, "create table t(a integer, b text)", null));
        assertEquals(1, bridge.db_scope_update_arguments_("s", 4, "insert into t values(?, ?)", "[7, \"x\"]"));
        // A statement on a missing table answers 0 instead of throwing.
        assertEquals(0, bridge.db_scope_update_arguments_("s", 4, "insert into none values(1)", "[]"));
        // Rows come back as a JSON array of arrays, with columns in select order.
        assertEquals("[[7,\"x\"]]", bridge.db_scope_query_arguments_("s", 4, "select a, b from t where a = ?", "[7]"));
        assertNull(bridge.db_scope_query_arguments_("s", 0, "select 1", "[]"));
    }

    @Test
    public void ajax() throws Exception {
        // Port 0 lets the OS choose a free port. The handler echoes a POST body, and for a GET it
        // echoes the path after its first three characters, so /p/a answers a.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestMethod().equals("POST") ? ex.getRequestBody().readAllBytes()
                    : ex.getRequestURI().getPath().substring(3).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/p/";
            bridge.setUrl_(base);
            // The response body reaches the callback as one quoted JS string argument.
            bridge.ajaxStart_url_callback_("a", "got", 0);
            assertEquals("got(\"a\")", awaitJs());
            // This variant also stores the body in database cache, scope 1, key k.
            bridge.ajaxStart_url_callback_db_scope_key_life_("b", "kept", 1, "cache", 1, "k", 0);
            assertEquals("kept(\"b\")", awaitJs());
            assertEquals("b", bridge.db_scope_key_("cache", 1, "k"));
            bridge.startPost("{url:'c', data:'x=1', callback:'posted'}");
            assertEquals("posted(\"x=1\")", awaitJs());
            // Cancel by callback name: the test waits until the response is queued on the main
            // looper, then drains it, and posted is still the last script, so gone never ran.
            bridge.ajaxStart_url_callback_("d", "gone", 0);
            bridge.ajaxCancel_("gone");
            await(() -> !shadowOf(Looper.getMainLooper()).isIdle()); // its answer is queued
            assertEquals("posted(\"x=1\")", js());
            // Mode 1 resolves a relative src against the base URL. Mode 0 returns the markup
            // unchanged.
            assertEquals("<img src=\"" + base + "i.png\">", bridge.ajaxGet_convert_("<img src=\"i.png\">", 1));
            assertEquals("<img src=\"i.png\">", bridge.ajaxGet_convert_("<img src=\"i.png\">", 0));
        } finally {
            server.stop(0);
        }
    }

    /** Waits (up to 5 s) for the page to be sent a new script. */
    String awaitJs() throws InterruptedException {
        // Only a change from this snapshot counts. js() idles on every poll, which lets callbacks
        // posted from the HTTP thread run.
        String before = shadowOf(webView).getLastEvaluatedJavascript();
        await(() -> !Objects.equals(before, js()));
        return js();
    }

    /**
     * Polls every 20 ms and returns quietly on timeout, so the next assertion reports the failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; )
            Thread.sleep(20);
    }

    @Test
    public void localScoresAndAchievements() throws Exception {
        // Two scores under one name give two entries, highest first, with ranks starting at 1, the
        // name Unregistered and today's yyyy-MM-dd date.
        PPYSocial.setScore(100, "G15");
        PPYSocial.setScore(300, "G15");
        JSONArray scores = new JSONArray(bridge.listLocalScores_name_(0, "G15"));
        assertEquals(2, scores.length());
        JSONObject top = scores.getJSONObject(0);
        assertEquals(1, top.getInt("rank"));
        assertEquals(300, top.getInt("score"));
        assertEquals("Unregistered", top.getString("name"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), top.getString("time"));
        PPYSocial.setScore(5, null);
        assertTrue(bridge.listLocalScores_(0).contains("\"score\":5,"));
        // The city is stored on the shared SocialManager instance.
        bridge.setSubmitScoreCountryInfo("NL", "Delft");
        assertEquals("Delft", SocialManager.getInstance().city);
        assertEquals(1, bridge.isLeaderboardVisible());
        bridge.clearLocalUnlockAchievement();
        assertEquals("[]", bridge.getLocalUnlockedAchievement());
    }

    @Test
    public void cryptoAndSignature() {
        // The round trip must restore the non-ASCII text. Empty or malformed ciphertext decrypts
        // to an empty string.
        String secret = bridge.encrypt("héllo");
        assertNotEquals("héllo", secret);
        assertEquals("héllo", bridge.decrypt(secret));
        assertEquals("", bridge.decrypt(""));
        assertEquals("", bridge.decrypt("not a cipher"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", bridge.signature("abc"));
    }

    @Test
    public void referrals() throws Exception {
        assertEquals("", bridge.getReferrer());
        assertEquals("{}", bridge.getReferrals());
        // The receiver parses the query-style referrer into pairs. getReferralValue returns its
        // second argument for a missing key such as utm_term.
        new PPYReferralReceiver().onReceive(activity, new Intent().putExtra("referrer", "utm_source=a&utm_medium=b"));
        assertEquals("utm_source=a&utm_medium=b", bridge.getReferrer());
        assertEquals("a", bridge.getReferralValue("utm_source", "x"));
        assertEquals("x", bridge.getReferralValue("utm_term", "x"));
        assertEquals("b", new JSONObject(bridge.getReferrals()).getString("utm_medium"));
    }

    @Test
    public void cachePaths() throws Exception {
        // Asset URLs and uncached names come back unchanged. Once a file named by HashUtils.md5 of
        // the resolved URL exists in the cache directory, cacheUri_ answers its absolute path.
        bridge.setUrl_("http://h.test/p/");
        assertEquals("file:///android_asset/a.html", bridge.cachePath_("file:///android_asset/a.html"));
        assertEquals("i.png", bridge.cachePath_("i.png"));
        File cached = new File(activity.getCacheDir(), HashUtils.md5("http://h.test/p/i.png"));
        assertTrue(cached.createNewFile());
        assertEquals(cached.getAbsolutePath(), bridge.cacheUri_("i.png"));
        assertEquals("<a href=\"http://h.test/p/b.html\">", bridge.convertHtml_("<a href=\"b.html\">"));
    }
}
