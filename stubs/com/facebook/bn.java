// Stand-in for the Facebook SDK session: opens without a network; callbacks are posted to the main Looper.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class bn {
	private static bn active;
	// the session a silent open restores, until h() clears it (the token cache)
	private static bn cached;
	private cg state;
	private final List<String> perms = new ArrayList<>();
	private final List<cb> callbacks = new ArrayList<>();

	public static bn i() { return active; }

	public static void a(bn s) { active = s; }

	// openActiveSession: with login UI it opens with no publish_actions; silently only from the cache
	public static bn a(Activity activity, boolean allowLoginUI, cb callback) {
		if (!allowLoginUI && cached == null) return null;
		bn s = new bn();
		if (!allowLoginUI) s.perms.addAll(cached.perms);
		active = cached = s;
		s.callbacks.add(callback);
		s.change(cg.OPENED);
		return s;
	}

	private void change(cg st) {
		state = st;
		for (cb c : callbacks) new Handler(Looper.getMainLooper()).post(() -> c.a(this, st, null));
	}

	public boolean a() { return state.a(); }

	public cg b() { return state; }

	public String c() { return "0"; }

	public List<String> f() { return perms; }

	public void g() { if (!state.b()) change(cg.CLOSED); }

	public void h() {
		cached = null;
		perms.clear();
		g();
	}

	// requestNewPublishPermissions: granted at once
	public void a(by request) {
		perms.addAll(request.perms);
		change(cg.OPENED_TOKEN_UPDATED);
	}

	/**
	 * Always false here, while the SDK session consumes the result of its own login activity.
	 */
	public boolean a(Activity activity, int requestCode, int resultCode, Intent data) { return false; }
}
