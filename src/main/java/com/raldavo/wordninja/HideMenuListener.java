/*
 * Listener that ModeSelectScene2 attaches to the title modifier started in onLevelComplete; its a
 * callback calls navigateBack, and b does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class HideMenuListener implements org.andengine.c.a.h {
	final ModeSelectScene2 scene;
	HideMenuListener(ModeSelectScene2 scene) {
		this.scene = scene;
	}
	@Override
	public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
		scene.navigateBack();
	}
	@Override
	public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
	}
}
