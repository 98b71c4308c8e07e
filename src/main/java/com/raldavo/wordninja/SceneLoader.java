/*
 * Builds a sprite from imagePath, then replaces itself with nextScene, passing payload. Two draws
 * move state from INIT through READY to LOADING, and only after that does a count delay down.
 */
package com.raldavo.wordninja;

import org.andengine.b.a.a_2;
import org.andengine.c.c_2;

public class SceneLoader extends BaseScene {

	float delay = 2.0f;
	SceneType nextScene;
	String imagePath;
	Object payload;
	WordNinjaActivity activity2;
	LoaderState state;
	
	public SceneLoader(WordNinjaActivity activity, String imagePath, SceneType nextScene, Object payload) {
		activity2 = activity;
		this.imagePath = imagePath;
		this.payload = payload;
		state = LoaderState.INIT;
		this.nextScene = nextScene;
		b((c_2)activity2.createSprite(0, 0, this.imagePath));
		activity2.unloadUnusedTextures();
	}
	
	@Override
	public void onLoad() {
	}

	@Override
	public void onUnload() {
	}

	@Override
	void onReady() {
	}

	@Override
	protected void d(org.andengine.opengl.util.e pGLState, a_2 pCamera) {
		super.d(pGLState, pCamera);
		if (state == LoaderState.INIT) {
			state = LoaderState.READY;	
		} else if (state == LoaderState.READY) {
			state = LoaderState.LOADING;
		}
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The delay > 0 test makes replaceScene fire once, because once delay drops to 0 or below
		// no later frame enters; at 60 fps the 2.0 seconds last about 120 frames.
		if (state == LoaderState.LOADING && delay > 0.0f) {
			delay -= pSecondsElapsed;
			if (delay <= 0.0f) {
				activity2.replaceScene(nextScene, payload);
			}
		}
	}

	@Override
	public void onDestroy() {
	}
}
