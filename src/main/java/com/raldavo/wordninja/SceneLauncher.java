package com.raldavo.wordninja;

import org.andengine.c.c_2;

/**
 * Constructing this immediately hands a LauncherRunnable to activity.runOnUpdateThread.
 */
public class SceneLauncher {
	WordNinjaActivity activity;
	c_2 scene;
	public SceneLauncher(c_2 scene,WordNinjaActivity activity) {
		this.activity = activity;
		this.scene = scene;
		launchScene();
	}
	void launchScene(){
		activity.runOnUpdateThread(new LauncherRunnable(this));
	}
}
