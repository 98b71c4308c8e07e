/*
 * Yes handler for the exit alert; it finishes the activity reached through the runnable that built
 * the alert.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class ExitYesListener implements DialogInterface.OnClickListener { 
	final ExitConfirmDialog dialog;
	
	ExitYesListener(ExitConfirmDialog exitConfirmDialog) {
		dialog = exitConfirmDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// this. is needed here because the parameter named dialog shadows the field.
		this.dialog.activity.finish();
	}

}
