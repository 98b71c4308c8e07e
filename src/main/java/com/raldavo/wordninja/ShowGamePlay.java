/*
 * Pushes the GAME_PLAY scene; PlayButton hands it to runOnUpdateThread instead of pushing during
 * the touch.
 */
package com.raldavo.wordninja;

class ShowGamePlay implements Runnable
{
	final PlayButton owner;
	
	ShowGamePlay(PlayButton playButton) 
	{
		owner = playButton;
	}
	
	@Override
	public void run() 
	{
		WordNinjaActivity.getInstance().pushScene(SceneType.GAME_PLAY);
	}

}
