/*
 * Posted by TwitterShareButton2 when starting the share activity throws ActivityNotFoundException.
 * It shows an error alert on the result scene's activity with a do-nothing Ok button.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class NeedTwitterDialog implements Runnable { 
	final TwitterShareButton2 owner;

	NeedTwitterDialog(TwitterShareButton2 twitterShareButton) {
		owner = twitterShareButton;
	}

	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(owner.scene.activity);

		alert.setTitle("Error");
		alert.setMessage("Need Twitter application.");

		alert.setPositiveButton("Ok", new NeedTwitterOkListener(this));
		alert.create().show();
	}

}
