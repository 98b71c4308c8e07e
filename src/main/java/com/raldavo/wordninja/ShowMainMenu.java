/*
 * Pushes the MAIN_MENU scene; MainMenuButton hands it to runOnUpdateThread instead of pushing
 * during the touch.
 */
package com.raldavo.wordninja;

class ShowMainMenu implements Runnable
{
	final MainMenuButton owner;
	
	ShowMainMenu(MainMenuButton mainMenuButton) 
	{
		owner = mainMenuButton;
	}
	
	@Override
	public void run() 
	{
		WordNinjaActivity.getInstance().pushScene(SceneType.MAIN_MENU);
	}

}
