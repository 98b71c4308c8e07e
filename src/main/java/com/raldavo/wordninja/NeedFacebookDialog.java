/*
 * Shows a "Need Facebook account." error alert on the activity; its Ok listener does nothing, so
 * the alert simply closes.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class NeedFacebookDialog implements Runnable { 
	final WordNinjaActivity activity;
	NeedFacebookDialog(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
		
	}

	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle("Error");
		alert.setMessage("Need Facebook account.");

		alert.setPositiveButton("Ok", new NeedFacebookOkListener(this));
		alert.create().show();
	}

}
