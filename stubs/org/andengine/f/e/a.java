// Stand-in for AndEngine's Debug: logs through android.util.Log.
package org.andengine.f.e;

import android.util.Log;

public class a {
	public static void a(String tag, String msg) { Log.d(tag, msg); }
	public static void a(Throwable t) { Log.e("AndEngine", String.valueOf(t), t); }
	public static void b(String msg) { Log.d("AndEngine", msg); }
}
