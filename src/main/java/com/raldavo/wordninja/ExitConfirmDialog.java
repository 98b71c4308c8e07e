/*
 * Asks the player to confirm leaving: Yes goes to ExitYesListener, which finishes the activity,
 * and No goes to ExitNoListener, which does nothing and keeps the game running.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;

class ExitConfirmDialog implements Runnable { 
	final WordNinjaActivity activity;
	ExitConfirmDialog(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
	}

	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle("Warning!");
		alert.setMessage("Are you sure you want to exit?");

		alert.setPositiveButton("Yes", new ExitYesListener(this));
		alert.setNegativeButton("No",new ExitNoListener(this));

		alert.create().show();
	}

}
