// Stand-in for AndEngine's EngineOptions; touch, audio and sound options are accepted and not needed.
package org.andengine.b.c;

import org.andengine.b.a.a_2;

public class b {
	public final boolean fullscreen;
	public final a_2 camera;
	public h wakeLock;
	private final Touch touch = new Touch();
	private final Audio audio = new Audio();

	/**
	 * Orientation and policy are dropped; AndEngine's EngineOptions keeps both for the activity to
	 * apply.
	 */
	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.c policy, a_2 camera) {
		this.fullscreen = fullscreen; this.camera = camera;
	}

	public Touch c() { return touch; }
	public Audio d() { return audio; }
	public b a(h w) { wakeLock = w; return this; }

	public static class Touch { public Touch a(boolean multiTouch) { return this; } }
	public static class Sound { public Sound a(int maxStreams) { return this; } }
	public static class Audio {
		private final Sound sound = new Sound();
		public Audio a(boolean needsSound) { return this; }
		public Audio b(boolean needsMusic) { return this; }
		public Sound a() { return sound; }
	}
}
