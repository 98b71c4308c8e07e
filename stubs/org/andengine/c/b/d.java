// Stand-in for AndEngine's ITouchArea.
package org.andengine.c.b;

public interface d {
	// contains, in scene coordinates
	boolean a(float x, float y);
	// onAreaTouched, in local coordinates; true = consumed
	boolean a(org.andengine.input.a.a_2 ev, float lx, float ly);
}
