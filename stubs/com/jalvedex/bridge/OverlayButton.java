// Stand-in for the social SDK's floating button over a web view: none is shown here.
package com.jalvedex.bridge;

public final class OverlayButton {
    public static void hideButton(BridgeWebView view) {
    }
}
