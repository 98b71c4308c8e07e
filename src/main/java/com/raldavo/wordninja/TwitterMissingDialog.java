/*
 * Posted to the UI thread by TwitterShareButton after an ActivityNotFoundException, it builds and
 * shows an AlertDialog titled Error, saying Need Twitter application, with an Ok button.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class TwitterMissingDialog implements Runnable {
	final TwitterShareButton owner;

	TwitterMissingDialog(TwitterShareButton pTwitterShareButton) {
		owner = pTwitterShareButton;
	}

	@Override
	public void run() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(owner.scene.activity);
		dialog.setTitle("Error");
		dialog.setMessage("Need Twitter application.");
		dialog.setPositiveButton("Ok", new TwitterMissingOkListener(this));
		dialog.create().show();
	}
}
