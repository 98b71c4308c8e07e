// Stand-in for AndEngine's ITextureRegion.
package org.andengine.opengl.c.d;

public interface b {
	org.andengine.opengl.c.a_2 c();
	float f();
	float g();
	float h();
	float i();
	// pixel size of the region (sprites take their size from it)
	float regionWidth();
	float regionHeight();
}
