package com.raldavo.wordninja;

import android.os.Bundle;

class FeedShareListener implements com.facebook.widget.q {
	final FeedShareTask owner;

	FeedShareListener(FeedShareTask pFeedShareTask) {
		owner = pFeedShareTask;
	}

	@Override
	public void a(Bundle values, com.facebook.ap error) {
		if (error == null) {
			// The post id is read but not used further
			if (values != null) {
				values.getString("post_id");
			}
		}
	}
}
