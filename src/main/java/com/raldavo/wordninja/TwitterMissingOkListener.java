/*
 * Empty Ok handler for TwitterMissingDialog; AlertDialog buttons dismiss the dialog on their own,
 * so a press just closes it.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class TwitterMissingOkListener implements DialogInterface.OnClickListener {
	final TwitterMissingDialog owner;

	TwitterMissingOkListener(TwitterMissingDialog pTwitterMissingDialog) {
		owner = pTwitterMissingDialog;
	}

	@Override
	public void onClick(DialogInterface pDialog, int pWhich) {
	}
}
