// Stand-in for the game engine's FileHandle: a file in the app's assets.
package com.midavel.ag.files;

import com.midavel.ag.Engine;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    public final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    public byte[] readBytes() {
        try (InputStream in = Engine.app.getAssets().open(path)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read asset " + path, e);
        }
    }
}
