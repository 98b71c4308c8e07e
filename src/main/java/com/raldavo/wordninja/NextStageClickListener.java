/*
 * Moves GameSession one step along SURVIVAL, WAYSTAGE, UPPER_WAYSTAGE and THRESHOLD, resets level
 * to 1, plays the button sound and queues GAME_PLAY with a loading image.
 */
package com.raldavo.wordninja;

class NextStageClickListener implements ButtonClickListener 
{
	final LevelEndDialog2 dialog;
	
	NextStageClickListener(LevelEndDialog2 dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onButtonClicked(MenuButton button, float x, float y) 
	{			
		GameSession.level = 1;
		
		// THRESHOLD, or any stage not listed, is left unchanged, so the same stage is queued
		// again.
		if (GameSession.stage == GameStage.SURVIVAL)
			GameSession.stage = GameStage.WAYSTAGE;
		else if (GameSession.stage == GameStage.WAYSTAGE)				
			GameSession.stage = GameStage.UPPER_WAYSTAGE;
		else if (GameSession.stage == GameStage.UPPER_WAYSTAGE)				
			GameSession.stage = GameStage.THRESHOLD;				
		
		WordNinjaActivity.getInstance().playButtonSound();
		dialog.activity.queueScene(SceneType.GAME_PLAY, 
				"gfx/loading_0.png", null);
	}
}
