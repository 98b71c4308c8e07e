/*
 * Posted through runOnUiThread when no share target has the Twitter post activity name, it shows
 * an AlertDialog titled Error saying Twitter application not found, with an Ok button.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class TwitterNotFoundDialog implements Runnable {
	final TwitterShareButton owner;

	TwitterNotFoundDialog(TwitterShareButton pTwitterShareButton) {
		owner = pTwitterShareButton;
	}

	@Override
	public void run() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(owner.scene.activity);
		dialog.setTitle("Error");
		dialog.setMessage("Twitter application not found.");
		dialog.setPositiveButton("Ok", new TwitterNotFoundOkListener(this));
		dialog.create().show();
	}
}
