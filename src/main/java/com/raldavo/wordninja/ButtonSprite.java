/*
 * Touchable sprite tied to a GameOverScene2 dialog: on touch events that pass g(), it plays the
 * button sound, then either posts a FeedShareTask to the UI thread or shows the need-Facebook
 * dialog, and it returns false in every case.
 */
package com.raldavo.wordninja;

import org.andengine.input.a.a_2;

class ButtonSprite extends org.andengine.c.d.d {
	
	final GameOverScene2 dialog;

	ButtonSprite(GameOverScene2 gameOverScene, float pX, float pY,
			org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObject) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		dialog = gameOverScene;
	}
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY){
		if(pSceneTouchEvent.g()){
			WordNinjaActivity.getInstance().playButtonSound();
			// Only act directly when a Facebook session is open
			if(com.facebook.bn.i() != null){
				this.dialog.activity.runOnUiThread(new FeedShareTask(this));
			}else{
				this.dialog.activity.showNeedFacebookDialog();
			}
		}
		return false;
	}
}
