// Stand-in for AndEngine's GLState (no GL: every call is a no-op).
package org.andengine.opengl.util;

public class e {
	public boolean a() { return false; }
	public void b() {}
	public void o() {}
	public void p() {}
}
