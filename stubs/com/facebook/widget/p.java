// Stand-in for the Facebook SDK feed dialog builder: the built dialog shows nothing and reports a post.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.facebook.bn;

public class p {
	public interface d { void show(); }

	private q listener;

	public p(Context context, bn session, Bundle params) {}

	public p a(q l) { listener = l; return this; }

	public d a() {
		q l = listener;
		return () -> new Handler(Looper.getMainLooper()).post(() -> {
			Bundle values = new Bundle();
			values.putString("post_id", "0_0");
			l.a(values, null);
		});
	}
}
