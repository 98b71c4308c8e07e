// Stand-in for AndEngine's TiledTextureRegion: its size and UVs are those of its first tile.
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.a_2;

public class f implements b {
	private final a_2 t;
	private final b r;

	/**
	 * Only the first tile is kept, while AndEngine's TiledTextureRegion follows its current tile
	 * index.
	 */
	public f(a_2 t, b... tiles) { this.t = t; r = tiles[0]; }

	public a_2 c() { return t; }
	public float f() { return r.f(); }
	public float g() { return r.g(); }
	public float h() { return r.h(); }
	public float i() { return r.i(); }
	public float regionWidth() { return r.regionWidth(); }
	public float regionHeight() { return r.regionHeight(); }
}
