// Stand-in for AndEngine's Text (no GL: its size is the font's measure of its lines).
package org.andengine.c.e;

public class b_2 extends org.andengine.c.c.c {
	private final org.andengine.opengl.a.a_2 font;
	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vbom) {
		this(x, y, font, text, text.length(), vbom);
	}
	// the capacity is not enforced
	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxChars, org.andengine.opengl.d.e vbom) {
		super(x, y, 0, 0);
		this.font = font;
		set(text);
	}

	/**
	 * Any length is taken; AndEngine's Text throws once text outgrows its character capacity.
	 */
	public void a(CharSequence t) { set(t); }

	private void set(CharSequence t) {
		text = t;
		String[] lines = t.toString().split("\n", -1);
		float w = 0;
		for (String s : lines) w = Math.max(w, font.measureText(s));
		rectW = w;
		rectH = lines.length * font.lineHeight();
	}

	public org.andengine.opengl.d.c l() { return null; }
}
