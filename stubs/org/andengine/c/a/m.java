// Stand-in for AndEngine's RotationModifier (degrees).
package org.andengine.c.a;

public class m extends e {
	public m(float d, float from, float to) { super(d, from, to, 0, 0, null); }
	void apply(org.andengine.c.a_2 en, float a, float b) { en.setRotation(a); }
}
