/*
 * Fills a Bundle with share text built from GameSession's stage name, mode name and score, then
 * opens com.facebook.widget.p with the activity and bn.i(), registers a FacebookPostListener
 * through a(...), and calls show(); FacebookButton schedules it on the UI thread.
 */
package com.raldavo.wordninja;

import android.os.Bundle;

class FacebookPostRunnable implements Runnable {
	final FacebookButton button;

	FacebookPostRunnable(FacebookButton facebookButton) {
		button = facebookButton;
	}

	@Override
	public void run() {
		Bundle params = new Bundle();
		params.putString("name", "Word Ninja");
		params.putString("link", "http://www.language-courses.example");
		params.putString("caption", "I've just played Word Ninja in " + GameSession.getStageName() + " " + GameSession.getModeName() + " mode.");
		params.putString("description", "My score was " + GameSession.score + ".");
		// A random integer from 0 to 99 goes into the query so the picture address changes between
		// posts.
		params.putString("picture", "https://share-images.example/images/wallpost_NewHighScore.png?nocache=" + (int)(Math.random() * 100));
		new com.facebook.widget.p(button.scene.activity, com.facebook.bn.i(), params).a(new FacebookPostListener(this)).a().show();
	}
}
