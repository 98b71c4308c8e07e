/*
 * Built by the Facebook session callback when a session belongs to a different Facebook user;
 * shows an error alert on that callback's activity with an Ok button that does nothing.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class DifferentUserDialog implements Runnable { 
	final FacebookSessionCallback callback; 
	
	DifferentUserDialog(FacebookSessionCallback facebookSessionCallback) {
		callback = facebookSessionCallback;
	}

	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(callback.activity);

		alert.setTitle("Error");
		alert.setMessage("User logged in as different Facebook user");

		alert.setPositiveButton("Ok", new DifferentUserOkListener(this));
		alert.create().show();
	}

}
