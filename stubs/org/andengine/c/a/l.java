// Stand-in for AndEngine's MoveYModifier.
package org.andengine.c.a;

public class l extends e {
	public l(float d, float from, float to) { this(d, from, to, null); }
	public l(float d, float from, float to, h l) { super(d, from, to, 0, 0, l); }
	void apply(org.andengine.c.a_2 en, float a, float b) { en.g(a); }
}
