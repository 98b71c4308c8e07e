// Stand-in for AndEngine's FontFactory.
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import org.andengine.opengl.c.TextureManager;

public class b {
	private static String base = "";

	public static void a(String path) { base = path; }

	/**
	 * The texture, antialias and colour are ignored here, while AndEngine draws glyphs with them.
	 */
	public static a_2 a(FontManager fm, org.andengine.opengl.c.a_2 texture, AssetManager am, String file, float size, boolean antiAlias, int argb) {
		return new a_2(Typeface.createFromAsset(am, base + file), size);
	}

	public static a_2 a(FontManager fm, TextureManager tm, int w, int h, Typeface tf, float size, int argb) {
		return new a_2(tf, size);
	}
}
