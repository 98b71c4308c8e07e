// Stand-in for AndEngine's HighPerformanceVertexBufferObject: keeps the CPU buffer, no GL calls.
package org.andengine.opengl.d;

import org.andengine.opengl.util.e;

public class b implements c {
	protected float[] a_3;

	public b(org.andengine.opengl.d.e vbom, int capacity, a_2 drawType, boolean autoDispose, org.andengine.opengl.d.a.c attributes) {
		a_3 = new float[capacity];
	}

	public void e() {}
	public void a(e gl, org.andengine.opengl.b.g shader) {}
	public void b(e gl, org.andengine.opengl.b.g shader) {}
	/**
	 * Draws nothing, while AndEngine issues glDrawArrays with this mode and count.
	 */
	public void a(int mode, int count) {}
}
