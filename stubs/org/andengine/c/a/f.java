// Stand-in for AndEngine's FadeOutModifier (alpha 1 -> 0).
package org.andengine.c.a;

public class f extends a {
	public f(float d) { this(d, null); }
	public f(float d, h l) { super(d, 1, 0, l); }
}
