package com.jalvedex.bridge;

import java.util.concurrent.Callable;

// Returns 1 if userId is a friend of the logged-in user, else 0 (isFriend_).
final class WebBridge$73 implements Callable<Integer>
{
    final int userId;

    WebBridge$73(int userId) {
        this.userId = userId;
    }

    public Integer call() {
        return UserProfile.getInstance().isFriend(userId) ? 1 : 0;
    }
}
