// Stand-in for AndEngine's Shape (no GL: blending settings are not kept).
package org.andengine.c.c;

public abstract class d extends org.andengine.c.a_2 implements org.andengine.c.b.d {
	protected org.andengine.opengl.b.g r;

	public d(float x, float y, org.andengine.opengl.b.g shader) { super(x, y); r = shader; }

	public void d(boolean blending) {}
	public void a(int src, int dst) {}
	protected void a(org.andengine.opengl.c.d.b region) {}
	protected void a(org.andengine.opengl.c.a_2 texture) {}
	public abstract org.andengine.opengl.d.c l();
	public boolean a(org.andengine.input.a.a_2 ev, float lx, float ly) { return false; }
}
