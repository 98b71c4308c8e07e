/*
 * Shows a "Please try again." error alert on the activity with an Ok button that does nothing;
 * showing a dialog needs the UI thread.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class ErrorTryAgainDialog implements Runnable { 
	final WordNinjaActivity activity;

	ErrorTryAgainDialog(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
	}

	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle("Error");
		alert.setMessage("Please try again.");

		alert.setPositiveButton("Ok", new TryAgainOkListener(this));
		alert.create().show();
	}
}
