// Stand-in for AndEngine's TimerHandler: fires its callback once the interval has passed.
package org.andengine.b.b.b;

import org.andengine.b.b.IUpdateHandler;

public class b implements IUpdateHandler {
	private final float interval;
	private final a cb;
	private float t;
	private boolean fired;

	public b(float seconds, a callback) { interval = seconds; cb = callback; }

	public void onUpdate(float dt) {
		t += dt;
		if (!fired && t >= interval) { fired = true; cb.a(this); }
	}
}
