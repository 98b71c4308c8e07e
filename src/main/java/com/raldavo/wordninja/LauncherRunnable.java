package com.raldavo.wordninja;

class LauncherRunnable implements Runnable{
	final SceneLauncher l;
	LauncherRunnable(SceneLauncher p) {
		l = p;
	}
	@Override
	public void run() {
		// Reads the scene field through the launcher when run, not at construction.
		l.scene.A();
	}
}
