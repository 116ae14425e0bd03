// Stand-in for the social SDK's web cache: html references made absolute; cached files found by md5(key) in the cache dir.
package com.jalvedex.bridge;

import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebCaches {
    private static final WebCaches CACHE = new WebCaches();
    private static final Pattern REF = Pattern.compile("(\\b(?:src|href)\\s*=\\s*([\"']))(.*?)\\2", Pattern.CASE_INSENSITIVE);

    public static WebCaches getWebCache() {
        return CACHE;
    }

    /** html with its relative src/href values made absolute against base. */
    public String createLocalRefHtml(String html, URL base, boolean local, boolean requireSid) {
        if (base == null)
            return html;
        Matcher m = REF.matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            URL url = WebUtils.createURL(m.group(3), base);
            m.appendReplacement(out, Matcher.quoteReplacement(url != null ? m.group(1) + url + m.group(2) : m.group()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Path of the cached copy of key, or null when there is none. */
    public String cacheOrBundleContentUri(String key, String url) {
        File file = new File(AppCore.getApplicationContext().getCacheDir(), HashUtils.md5(key));
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
