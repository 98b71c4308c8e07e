package com.raldavo.wordninja;

import com.google.ads.d_2;

/**
 * Each run replaces activity.adView with a new view and sends it a fresh ad request.
 */
class AdLoader implements Runnable { 
	final WordNinjaActivity activity; 

	AdLoader(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
	}

	@Override
	public void run() {
		// Create the adView
		activity.adView = new com.google.ads.j(activity, "YOUR_AD_UNIT_ID"); 
		// Initiate a generic request to load it with an ad
		d_2 adRequest = new d_2();
		activity.adView.a(adRequest);
		activity.adView.a(activity);
	}
}
