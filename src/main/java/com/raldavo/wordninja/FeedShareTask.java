/*
 * Fills a share bundle from GameSession's stage name, mode name and score, hands it with the
 * owner's dialog activity to com.facebook.widget.p with a FeedShareListener attached, and shows
 * what a() returns.
 */
package com.raldavo.wordninja;

import android.os.Bundle;

class FeedShareTask implements Runnable {
	final ButtonSprite owner;

	FeedShareTask(ButtonSprite pButtonSprite) {
		owner = pButtonSprite;
	}

	@Override
	public void run() {

		Bundle params = new Bundle();
		params.putString("name", "Word Ninja");
		params.putString("link", "http://www.english-school.example");
		params.putString("caption", "I've just played Word Ninja in " + GameSession.getStageName() + " " + GameSession.getModeName()
				+ " mode.");
		params.putString("description", "My score was " + GameSession.score + ".");
		// The nocache value is (int)(Math.random() * 100), so 0 to 99; a random value of 0.537
		// gives 53.
		params.putString("picture", "https://game-assets.example/images/wallpost_NewHighScore.png?nocache="
				+ (int) (Math.random() * 100));
		com.facebook.widget.p feedDialog = new com.facebook.widget.p(owner.dialog.activity,
				com.facebook.bn.i(), params).a(new FeedShareListener(
				this));
		feedDialog.a().show();
	}

}
