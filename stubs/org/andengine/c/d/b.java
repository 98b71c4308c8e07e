// Stand-in for AndEngine's ButtonSprite.OnClickListener.
package org.andengine.c.d;

public interface b {
	void a(a_2 button, float lx, float ly);
}
