/*
 * Draws a button frame: a 70% black fill over the whole rectangle, then three border rings that
 * all start at the outer edge, from thickest to thinnest. The two outer rings use the dark color
 * and the innermost uses the light color. Pressed and released drawing differ only in the light
 * ring's alpha, 0.2 against 0.4. Corners arrive as top-left (x1, y1) and bottom-right (x2, y2),
 * with y1 above y2.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import javax.microedition.khronos.opengles.GL10;

final class BorderSkin implements ButtonSkin {
    private final Color darkColor;
    private final Color lightColor;
    private final float stepDivisor;

    BorderSkin() {
        // One step is a fortieth of the button height, so a height of 80 gives a step of 2 and
        // rings 10, 6 and 2 units thick.
        this.stepDivisor = 40.0F;
        this.darkColor = new Color(0.2F, 0.08F, 0.3F, 1.0F);
        this.lightColor = new Color(0.8F, 0.8F, 0.8F, 1.0F);
    }

    @Override
    public final void drawPressed(SpriteBatch batch, float x1, float y1, float x2, float y2) {
        batch.setBlendMode(GL10.GL_ONE);
        float width = x2 - x1;
        // The subtraction is y1 minus y2 because y1 is the top edge.
        float height = y1 - y2;
        float step = height / this.stepDivisor;
        drawShadow(batch, x1, y2, width, height);
        batch.setColor(this.darkColor.r, this.darkColor.g, this.darkColor.b, 0.4F);
        // Each thinner ring covers the outer part of the thicker ones, so alpha piles up toward
        // the edge and the frame darkens outward.
        drawBorder(batch, x1, y1, y2, width, height, step * 5.0F);
        batch.setColor(this.darkColor.r, this.darkColor.g, this.darkColor.b, 0.7F);
        drawBorder(batch, x1, y1, y2, width, height, step * 3.0F);
        batch.setColor(this.lightColor.r, this.lightColor.g, this.lightColor.b, 0.2F);
        drawBorder(batch, x1, y1, y2, width, height, step);
    }

    @Override
    public final void drawReleased(SpriteBatch batch, float x1, float y1, float x2, float y2) {
        batch.setBlendMode(GL10.GL_ONE);
        float width = x2 - x1;
        float height = y1 - y2;
        float step = height / this.stepDivisor;
        drawShadow(batch, x1, y2, width, height);
        batch.setColor(this.darkColor.r, this.darkColor.g, this.darkColor.b, 0.4F);
        drawBorder(batch, x1, y1, y2, width, height, step * 5.0F);
        batch.setColor(this.darkColor.r, this.darkColor.g, this.darkColor.b, 0.7F);
        drawBorder(batch, x1, y1, y2, width, height, step * 3.0F);
        batch.setColor(this.lightColor.r, this.lightColor.g, this.lightColor.b, 0.4F);
        drawBorder(batch, x1, y1, y2, width, height, step);
    }

    /**
     * All four strips hug the outer edge: top, bottom, left, right. The side strips span the full
     * height, so the corners are drawn twice and get extra alpha.
     */
    private static void drawBorder(SpriteBatch batch, float x1, float y1, float y2, float width, float height, float thickness) {
        batch.draw(Sprites.white, x1, y1 - thickness, width, thickness);
        batch.draw(Sprites.white, x1, y2, width, thickness);
        batch.draw(Sprites.white, x1, y2, thickness, height);
        batch.draw(Sprites.white, x1 + width - thickness, y2, thickness, height);
    }

    /**
     * The shadow sets its own color, so callers must set the ring color after calling it.
     */
    private static void drawShadow(SpriteBatch batch, float x1, float y2, float width, float height) {
        batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        batch.draw(Sprites.white, x1, y2, width, height);
    }
}
