// Stand-in for the game engine's Texture: knows its image's size; binding draws nothing.
package com.midavel.ag.graphics;

import android.graphics.BitmapFactory;

import com.midavel.ag.files.FileHandle;

public class Texture {
    private final int width;
    private final int height;

    /** The format byte is not used. */
    public Texture(FileHandle file, byte format) {
        byte[] data = file.readBytes();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void bind() {
    }
}
