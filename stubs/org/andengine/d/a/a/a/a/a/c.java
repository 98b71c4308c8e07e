// Stand-in for the AndEngine TexturePacker extension's TexturePackLoader: parses the XML with SAX.
package org.andengine.d.a.a.a.a.a;

import android.content.res.AssetManager;
import java.io.InputStream;
import javax.xml.parsers.SAXParserFactory;
import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.d.d;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class c {
	private final TextureManager tm;
	private final String base;

	public c(TextureManager tm, String assetBasePath) { this.tm = tm; base = assetBasePath; }

	public b a(AssetManager am, String file) throws org.andengine.d.a.a.a.a.a.a.a {
		j lib = new j();
		a_2[] tex = new a_2[1];
		DefaultHandler h = new DefaultHandler() {
			@Override
			public void startElement(String uri, String local, String name, Attributes at) throws SAXException {
				try {
					// Only the file attribute is read; AndEngine's parser also reads filtering,
					// wrapping and pixel format from this element.
					if (name.equals("texture")) {
						String img = base + req(at, "file");
						tex[0] = new org.andengine.opengl.c.b.a(tm, () -> am.open(img));
					} else if (name.equals("textureregion")) {
						// Regions are keyed by src only; AndEngine's region library also indexes
						// them by id.
						lib.regions.put(req(at, "src"), new d(tex[0], num(at, "x"), num(at, "y"), num(at, "width"),
								num(at, "height"), Boolean.parseBoolean(req(at, "rotated"))));
					} else throw new org.andengine.d.a.a.a.a.a.a.a("unknown element " + name, null);
				} catch (java.io.IOException e) {
					throw new org.andengine.d.a.a.a.a.a.a.a("cannot read the texture", e);
				}
			}
		};
		try (InputStream in = am.open(base + file)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, h);
		} catch (org.andengine.d.a.a.a.a.a.a.a e) {
			throw e;
		} catch (Exception e) {
			throw new org.andengine.d.a.a.a.a.a.a.a("cannot load " + base + file, e);
		}
		return new b(tex[0], lib);
	}

	private static String req(Attributes at, String name) throws SAXException {
		String v = at.getValue(name);
		if (v == null) throw new org.andengine.d.a.a.a.a.a.a.a("missing attribute " + name, null);
		return v;
	}

	private static int num(Attributes at, String name) throws SAXException { return Integer.parseInt(req(at, name)); }
}
