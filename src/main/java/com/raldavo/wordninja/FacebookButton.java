/*
 * Share button on the results screen: on a touch event where g() is true it plays the button
 * sound, then posts through FacebookPostRunnable when com.facebook.bn.i() is non-null, and
 * otherwise shows the activity's need-Facebook dialog.
 */
package com.raldavo.wordninja;

import org.andengine.c.d.d;
import org.andengine.input.a.a_2;

class FacebookButton extends d {
	final ResultScene scene;

	FacebookButton(ResultScene game, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		scene = game;
	}

	@Override
	public boolean a(a_2 sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (sceneTouchEvent.g()) {
			WordNinjaActivity.getInstance().playButtonSound();
			if (com.facebook.bn.i() != null)
				this.scene.activity.runOnUiThread(new FacebookPostRunnable(this));
			else
				this.scene.activity.showNeedFacebookDialog();
		}
		return false;
	}
}
