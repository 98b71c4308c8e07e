// Stand-in for AndEngine's SequenceEntityModifier.
package org.andengine.c.a;

public class o implements g {
	private final g[] m;
	private int at;

	public o(g... m) { this.m = m; }

	public float run(float dt, org.andengine.c.a_2 en) {
		for (; at < m.length; at++) if ((dt = m[at].run(dt, en)) < 0) return -1;
		return dt;
	}

	public void reset() { at = 0; for (g x : m) x.reset(); }
}
