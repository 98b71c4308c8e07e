/*
 * Same steps as NextLessonListener, for the lower caption button: level goes up by one, for
 * example 0 to 1, before GAME_PLAY is queued.
 */
package com.raldavo.wordninja;

class NextLevelListener implements ButtonClickListener {

	final LevelEndDialog owner;

	NextLevelListener(LevelEndDialog levelEndDialog) {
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
