// Stand-in for AndEngine's TextureRegionFactory.
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.a_2;

public class e {
	public static d a(a_2 t) { return new d(t, 0, 0, t.width(), t.height(), false); }
}
