/*
 * Increments GameSession.level before the sound and the queue call, so a level of 2 is already 3
 * when GAME_PLAY with loading_0.png is queued.
 */
package com.raldavo.wordninja;

class NextLessonListener implements ButtonClickListener {

	final LevelEndDialog owner;

	NextLessonListener(LevelEndDialog levelEndDialog) {
		owner = levelEndDialog;
	}

	@Override
	public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		GameSession.level += 1;
		WordNinjaActivity.getInstance().playButtonSound();
		owner.activity.queueScene(SceneType.GAME_PLAY,
				"gfx/loading_0.png", null);
	}
}
