package com.raldavo.wordninja;

import org.andengine.input.a.a_2;

class MainMenuButton2 extends org.andengine.c.d.d 
{
	final GameOverScene2 owner;
	
	MainMenuButton2(GameOverScene2 owner, float pX,
			float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.owner = owner;
	}

	/**
	 * Acts only when g() is true and always returns false. The sound plays immediately, and the
	 * menu push is posted to runOnUpdateThread.
	 */
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.g())
		{
			WordNinjaActivity.getInstance().playButtonSound();
			WordNinjaActivity.getInstance().runOnUpdateThread(new MainMenuAction(this));
		}
		return false;
	}	
}
