// Stand-in for AndEngine's RectangularShape (the game never names it): size, scaled size, hit test.
package org.andengine.c.c;

public abstract class c extends d {
	public c(float x, float y, float w, float h) { super(x, y, null); rectW = w; rectH = h; }

	public float d() { return rectW; }
	public float e() { return rectH; }
	public float f() { return rectW * w(); }
	public float g() { return rectH * x(); }
	// scene point inside the shape, through the parents' and its own position, rotation and scale
	public boolean a(float x, float y) {
		float[] p = sceneToLocal(x, y);
		return p[0] >= 0 && p[0] <= rectW && p[1] >= 0 && p[1] <= rectH;
	}
}
