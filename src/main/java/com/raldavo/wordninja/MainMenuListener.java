/*
 * Click handler for the pause menu's main-menu button. It plays the button sound through the
 * activity, then calls exitToMenu on the GameScene the pause menu holds.
 */
package com.raldavo.wordninja;

class MainMenuListener implements ButtonClickListener {
	final PauseMenuScene pauseMenu;
	MainMenuListener(PauseMenuScene pauseMenu) {
		this.pauseMenu = pauseMenu;
	}
	@Override
	public void onButtonClicked(MenuButton button,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		WordNinjaActivity.getInstance().playButtonSound();
		pauseMenu.game.exitToMenu();
	}
}
