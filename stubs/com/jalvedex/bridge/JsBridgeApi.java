// Stand-in for the social SDK's JS bridge contract, which also carries the server-connection callbacks.
package com.jalvedex.bridge;

public interface JsBridgeApi {
    void onConnectionEstablished();

    void onConnectionLost();
}
