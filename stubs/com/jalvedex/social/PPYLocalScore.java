// Stand-in for the SDK's locally stored score.
package com.jalvedex.social;

public final class PPYLocalScore {
    public final int score;
    /** epoch seconds */
    public final long time;

    public PPYLocalScore(int score, long time) {
        this.score = score;
        this.time = time;
    }
}
