/*
 * Fades between screens by drawing a black quad, whose alpha equals progress, over one screen. A
 * forward fade draws the current screen while progress rises from 0 to 1. A backward fade draws
 * the next screen while progress falls from 1 to 0. At speed 4, either fade takes a quarter
 * second. reset sets the start point for the direction; without it a backward fade starts at 0 and
 * finishes on its first frame.
 */
package com.midavel.run3d;

import com.midavel.ag.Screen;
import com.midavel.ag.Transition;
import com.midavel.ag.graphics.OrthoCamera;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class FadeTransition implements Transition {
    private SpriteBatch batch;
    private OrthoCamera camera;
    public final boolean forward;
    private float speed;
    private TextureRegion region;
    private float progress = 0.0F;
    private boolean finished = false;

    private FadeTransition(TextureRegion region, boolean forward) {
        this.forward = forward;
        this.speed = 4.0F;
        this.region = region;
        // The 2x2 camera centred at (1, 1) maps 0..2 on both axes onto the screen, so a quad the
        // size of the viewport covers the whole screen at any resolution.
        this.camera = new OrthoCamera(2.0F, 2.0F);
        this.camera.position.set(1.0F, 1.0F, 0.0F);
        this.camera.update();
        this.batch = new SpriteBatch();
        this.batch.setProjectionMatrix(this.camera.combined);
    }

    @Override
    public final void render(float timeElapsed, Screen currScreen, Screen nextScreen) {
        // Once finished, progress stays clamped, so later frames keep drawing a fully opaque or
        // fully clear overlay.
        if (!this.finished) {
            if (this.forward) {
                this.progress += this.speed * timeElapsed;
                if (this.progress >= 1.0F) {
                    this.progress = 1.0F;
                    this.finished = true;
                }
            } else {
                this.progress -= this.speed * timeElapsed;
                if (this.progress <= 0.0F) {
                    this.progress = 0.0F;
                    this.finished = true;
                }
            }
        }

        if (this.forward) {
            currScreen.render(timeElapsed);
        } else {
            nextScreen.render(timeElapsed);
        }

        // black overlay whose alpha follows the progress
        this.batch.enableBlending();
        this.batch.begin();
        // The region is tinted black, with alpha equal to progress.
        this.batch.setColor(0.0F, 0.0F, 0.0F, this.progress);
        this.batch.draw(this.region, 0.0F, 0.0F, this.camera.viewportWidth, this.camera.viewportHeight);
        this.batch.end();
    }

    @Override
    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    public final void reset() {
        this.progress = this.forward ? 0 : 1;
        this.finished = false;
    }

    public FadeTransition(TextureRegion region, boolean forward, byte unused) {
        this(region, forward);
    }
}
