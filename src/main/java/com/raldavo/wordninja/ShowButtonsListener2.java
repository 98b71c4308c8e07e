/*
 * Listener whose a callback calls showButtons on the difficulty screen; its b callback does
 * nothing. onReady attaches it to the title's modifier.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ShowButtonsListener2 implements org.andengine.c.a.h 
{
	final DifficultySelectScene2 screen;
	
	ShowButtonsListener2(DifficultySelectScene2 screen)
	{
		this.screen = screen;
	}

	@Override
	public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
		
	}

	@Override
	public void a(org.andengine.f.h.e pModifier, c_2 pItem) 
	{
		screen.showButtons();
	}
}
