// Stand-in for AndEngine's TextureOptions.
package org.andengine.opengl.c;

public class f {
	public static final f b = new f();
}
