// Stand-in for AndEngine's IVertexBufferObject.
package org.andengine.opengl.d;

import org.andengine.opengl.b.g;
import org.andengine.opengl.util.e;

public interface c {
	void a(e gl, g shader);
	void b(e gl, g shader);
	void a(int mode, int count);
}
