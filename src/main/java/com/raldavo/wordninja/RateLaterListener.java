/*
 * Later handler for the rating prompt; it does nothing, so the rated flag is not touched.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class RateLaterListener implements DialogInterface.OnClickListener { 
	final RateAppDialog dialog;
	RateLaterListener(RateAppDialog rateAppDialog) {
		dialog = rateAppDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}

}
