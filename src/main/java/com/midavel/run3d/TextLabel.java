package com.midavel.run3d;

/**
 * a label drawn with a fixed font scale
 */
public class TextLabel extends com.midavel.ag.e.a.b.d
{
	public TextLabel(String name, com.midavel.ag.graphics.g2d.a font, String text, float x, float y,
			float scale)
	{
		super(name, font);

		this.d = x;
		this.e_3 = y;

		this.j = scale;
		this.k_2 = scale;

		// The scale is set before the first a(text), so the initial text is set up at this scale.
		font.b(scale);

		a(text);
	}

	@Override
	public final void a(CharSequence text)
	{
		// j and k_2 are re-applied before every text change, not only in the constructor.
		o.a().a(j, k_2);
		super.a(text);
	}

	public final void setCenteredText(CharSequence string, float centerX)
	{
		a(string);
		// f_2 is read after the text is set, so centring uses the new text.
		d = centerX - f_2 * 0.5f;

	}

}
