/*
 * Runnable that, when run, pushes SceneType.MAIN_MENU through the activity singleton.
 */
package com.raldavo.wordninja;

class MainMenuAction implements Runnable 
{
	final MainMenuButton2 button;
	
	MainMenuAction(MainMenuButton2 button)
	{
		this.button = button;
	}
	
	@Override
	public void run() 
	{
		WordNinjaActivity.getInstance().pushScene(SceneType.MAIN_MENU);
	}
}
