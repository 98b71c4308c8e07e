// Stand-in for AndEngine's AlphaModifier.
package org.andengine.c.a;

public class a extends e {
	public a(float d, float from, float to) { this(d, from, to, null); }
	public a(float d, float from, float to, h l) { super(d, from, to, 0, 0, l); }
	void apply(org.andengine.c.a_2 en, float a, float b) { en.j(a); }
}
