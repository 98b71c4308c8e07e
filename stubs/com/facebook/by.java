// Stand-in for the Facebook SDK new permissions request.
package com.facebook;

import android.app.Activity;
import java.util.List;

public class by {
	final List<String> perms;

	public by(Activity activity, List<String> permissions) { perms = permissions; }

	public by b(int requestCode) { return this; }

	public by b(cf behavior) { return this; }
}
