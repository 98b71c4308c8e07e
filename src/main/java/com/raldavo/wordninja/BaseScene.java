package com.raldavo.wordninja;

import org.andengine.b.a.a_2;

/**
 * A scene becomes ready on its second draw. onReady runs once, because READY has no further
 * transition.
 */
public abstract class BaseScene extends org.andengine.c.b.e {
	
	WordNinjaActivity activity = WordNinjaActivity.getInstance();
	SceneState sceneState = SceneState.INIT;
	
	public abstract void onLoad();

	public abstract void onUnload();

	/**
	 * Invoked once, during the second draw pass of the scene.
	 */
	abstract void onReady();
	
	public abstract void onDestroy();
	
	// Each draw advances the state; the second one makes the scene ready.
    @Override
	protected void d(org.andengine.opengl.util.e pGLState, a_2 pCamera) {
		super.d(pGLState, pCamera);
		if (sceneState == SceneState.INIT) {
			sceneState = SceneState.PRE_READY;
		} else if (sceneState == SceneState.PRE_READY) {
			sceneState = SceneState.READY;
			onReady();
		}
	}
}
