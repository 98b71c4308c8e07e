package com.raldavo.wordninja;

import org.andengine.c.c_2;

/**
 * Constructing this immediately hands a LauncherRunnable to activity.runOnUpdateThread.
 */
public class SceneLauncher {
	WordNinjaActivity activity;
	c_2 scene;
	public SceneLauncher(c_2 s,WordNinjaActivity a) {
		activity = a;
		scene = s;
		launchScene();
	}
	void launchScene(){
		activity.runOnUpdateThread(new LauncherRunnable(this));
	}
}
