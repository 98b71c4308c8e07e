/*
 * Posted by TwitterShareButton2 when no matching PostActivity is found; shows an error alert on
 * the result scene's activity with a do-nothing Ok button.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class TwitterErrorDialog implements Runnable { 
	
	final TwitterShareButton2 owner;

	TwitterErrorDialog(TwitterShareButton2 twitterShareButton) {
		owner = twitterShareButton;
	}

	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(owner.scene.activity);

		alert.setTitle("Error");
		alert.setMessage("Twitter application not found.");

		alert.setPositiveButton("Ok", new ErrorOkListener(this));

		alert.create().show();
	}

}
