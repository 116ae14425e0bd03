// Stand-in for the social SDK's bundled page database: there is none, so its version is fixed.
package com.jalvedex.bridge;

public final class PageDatabase {
    private static final PageDatabase INSTANCE = new PageDatabase();

    public static PageDatabase getInstance() {
        return INSTANCE;
    }

    public int getVersion() {
        return 1;
    }
}
