package com.jalvedex.bridge;

import java.util.concurrent.Callable;

// Returns the logged-in user's friends as a JSON array (listFriends_).
final class WebBridge$74 implements Callable<String>
{
    public String call() {
        return UserProfile.getInstance().friendsJson();
    }
}
