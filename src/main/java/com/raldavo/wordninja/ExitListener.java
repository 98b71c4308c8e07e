/*
 * Listener that calls ModeSelectScene.openSelectedMode from its a callback; its b callback does
 * nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ExitListener implements org.andengine.c.a.h {
	final ModeSelectScene owner;
	ExitListener(ModeSelectScene owner) {
		this.owner = owner;
	}
	@Override
	public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
		owner.openSelectedMode();
	}
	@Override
	public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
	}
}
