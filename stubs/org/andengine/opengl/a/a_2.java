// Stand-in for AndEngine's Font: no glyph texture, it measures text with a Paint.
package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a_2 {
	private final Paint p = new Paint();

	a_2(Typeface tf, float size) { p.setTypeface(tf); p.setTextSize(size); }

	/**
	 * Does nothing here, while AndEngine's Font load puts its glyph texture on the GPU.
	 */
	public void d() {}
	// unload: like load, nothing to free without GL
	public void e() {}
	public void a(char... letters) {}
	// pixel width of one line
	public float measureText(CharSequence s) { return p.measureText(s, 0, s.length()); }
	// Robolectric's Paint has no font metrics: then the text size stands in
	public float lineHeight() { return Math.max(p.getFontSpacing(), p.getTextSize()); }
}
