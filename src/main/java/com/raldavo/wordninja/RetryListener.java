/*
 * Retry button handler that plays the button sound, then calls restartGame on the GameScene held
 * by the pause menu.
 */
package com.raldavo.wordninja;

class RetryListener implements ButtonClickListener {
	final PauseMenuScene pauseMenu;
	RetryListener(PauseMenuScene pauseMenu) {
		this.pauseMenu = pauseMenu;
	}
	@Override
	public void onButtonClicked(MenuButton button,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		WordNinjaActivity.getInstance().playButtonSound();
		pauseMenu.game.restartGame();
	}
}
