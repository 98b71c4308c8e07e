/*
 * Ok handler for the Twitter-not-found alert; its click does nothing beyond the alert's own close.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class ErrorOkListener implements DialogInterface.OnClickListener { 
	final TwitterErrorDialog dialog;
	ErrorOkListener(TwitterErrorDialog errorDialog) {
		dialog = errorDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}

}
