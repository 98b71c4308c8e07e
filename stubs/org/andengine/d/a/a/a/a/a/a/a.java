// Stand-in for the AndEngine TexturePacker extension's TexturePackParseException.
package org.andengine.d.a.a.a.a.a.a;

public class a extends org.xml.sax.SAXException {
	public a(String msg, Exception cause) { super(msg, cause); }
}
