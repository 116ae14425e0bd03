/*
 * Passes the account type, username and token to the wrapper returned by
 * AppAccountManager.getWrapper.
 */
package com.jalvedex.bridge;

import com.jalvedex.service.AppAccountManager;

// Stores an IM/SNS account (addIMAccount).
final class WebBridge$83 implements Runnable
{
    final int type;
    final String username;
    final String token;

    WebBridge$83(int type, String username, String token) {
        this.type = type;
        this.username = username;
        this.token = token;
    }

    public void run() {
        // The values are passed unchanged.
        AppAccountManager.getWrapper().addAccount(type, username, token);
    }
}
