/*
 * Ok handler for the try-again alert; its click does nothing, so the alert only closes.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class TryAgainOkListener implements DialogInterface.OnClickListener { 
	final ErrorTryAgainDialog dialog;
	TryAgainOkListener(ErrorTryAgainDialog errorTryAgainDialog) {
		dialog = errorTryAgainDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}

}
