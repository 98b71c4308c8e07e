// Stand-in for AndEngine's DelayModifier.
package org.andengine.c.a;

public class b extends e {
	public b(float d) { this(d, null); }
	public b(float d, h l) { super(d, 0, 0, 0, 0, l); }
	void apply(org.andengine.c.a_2 en, float a, float b) {}
}
