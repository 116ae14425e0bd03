// Stand-in for the game engine's Sound: no audio output here; it loads its file and counts plays.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public class Sound {
    private int playCount;

    public Sound(FileHandle file) {
        file.readBytes();
    }

    public void play() {
        playCount++;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void dispose() {
    }
}
