/*
 * Plays the shared button sound through the activity singleton, then starts an ACTION_VIEW intent
 * for a fixed link, so the platform opens it in a browser while the game activity stays
 * underneath.
 */
package com.raldavo.wordninja;

import android.content.Intent;
import android.net.Uri;

/**
 * Plays the button sound, then opens the powered-by link in a browser.
 */
class PoweredByClickListener implements ButtonClickListener {

	final MainMenuScene owner;

	PoweredByClickListener(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void onButtonClicked(MenuButton button, float x, float y) {
		WordNinjaActivity.getInstance().playButtonSound();
		WordNinjaActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.language-courses.example")));
	}

}
