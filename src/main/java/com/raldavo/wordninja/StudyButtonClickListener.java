/*
 * Same sound-then-link behaviour as the main menu's study button, but built for GameOverScene2,
 * which is stored as the owner and opens the same address.
 */
package com.raldavo.wordninja;

import android.content.Intent;
import android.net.Uri;

/**
 * Plays the button sound, then opens the study link in a browser.
 */
class StudyButtonClickListener implements ButtonClickListener {

	final GameOverScene2 owner;

	StudyButtonClickListener(GameOverScene2 owner) {
		this.owner = owner;
	}

	@Override
	public void onButtonClicked(MenuButton button, float x, float y) {
		WordNinjaActivity.getInstance().playButtonSound();
		WordNinjaActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.english-school.example")));
	}

}
