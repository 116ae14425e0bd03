// Stand-in for the social SDK's profile of the signed-in user: nobody signs in, so it is empty.
package com.jalvedex.bridge;

public final class UserProfile {
    private static final UserProfile INSTANCE = new UserProfile();

    public static UserProfile getInstance() {
        return INSTANCE;
    }

    public String getNickname() {
        return null;
    }

    public int getAppID() {
        return 0;
    }

    public String getSessionKey() {
        return "";
    }

    public boolean isFriend(int userId) {
        return false;
    }

    public String friendsJson() {
        return "[]";
    }
}
