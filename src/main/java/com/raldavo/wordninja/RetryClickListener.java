package com.raldavo.wordninja;

/**
 * Queues the same scene as the next-stage button but leaves stage and level as they
 * are, so the stage repeats.
 */
class RetryClickListener implements ButtonClickListener 
{
	final LevelEndDialog2 dialog;
	
	RetryClickListener(LevelEndDialog2 dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onButtonClicked(MenuButton button, float x, float y) 
	{
		WordNinjaActivity.getInstance().playButtonSound();
		dialog.activity.queueScene(SceneType.GAME_PLAY, 
				"gfx/loading_0.png", null);
	}
}
