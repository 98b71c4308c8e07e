package com.raldavo.wordninja;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateYesListener implements DialogInterface.OnClickListener { 
	final RateAppDialog owner;
	
	RateYesListener(RateAppDialog rateAppDialog) {
		owner = rateAppDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameDatabase database = new GameDatabase(WordNinjaActivity.getInstance());
		// The rated flag is saved before the store intent starts, so it is kept even when no
		// store is installed to open it.
		database.setRated(1);
		Uri uri = Uri.parse("market://details?id=com.raldavo.wordninja");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		try {
			WordNinjaActivity.getInstance().startActivity(i);
		} catch (ActivityNotFoundException e) {
			org.andengine.f.e.a.a(e);
		}
	}

}
