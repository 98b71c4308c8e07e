// Stand-in for the Facebook SDK feed dialog builder: the built dialog shows the post, then reports a post id and closes.
package com.facebook.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.facebook.bn;

public class p {
	private final Context context;
	private final Bundle params;
	private q listener;

	public p(Context context, bn session, Bundle params) {
		this.context = context;
		this.params = params;
	}

	public p a(q l) { listener = l; return this; }

	public Dialog a() {
		q l = listener;
		return new AlertDialog(context) {
			{
				setTitle(params.getString("name"));
				// The SDK dialog loads a web page; here caption, description and link form the
				// message.
				setMessage(params.getString("caption") + "\n" + params.getString("description") + "\n" + params.getString("link"));
			}

			@Override
			public void show() {
				super.show();
				new Handler(Looper.getMainLooper()).post(() -> {
					Bundle values = new Bundle();
					values.putString("post_id", "0_0");
					dismiss();
					l.a(values, null);
				});
			}
		};
	}
}
