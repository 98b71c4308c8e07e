package com.raldavo.wordninja;

class SceneLoadCallback implements org.andengine.b.b.b.a
{
	 final WordNinjaActivity activity;
	 
	 SceneLoadCallback(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
	}

	@Override
	public void a(final org.andengine.b.b.b.b pTimerHandler) {
	   // The order matters: the timer is unregistered, the stack is initialised and the menu is pushed
	   // before backgroundTexture is cleared.
	   activity.K().b(pTimerHandler);
	   activity.gameActive = true;
	   activity.initSceneStack();
	   activity.pushScene(SceneType.MAIN_MENU);
	   activity.backgroundTexture.c().h();
	   // From here on, backgroundTexture reads as null.
	   activity.backgroundTexture = null;
	 }
}
