// Stand-in for AndEngine's MoveXModifier.
package org.andengine.c.a;

public class k extends e {
	public k(float d, float from, float to) { this(d, from, to, null); }
	public k(float d, float from, float to, h l) { super(d, from, to, 0, 0, l); }
	void apply(org.andengine.c.a_2 en, float a, float b) { en.f(a); }
}
