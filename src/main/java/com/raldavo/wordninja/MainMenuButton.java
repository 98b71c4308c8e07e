/*
 * Main-menu button on the result scene. When the touch event's g() is true, it plays the button
 * sound and passes ShowMainMenu, which pushes MAIN_MENU, to runOnUpdateThread. It always returns
 * false.
 */
package com.raldavo.wordninja;

import org.andengine.input.a.a_2;

class MainMenuButton extends org.andengine.c.d.d 
{
	final ResultScene scene; 
	
	MainMenuButton(ResultScene scene, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pX, float pY) 
	{
		if(pSceneTouchEvent.g())
		{
			WordNinjaActivity.getInstance().playButtonSound();
			WordNinjaActivity.getInstance().runOnUpdateThread(new ShowMainMenu(this));
		}
		return false;
	}			
}
