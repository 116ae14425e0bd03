// Stand-in for the social SDK's web helpers: JSON, URLs and the pages' cipher (AES with a key made by md5).
package com.jalvedex.bridge;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebUtils {
    private static final SecretKeySpec KEY =
            new SecretKeySpec(HashUtils.md5(WebUtils.class.getName()).getBytes(StandardCharsets.US_ASCII), "AES");

    /** The value of key as a string, null when json or the key is missing. */
    public static String getJsonString(JSONObject json, String key) {
        return json != null ? json.optString(key, null) : null;
    }

    /** s resolved against base; null when it is no URL. */
    public static URL createURL(String s, URL base) {
        try {
            return new URL(base, s);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static String encrypt(String s) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(s.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String s) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(s)), StandardCharsets.UTF_8);
    }

    /** The items of a JSON array (JSON null as null); empty for null, empty or bad input. */
    public static Object[] parseJsonAsArray(String s) {
        try {
            JSONArray array = new JSONArray(StringHelper.isEmpty(s) ? "[]" : s);
            Object[] items = new Object[array.length()];
            for (int i = 0; i < items.length; i++)
                items[i] = array.isNull(i) ? null : array.get(i);
            return items;
        } catch (JSONException e) {
            return new Object[0];
        }
    }

    /** The JSON object of s; empty for null or bad input. */
    public static JSONObject parseJsonObject(String s) {
        try {
            return new JSONObject(s);
        } catch (JSONException | RuntimeException e) {
            return new JSONObject();
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, KEY);
        return cipher;
    }
}
