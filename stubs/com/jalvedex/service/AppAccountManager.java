// Stand-in for the social SDK's account manager: the accounts are kept in memory.
package com.jalvedex.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppAccountManager {
    private static final AccountWrapper WRAPPER = new AccountWrapper();

    public static AccountWrapper getWrapper() {
        return WRAPPER;
    }

    public static final class AccountWrapper {
        private final List<AppAccount> accounts = new ArrayList<>();

        public synchronized List<AppAccount> listAccounts() {
            return new ArrayList<>(accounts);
        }

        public synchronized List<AppAccount> listAccountsByType(String type) {
            List<AppAccount> found = new ArrayList<>();
            for (AppAccount a : accounts)
                if (String.valueOf(a.type).equals(type))
                    found.add(a);
            return found;
        }

        /** Adds the account, replacing one of the same type and user name. */
        public synchronized void addAccount(int type, String username, String token) {
            accounts.removeIf(a -> a.type == type && Objects.equals(a.username, username));
            accounts.add(new AppAccount(type, username, token));
        }
    }
}
