// Stand-in for AndEngine's BitmapTextureAtlas (a font's texture here; nothing is uploaded).
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.TextureManager;

public class a_2 implements org.andengine.opengl.c.a_2 {
	private final int w, h;

	/**
	 * The options are ignored here, while AndEngine applies them to the texture.
	 */
	public a_2(TextureManager tm, int w, int h, org.andengine.opengl.c.f options) { this.w = w; this.h = h; }

	public int width() { return w; }
	public int height() { return h; }
}
