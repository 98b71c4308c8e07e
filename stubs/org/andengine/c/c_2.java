// Stand-in for AndEngine's IEntity.
package org.andengine.c;

public interface c_2 {
	float u();
	float v();
	c_2 s();
	boolean A();
}
