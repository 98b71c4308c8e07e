// Stand-in for the AndEngine TexturePacker extension's TexturePack: a texture and its regions.
package org.andengine.d.a.a.a.a.a;

import org.andengine.opengl.c.a_2;

public class b {
	private final a_2 texture;
	private final j library;

	b(a_2 texture, j library) { this.texture = texture; this.library = library; }

	public j a() { return library; }
	public void b() { texture.g(); }
	public void c() { texture.h(); }
}
