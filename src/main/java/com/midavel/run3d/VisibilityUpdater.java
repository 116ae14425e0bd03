/*
 * Shows the activity's entrance view and makes it clickable when entranceVisible is set; otherwise
 * it sets the view to GONE, so it takes no layout space, and disables clicks.
 */
package com.midavel.run3d;

import android.view.View;

final class VisibilityUpdater implements Runnable {
    final GameActivity activity;

    VisibilityUpdater(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.entranceVisible) {
            this.activity.entranceView.setVisibility(View.VISIBLE);
            this.activity.entranceView.setClickable(true);
        } else {
            this.activity.entranceView.setVisibility(View.GONE);
            this.activity.entranceView.setClickable(false);
        }

    }
}
