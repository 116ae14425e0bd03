// Stand-in for the game engine's global access point: the running activity and its services.
package com.midavel.ag;

import com.midavel.ag.audio.Music;
import com.midavel.ag.audio.Sound;
import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.GL10;

public final class Engine {
    public static BaseActivity app;
    public static Graphics graphics;
    public static GL10 gl;
    public static Files files;
    public static Audio audio;
    public static GameView view;
    public static Input input;

    /** The drawing surface: its size in pixels and the GL of the frame loop. */
    public static class Graphics {
        int width, height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public GL10 getGL10() {
            return gl;
        }
    }

    /** Files come from the app's assets. */
    public static class Files {
        public FileHandle internal(String path) {
            return new FileHandle(path);
        }
    }

    public static class Audio {
        public Sound newSound(FileHandle file) {
            return new Sound(file);
        }

        public Music newMusic(FileHandle file) {
            return new Music(file);
        }
    }
}
