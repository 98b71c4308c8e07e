// Stand-in for AndEngine's Camera (the surface is taken to be the camera's size).
package org.andengine.b.a;

public class a_2 {
	private final float w, h;

	/**
	 * The x and y are dropped here, whereas AndEngine's Camera keeps them.
	 */
	public a_2(float x, float y, float w, float h) { this.w = w; this.h = h; }

	public float e() { return w; }
	public float f() { return h; }
	public int o() { return (int) w; }
	public int p() { return (int) h; }
}
