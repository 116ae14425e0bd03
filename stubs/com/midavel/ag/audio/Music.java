// Stand-in for the game engine's Music: no audio output here; it loads its file and keeps its play state.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public class Music {
    private boolean playing;

    public Music(FileHandle file) {
        file.readBytes();
    }

    /** Nothing plays here, so there is nothing to repeat. */
    public void enableLooping() {
    }

    /** The file is already loaded. */
    public void prepare() {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    /** No player is held here: it only stops. */
    public void dispose() {
        playing = false;
    }
}
