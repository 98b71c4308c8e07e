/*
 * Listener whose b callback does nothing and whose a callback calls openNextScreen on the
 * difficulty screen, letting that screen choose where to navigate.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class NavigateOnHideListener implements org.andengine.c.a.h 
{
	final DifficultySelectScene2 screen;
	
	NavigateOnHideListener(DifficultySelectScene2 screen)
	{
		this.screen = screen;
	}

	@Override
	public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
		
	}

	@Override
	public void a(org.andengine.f.h.e pModifier, c_2 pItem) 
	{
		screen.openNextScreen();
	}
}
