// Stand-in for the AndEngine TexturePacker extension's TexturePackTextureRegionLibrary: regions by src name.
package org.andengine.d.a.a.a.a.a;

import java.util.HashMap;
import java.util.Map;
import org.andengine.opengl.c.d.d;

public class j {
	final Map<String, d> regions = new HashMap<>();

	public d a(String src) { return regions.get(src); }
}
