/*
 * Forwards the a callback of this org.andengine.c.a.h listener to
 * DifficultySelectScene.showButtons; its b callback does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ButtonsShownListener implements org.andengine.c.a.h{
	
	final DifficultySelectScene owner;
	
	ButtonsShownListener(DifficultySelectScene owner){
		
		this.owner = owner;
	}
	
	@Override
	public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
		
	}
	
	@Override
	public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
		this.owner.showButtons();
	}
}
