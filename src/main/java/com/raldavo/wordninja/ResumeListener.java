/*
 * Resume button handler that calls resumeGame on the pause menu's GameScene; unlike retry and
 * main-menu, it plays no button sound.
 */
package com.raldavo.wordninja;

class ResumeListener implements ButtonClickListener {
	final PauseMenuScene pauseMenu;
	ResumeListener(PauseMenuScene pauseMenu) {
		this.pauseMenu = pauseMenu;
	}
	@Override
	public void onButtonClicked(MenuButton button,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		pauseMenu.game.resumeGame();
	}
}
