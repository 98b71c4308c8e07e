// Stand-in for AndEngine's IEntityModifier (the game never names it).
package org.andengine.c.a;

/**
 * AndEngine's onUpdate returns the seconds a modifier used, whereas run here reports leftover
 * time.
 */
public interface g extends org.andengine.f.h.e {
	// advances dt seconds on the entity; returns the seconds left over once finished, else -1
	float run(float dt, org.andengine.c.a_2 entity);
	void reset();
}
