// Stand-in for AndEngine's VertexBufferObjectAttributesBuilder.
package org.andengine.opengl.d.a;

public class d {
	public d(int count) {}

	/**
	 * Ignores every argument, while AndEngine's builder records each attribute.
	 */
	public d a(int location, String name, int size, int glType, boolean normalized) { return this; }
	public c a() { return new c(); }
}
