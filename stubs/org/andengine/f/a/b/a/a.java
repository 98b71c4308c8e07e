// Stand-in for AndEngine's IInputStreamOpener.
package org.andengine.f.a.b.a;

import java.io.IOException;
import java.io.InputStream;

public interface a {
	InputStream a() throws IOException;
}
