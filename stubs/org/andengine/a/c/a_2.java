// Stand-in for AndEngine's Sound: plays nothing; playing a released sound throws.
package org.andengine.a.c;

import org.andengine.a.AudioManager;

public class a_2 implements AudioManager.Entity {
	private boolean released;

	a_2(AudioManager m) { m.add(this); }

	public void d() { if (released) throw new org.andengine.a.c.a.b(); }
	public void h() { released = true; }
}
