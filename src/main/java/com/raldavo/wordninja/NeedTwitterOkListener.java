/*
 * Ok handler for the need-Twitter alert; its click does nothing, so the alert only closes.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class NeedTwitterOkListener implements DialogInterface.OnClickListener { 
	final NeedTwitterDialog dialog;

	NeedTwitterOkListener(NeedTwitterDialog needTwitterDialog) {
		dialog = needTwitterDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}

}
