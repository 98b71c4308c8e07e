// Stand-in for AndEngine's BitmapTexture: reads the image size from its opener, uploads nothing.
package org.andengine.opengl.c.b;

import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.f;

public class a implements a_2 {
	private final int w, h;

	public a(TextureManager tm, org.andengine.f.a.b.a.a opener) throws IOException { this(tm, opener, f.b); }

	/**
	 * The options are dropped here, while AndEngine's BitmapTexture keeps them for filtering and
	 * wrapping at load.
	 */
	public a(TextureManager tm, org.andengine.f.a.b.a.a opener, f options) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = opener.a()) { BitmapFactory.decodeStream(in, null, o); }
		w = o.outWidth; h = o.outHeight;
	}

	public int width() { return w; }
	public int height() { return h; }
}
