// Stand-in for the game engine's Browser: opens a URL with an ACTION_VIEW intent.
package com.midavel.ag.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class Browser {
    /** May be called from the frame loop; the intent starts on the UI thread. */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }
}
