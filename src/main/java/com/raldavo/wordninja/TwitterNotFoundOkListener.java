/*
 * Ok handler for TwitterNotFoundDialog that does nothing; the AlertDialog still closes itself when
 * the button is pressed.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class TwitterNotFoundOkListener implements DialogInterface.OnClickListener {
	final TwitterNotFoundDialog owner;

	TwitterNotFoundOkListener(TwitterNotFoundDialog pTwitterNotFoundDialog) {
		owner = pTwitterNotFoundDialog;
	}

	@Override
	public void onClick(DialogInterface pDialog, int pWhich) {
	}
}
