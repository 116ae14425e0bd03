// Stand-in for the social SDK's POTP command handler: passes incoming commands on to the bridge's page.
package com.jalvedex.bridge;

import java.util.Arrays;

import org.json.JSONArray;

public class PotpCommandHandler implements CommandDelegate {
    private final WebBridge bridge;

    public PotpCommandHandler(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onCommand(int cmdId, Object[] args) {
        BridgeWebView view = bridge.getWebView();
        if (view != null)
            view.callJSFunc("onPotpCommand(%d, %s)", cmdId, new JSONArray(Arrays.asList(args)));
    }
}
