// Stand-in for the game engine's Android configuration.
package com.midavel.ag.backends.android;

public class AndroidConfig {
    /** Keeps the screen on while the game runs. */
    public boolean useWakelock;
}
