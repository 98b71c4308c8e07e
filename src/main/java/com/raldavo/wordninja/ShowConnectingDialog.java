/*
 * Creates a spinner progress dialog reading "Connecting..." and stores it in
 * activity.progressDialog, replacing any earlier one. setCancelable(false) means the back key
 * cannot cancel it.
 */
package com.raldavo.wordninja;

import android.app.ProgressDialog;

class ShowConnectingDialog implements Runnable { 
	final WordNinjaActivity activity; 
	ShowConnectingDialog(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
	}

	@Override
	public void run() {
		activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
		activity.progressDialog.setMessage("Connecting...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.show();
	}

}
