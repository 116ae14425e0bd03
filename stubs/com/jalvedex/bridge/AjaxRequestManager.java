// Stand-in for the social SDK's ajax manager: fetches the page's URLs on a background thread and calls the page
// back on the main looper with the body as a JSON string, or null when the request failed.
package com.jalvedex.bridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AjaxRequestManager {
    private final WebBridge bridge;
    /** callback (or url) -> the thread fetching it */
    private final ConcurrentHashMap<String, Thread> pending = new ConcurrentHashMap<>();

    public AjaxRequestManager(WebBridge bridge) {
        this.bridge = bridge;
    }

    /** With dbTarget set, a fetched body is also kept under key in that database for life seconds. */
    public void startRequest(String url, String callback, boolean retry, String dbTarget, int target, String key, int life) {
        start(url, null, callback, retry ? 2 : 1, dbTarget, target, key, life);
    }

    /** Posts json's "data" to its "url" and answers its "callback". */
    public void startPost(JSONObject json) {
        start(json.optString("url"), json.optString("data"), json.optString("callback", null), 1, null, 0, null, 0);
    }

    public void cancelRequest(String id) {
        Thread thread = pending.remove(id);
        if (thread != null)
            thread.interrupt();
    }

    public void clear() {
        for (String id : pending.keySet())
            cancelRequest(id);
    }

    /** The page passes only the content it keeps. */
    public String newRemoveContent(String html) {
        return html;
    }

    private void start(String url, String post, String callback, int tries, String dbTarget, int target, String key, int life) {
        BridgeWebView view = bridge.getWebView();
        URL address = WebUtils.createURL(url, view != null ? view.getPapayaURL() : null);
        String id = callback != null ? callback : url;
        Thread thread = new Thread(() -> {
            String body = null;
            for (int i = 0; i < tries && body == null; i++)
                body = fetch(address, post);
            String result = body;
            Thread self = Thread.currentThread();
            UIUtils.post(() -> {
                if (!pending.remove(id, self))
                    return; // cancelled
                if (result != null && dbTarget != null)
                    bridge.db_scope_key_value_life_(dbTarget, target, key, result, life);
                BridgeWebView v = bridge.getWebView();
                if (v != null && callback != null)
                    v.callJSFunc("%s(%s)", callback, result != null ? JSONObject.quote(result) : "null");
            });
        });
        cancelRequest(id);
        pending.put(id, thread);
        thread.start();
    }

    private static String fetch(URL url, String post) {
        if (url == null)
            return null;
        try {
            URLConnection c = url.openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            if (post != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(post.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            LogUtil.w(e, "Failed to fetch %s", url);
            return null;
        }
    }
}
