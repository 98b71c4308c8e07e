/*
 * Calls A on the scene held by its SceneLauncher when run.
 */
package com.raldavo.wordninja;

class LauncherRunnable implements Runnable{
	final SceneLauncher launcher;
	LauncherRunnable(SceneLauncher launcher) {
		this.launcher = launcher;
	}
	@Override
	public void run() {
		launcher.scene.A();
	}
}
