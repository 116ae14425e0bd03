package com.midavel.run3d;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.scenes.core.actors.Label;

/**
 * a label drawn with a fixed font scale
 */
public class TextLabel extends Label
{
	public TextLabel(String name, BitmapFont font, String text, float x, float y,
			float scale)
	{
		super(name, font);

		this.x = x;
		this.y = y;

		this.scaleX = scale;
		this.scaleY = scale;

		// The scale is set before the first setText(text), so the initial text is set up at this scale.
		font.setScale(scale);

		setText(text);
	}

	@Override
	public final void setText(CharSequence text)
	{
		// scaleX and scaleY are re-applied before every text change, not only in the constructor.
		cache.getFont().setScale(scaleX, scaleY);
		super.setText(text);
	}

	public final void setCenteredText(CharSequence string, float centerX)
	{
		setText(string);
		// width is read after the text is set, so centring uses the new text.
		x = centerX - width * 0.5f;

	}

}
