/*
 * Sends a fixed recommendation message through PPYSocial, printing any exception to standard error
 * instead of passing it on.
 */
package com.midavel.run3d;

import com.jalvedex.social.PPYSocial;

final class RecommendRunnable implements Runnable {
    final GameActivity activity;

    RecommendRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            PPYSocial.recommendMyApp("I just played Free Running 3D, it's great! Have a try!");
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

    }
}
