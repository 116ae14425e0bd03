// Stand-in for the social SDK's app-wide UI: it holds the registry of the "___a" views.
package com.jalvedex.bridge;

public final class AppUI {
    private static final UIHelper UI_HELPER = new UIHelper();

    public static UIHelper getUIHelper() {
        return UI_HELPER;
    }
}
