// Stand-in for the social SDK's POTP command handler: the page's registered commands are kept by the
// connection stand-in, and no server sends any, so it only holds its bridge.
package com.jalvedex.bridge;

public class PotpCommandHandler implements CommandDelegate {
    final WebBridge bridge;

    public PotpCommandHandler(WebBridge bridge) {
        this.bridge = bridge;
    }
}
