// Stand-in for the AdMob interstitial: loading posts onReceiveAd to the main Looper; show displays nothing but is recorded.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class j implements a_2 {
	private c_2 listener;

	/**
	 * Both arguments are dropped, while AdMob's interstitial keeps them for loading.
	 */
	public j(Activity activity, String adUnitId) {}

	// loadAd: the listener is read when the post runs, as the game sets it after this call
	public void a(d_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.d(this); });
	}

	public void a(c_2 l) { listener = l; }

	// show: displays nothing, only records that the ad was shown
	public boolean shown;
	public void a() { shown = true; }
}
