/*
 * Runnable that, when run, pushes SceneType.GAME_PLAY through the activity singleton.
 */
package com.raldavo.wordninja;

class RestartGameAction implements Runnable 
{
	final RestartButton button;
	
	RestartGameAction(RestartButton button)
	{
		this.button = button;
	}
	
	@Override
	public void run() 
	{
		WordNinjaActivity.getInstance().pushScene(SceneType.GAME_PLAY);
	}
}
