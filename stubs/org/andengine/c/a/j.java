// Stand-in for AndEngine's MoveModifier.
package org.andengine.c.a;

public class j extends e {
	public j(float d, float fromX, float toX, float fromY, float toY) { super(d, fromX, toX, fromY, toY, null); }
	void apply(org.andengine.c.a_2 en, float a, float b) { en.d(a, b); }
}
