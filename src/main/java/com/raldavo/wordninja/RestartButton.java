package com.raldavo.wordninja;

import org.andengine.input.a.a_2;

class RestartButton extends org.andengine.c.d.d 
{
	final GameOverScene2 owner;
	
	RestartButton(GameOverScene2 owner, float pX,
			float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.owner = owner;
	}

	/**
	 * Acts only when g() is true. It returns false either way, so the touch is never reported as
	 * consumed. The sound plays right away, and the scene change is posted to runOnUpdateThread.
	 */
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.g())
		{
			WordNinjaActivity.getInstance().playButtonSound();			
			WordNinjaActivity.getInstance().runOnUpdateThread(new RestartGameAction(this));
		}
		return false;
	}	
}
