/*
 * Ok handler for the need-Facebook alert; its click does nothing beyond the alert's own close.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class NeedFacebookOkListener implements DialogInterface.OnClickListener { 
	final NeedFacebookDialog dialog;

	NeedFacebookOkListener(NeedFacebookDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}

}
