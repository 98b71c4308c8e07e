/*
 * Callback handed to the dialog built in FacebookPostRunnable; when a(...) gets no error and a
 * non-null Bundle, it reads the post_id entry.
 */
package com.raldavo.wordninja;

import android.os.Bundle;

class FacebookPostListener implements com.facebook.widget.q {
	final FacebookPostRunnable runnable;

	FacebookPostListener(FacebookPostRunnable postRunnable) {
		runnable = postRunnable;
	}

	@Override
	public void a(Bundle values, com.facebook.ap error) {
		if (error == null) {
			if (values != null) {
				values.getString("post_id");
			}
		}
	}
}
