// Stand-in for AndEngine's SoundFactory (opens the asset to check it is there; nothing is played).
package org.andengine.a.c;

import android.content.Context;
import java.io.IOException;
import org.andengine.a.AudioManager;

public class b {
	private static String base = "";

	/**
	 * Takes any path; AndEngine's SoundFactory throws unless it is empty or ends with a slash.
	 */
	public static void a(String path) { base = path; }
	public static a_2 a(AudioManager m, Context c, String file) throws IOException {
		c.getAssets().open(base + file).close();
		return new a_2(m);
	}
}
