/*
 * No handler for the exit alert; doing nothing leaves the activity open while the alert closes.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class ExitNoListener implements DialogInterface.OnClickListener { 
	final ExitConfirmDialog dialog;
	
	ExitNoListener(ExitConfirmDialog exitConfirmDialog) {
		dialog = exitConfirmDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}

}
