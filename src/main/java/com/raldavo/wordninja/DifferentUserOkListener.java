/*
 * Ok handler for the different-user alert; its click does nothing, so the alert only closes as
 * alert buttons do.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class DifferentUserOkListener implements DialogInterface.OnClickListener { 
	final DifferentUserDialog dialog;
	DifferentUserOkListener(DifferentUserDialog differentUserDialog) {
		dialog = differentUserDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}

}
