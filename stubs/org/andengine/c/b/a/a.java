// Stand-in for AndEngine's Background (no GL: nothing is cleared).
package org.andengine.c.b.a;

public class a {
	/**
	 * The colour is ignored; AndEngine's Background clears the screen with it each frame.
	 */
	public a(float r, float g, float b) {}
}
