/*
 * Asks for a rating with three buttons. Yes saves rated as 1 and opens the store page. No only
 * saves rated as 1. Later does nothing, so the stored flag stays as it was.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class RateAppDialog implements Runnable {
	final WordNinjaActivity activity; 
	
	RateAppDialog(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
	}

	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle("Thank you for playing");
		alert.setMessage("Would you like to rate 5 stars for Word Ninja?");

		alert.setPositiveButton("Yes", new RateYesListener(this));
		alert.setNeutralButton("Later", new RateLaterListener(this));
		alert.setNegativeButton("No",new RateNoListener(this));
			
		alert.create().show();
	}

}
