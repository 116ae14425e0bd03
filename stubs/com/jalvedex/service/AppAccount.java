// Stand-in for the social SDK's account record: an IM/SNS account the page added.
package com.jalvedex.service;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppAccount {
    final int type;
    final String username, token;

    AppAccount(int type, String username, String token) {
        this.type = type;
        this.username = username;
        this.token = token;
    }

    public static JSONArray toJSONArray(List<AppAccount> accounts) throws JSONException {
        JSONArray array = new JSONArray();
        for (AppAccount a : accounts)
            array.put(new JSONObject().put("type", a.type).put("username", a.username).put("token", a.token));
        return array;
    }
}
