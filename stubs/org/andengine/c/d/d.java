// Stand-in for AndEngine's Sprite (no GL: its size is the region's, nothing is drawn).
package org.andengine.c.d;

public class d extends org.andengine.c.c.c {
	private final org.andengine.opengl.c.d.b region;

	public d(float x, float y, org.andengine.opengl.c.d.b region, org.andengine.opengl.d.e vbom) {
		super(x, y, region.regionWidth(), region.regionHeight());
		this.region = region;
	}

	public org.andengine.opengl.c.d.b o() { return region; }
	/**
	 * Null here; AndEngine's Sprite returns its vertex buffer.
	 */
	public org.andengine.opengl.d.c l() { return null; }
}
