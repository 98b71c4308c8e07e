// Stand-in for AndEngine's IOnSceneTouchListener.
package org.andengine.c.b;

public interface c {
	boolean a(e scene, org.andengine.input.a.a_2 ev);
}
