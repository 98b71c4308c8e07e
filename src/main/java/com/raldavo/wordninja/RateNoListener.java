/*
 * No handler for the rating prompt; it stores rated as 1 through a new GameDatabase, the same
 * value the Yes handler stores.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class RateNoListener implements DialogInterface.OnClickListener { 
	final RateAppDialog dialog; 
	RateNoListener(RateAppDialog rateAppDialog) {
		dialog = rateAppDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameDatabase database = new GameDatabase(WordNinjaActivity.getInstance());
		database.setRated(1);
	}

}
