package com.raldavo.wordninja;

import org.andengine.input.a.a_2;

class PlayButton extends org.andengine.c.d.d
{
	final ResultScene scene; 
	
	PlayButton(ResultScene sc, float m, float n, org.andengine.opengl.c.d.b bx, org.andengine.opengl.d.e o)
	{
		super(m, n, bx, o);
		scene = sc;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pX, float pY) 
	{
		if(pSceneTouchEvent.g())
		{
			WordNinjaActivity.getInstance().playButtonSound();
			// The scene change is queued on the update thread, not run inside the touch handler.
			WordNinjaActivity.getInstance().runOnUpdateThread(new ShowGamePlay(this));
		}
		return false;
	}			
}
