// Stand-in for AndEngine's ITexture (no GL upload: load, unload and bind do nothing).
package org.andengine.opengl.c;

public interface a_2 {
	default void g() {}
	default void h() {}
	default void d(org.andengine.opengl.util.e gl) {}
	// pixel size, for the regions' UVs
	int width();
	int height();
}
