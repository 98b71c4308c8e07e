// Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.a_2;

public class d implements b {
	private final a_2 t;
	private final float x, y, w, h;
	private final boolean rot;

	public d(a_2 t, float x, float y, float w, float h, boolean rotated) {
		this.t = t; this.x = x; this.y = y; this.w = w; this.h = h; rot = rotated;
	}

	public a_2 c() { return t; }
	public float f() { return x / t.width(); }
	public float g() { return (x + (rot ? h : w)) / t.width(); }
	public float h() { return y / t.height(); }
	public float i() { return (y + (rot ? w : h)) / t.height(); }
	public float regionWidth() { return w; }
	public float regionHeight() { return h; }
}
