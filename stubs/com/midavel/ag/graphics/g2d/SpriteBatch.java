// Stand-in for the game engine's SpriteBatch: keeps its begin/end state; drawing draws nothing.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.math.Matrix4;

public class SpriteBatch {
    private boolean drawing;

    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void enableBlending() {
    }

    /** 1 = GL_ONE, 771 = GL_ONE_MINUS_SRC_ALPHA as the destination factor. */
    public void setBlendMode(int destination) {
    }

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("end() must be called before begin()");
        }
        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("begin() must be called before end()");
        }
        drawing = false;
    }

    /** Nothing is drawn, so the colour goes nowhere. */
    public void setColor(float r, float g, float b, float a) {
    }

    public void setColor(Color color) {
    }

    public void setColor(float packedColor) {
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }
}
