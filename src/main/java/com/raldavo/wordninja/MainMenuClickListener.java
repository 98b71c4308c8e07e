/*
 * Click handler for the level-end dialog that plays the button sound and then pushes the main menu
 * through the dialog's activity field.
 */
package com.raldavo.wordninja;

class MainMenuClickListener implements ButtonClickListener 
{
	final LevelEndDialog2 dialog;
	
	MainMenuClickListener(LevelEndDialog2 dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onButtonClicked(MenuButton button, float x, float y) 
	{
		WordNinjaActivity.getInstance().playButtonSound();
		dialog.activity.pushScene(SceneType.MAIN_MENU);
	}
}
