/*
 * Counts consecutive sphere hits of the same colour; on the third it asks the scene to show a
 * power-up hint and starts a ten-second countdown. The scene reports each hit through registerHit.
 * draw then shows one tinted square per pending hit and, while the countdown runs, a shrinking
 * bar, and act drains the timer each frame.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.core.Actor;

import javax.microedition.khronos.opengles.GL10;

public final class BonusIndicator extends Actor {
    private static final float HIGHLIGHT_COLOR = Color.rgbaToFloatBits(63, 161, 223, 255);
    private GameScene scene;
    private int hits;//当前碰撞的小球次数
    private int lastColorIndex;//最后一颗小球颜色索引
    private float color;//颜色
    private float celebrateTimer;//奖励进度条倒计时

    public BonusIndicator(GameScene scene, float y) {
        super("bonus.indicator");
        this.scene = scene;
        x = 0.1f;
        this.y = y;
    }

    //两种情况：当前碰撞到的小球颜色不同，清零，重新计算；颜色相同时，累加计算
    public final void registerHit(Sphere sphere) {
        Color color = Sphere.COLORS[sphere.colorIndex];
        this.color = Color.toFloatBits(color.r, color.g, color.b, 1.0F);

        if(sphere.colorIndex == lastColorIndex)
            hits++;
        else{
            hits = 1;
            lastColorIndex = sphere.colorIndex;
        }
        //连续3个同色小球
        if(hits == 3){
            scene.showPowerUpHint(sphere);
            hits = 0;
            celebrateTimer = 10f;
        }
    }

    //渲染
    @Override
    public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
        if(hits > 0){
            spriteBatch.setColor(color);
            for(int i = 0; i < hits; i++){
                // Squares are 0.448 wide and placed 0.448 × 1.1 ≈ 0.493 apart, which leaves a
                // small gap between them.
                float x = this.x + 0.448f * i * 1.1f;
                spriteBatch.draw(Sprites.bonus, x, y, 0.448f, 0.4f);
            }
        }
        
        // 奖励触发后显示剩余时间条
        if(celebrateTimer > 0f){
            spriteBatch.setBlendMode(GL10.GL_ONE_MINUS_SRC_ALPHA);
            spriteBatch.setColor(Color.BLACK);
            spriteBatch.draw(Sprites.white, x, y, 2.1f, 0.3f);
            spriteBatch.setColor(Color.WHITE);
            spriteBatch.draw(Sprites.white, x + 0.03f, y + 0.03f, 2.04f, 0.24000001f);
            spriteBatch.setColor(HIGHLIGHT_COLOR);
            // The fill shrinks with the remaining time; with 5 of 10 seconds left it is 2.04 × 0.5
            // = 1.02 wide.
            spriteBatch.draw(Sprites.white, x + 0.03f, y + 0.03f, 2.04f * (celebrateTimer / 10f), 0.24000001f);
        }
    }

    @Override
    protected final void act(float deltaTime) {
        super.act(deltaTime);
        // The countdown pauses while gameState is 3.
        if(this.scene.gameState != 3 && this.celebrateTimer > 0f){
            this.celebrateTimer -= deltaTime;
        }
    }

    public final void reset() {
        hits = 0;
        lastColorIndex = 0;
    }

    @Override
    protected final boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    @Override
    protected final boolean touchUp(float x, float y, int pointer) {
        return false;
    }

    @Override
    protected final boolean touchDragged(float x, float y, int pointer) {
        return false;
    }
}
