/*
 * Routes each scene touch to SliceScene: events where f() is true go to onTouchDown, h() to
 * onTouchMove, and all others to onTouchUp; a() always returns true.
 */
package com.raldavo.wordninja;

import org.andengine.input.a.a_2;

class SliceTouchListener implements org.andengine.c.b.c {
	final SliceScene scene;

	SliceTouchListener(SliceScene game) {
		scene = game;
	}

	@Override
	public boolean a(org.andengine.c.b.e pScene, a_2 touchEvent) {
		if (touchEvent.f())
			scene.onTouchDown(touchEvent);
		else if (touchEvent.h())
			scene.onTouchMove(touchEvent);
		else
			scene.onTouchUp(touchEvent);
		return true;
	}
}
