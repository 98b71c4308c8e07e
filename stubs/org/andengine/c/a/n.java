// Stand-in for AndEngine's ScaleModifier.
package org.andengine.c.a;

public class n extends e {
	public n(float d, float from, float to) { this(d, from, to, from, to); }
	public n(float d, float fromX, float toX, float fromY, float toY) { super(d, fromX, toX, fromY, toY, null); }
	void apply(org.andengine.c.a_2 en, float a, float b) { en.e(a, b); }
}
