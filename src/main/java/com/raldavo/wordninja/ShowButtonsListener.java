/*
 * Listener on the title modifier started in ModeSelectScene2.onReady. Its a callback calls
 * showButtons, which passes true to b on all four buttons; its b callback does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ShowButtonsListener implements org.andengine.c.a.h {
	final ModeSelectScene2 scene;
	ShowButtonsListener(ModeSelectScene2 scene) {
		this.scene = scene;
	}
	@Override
	public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
		scene.showButtons();
	}
	@Override
	public void b(org.andengine.f.h.e pModifier, c_2 pItem) {}
}
