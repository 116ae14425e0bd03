/*
 * Actor that draws a skin rectangle with centred, scaled text and tracks one press. touchDown
 * starts a press only inside the bounds, dragging outside cancels it, and touchUp inside a pressed
 * button fires clickListener. draw passes the skin the top-left then the bottom-right corner and
 * picks the text color by press state. setText caches the text position, so it must run after x,
 * y, width and height are final.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.core.Actor;

public class TextButton extends Actor {
    private BitmapFont font;
    private String text;
    private float textScale;
    private float textX;
    private float textY;
    public ButtonSkin skin;
    private float textWidth;
    private float textHeight;
    public ClickListener clickListener;
    /**
     * Colors are packed floats: black for normal, red for pressed.
     */
    private float normalColor = Color.toFloatBits(0.0F, 0.0F, 0.0F, 1.0F);
    private float pressedColor = Color.toFloatBits(1.0F, 0.0F, 0.0F, 1.0F);
    private boolean pressed;

    public TextButton(String name, float x, float y, float width, float height) {
        super(name);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final void setText(String text, BitmapFont font) {
        this.font = font;
        this.text = text;
        // Scale is reset to 1 so getBounds measures unscaled text.
        font.setScale(1.0F);
        // The text targets 62% of the button height. A height of 50 with 20-unit bounds gives a
        // text height of 31 and a scale of 1.55.
        this.textHeight = this.height * 0.62F;
        this.textScale = this.textHeight / font.getBounds(text).height;
        this.textWidth = font.getBounds(text).width * this.textScale;
        // shrink the text to fit the button width
        if (this.textWidth > this.width) {
            float oldWidth = this.textWidth;
            this.textWidth = this.width * 0.95F;
            float ratio = this.textWidth / oldWidth;
            this.textHeight *= ratio;
            this.textScale *= ratio;
        }

        this.textX = this.x + (this.width - this.textWidth) / 2.0F;
        // textY adds textHeight to the centred bottom, placing it at the top of the text box.
        this.textY = this.y + (this.height - this.textHeight) / 2.0F + this.textHeight;
    }

    public final void setColors(float normalColor, float pressedColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        if (this.skin != null) {
            if (this.pressed) {
                this.skin.drawPressed(batch, this.x, this.y + this.height, this.x + this.width, this.y);
            } else {
                this.skin.drawReleased(batch, this.x, this.y + this.height, this.x + this.width, this.y);
            }
        }

        if (this.text != null) {
            // The scale is set on every draw because setText changes the font's scale.
            this.font.setScale(this.textScale);
            if (this.pressed) {
                this.font.setColor(this.pressedColor);
            } else {
                this.font.setColor(this.normalColor);
            }

            this.font.draw(batch, this.text, this.textX, this.textY);
        }
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer) {
        // Bounds are strict, so a touch exactly on an edge does not press the button.
        this.pressed = x > this.x && x < this.x + this.width && y > this.y && y < this.y + this.height;
        return this.pressed;
    }

    @Override
    public final boolean touchUp(float x, float y, int pointer) {
        if (!this.pressed) {
            return false;
        } else {
            // The press is cleared before the bounds check, so a release outside only cancels it.
            this.pressed = false;
            boolean sameTouch = x > this.x && x < this.x + this.width && y > this.y && y < this.y + this.height;
            if (sameTouch) {
                if (this.clickListener != null) {
                    this.clickListener.onClick();
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean touchDragged(float x, float y, int pointer) {
        boolean sameTouch = x > this.x && x < this.x + this.width && y > this.y && y < this.y + this.height;
        // Once a drag has cleared the press, moving back inside does not restore it.
        if (this.pressed && sameTouch) {
            return true;
        } else {
            this.pressed = false;
            return false;
        }
    }
}
