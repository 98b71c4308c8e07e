// Stand-in for AndEngine's Music: plays nothing, keeps its state.
package org.andengine.a.b;

import org.andengine.a.AudioManager;

public class a_2 implements AudioManager.Entity {
	private final AudioManager m;
	private boolean playing, looping;

	a_2(AudioManager m) { this.m = m; m.add(this); }

	public void a(boolean loop) { looping = loop; }
	/**
	 * Ignores the seek, unlike AndEngine's Music, which seeks its MediaPlayer.
	 */
	public void a(int ms) {}
	public void d() { playing = true; }
	public void e() { playing = false; }
	public void f() { playing = true; }
	public void g() { playing = false; }
	public void h() { playing = false; m.b(this); }
	public boolean j() { return playing; }
}
