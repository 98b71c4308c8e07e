/*
 * Retry click: plays the button sound and queues GAME_PLAY with loading_0.png and null, leaving
 * GameSession.level and score untouched.
 */
package com.raldavo.wordninja;

class GameOverRetryListener implements ButtonClickListener {

	final GameOverScene owner;

	GameOverRetryListener(GameOverScene pGameOverDialog) {
		owner = pGameOverDialog;
	}

	@Override
	public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		WordNinjaActivity.getInstance().playButtonSound();
		owner.activity.queueScene(SceneType.GAME_PLAY,
				"gfx/loading_0.png", null);
	}
}
