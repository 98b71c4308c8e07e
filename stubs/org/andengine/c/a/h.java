// Stand-in for AndEngine's IEntityModifierListener: a = finished, b = started. The game implements
// it with the item typed c_2 or Object; modifiers call the Object form, which reaches either.
package org.andengine.c.a;

import org.andengine.c.c_2;

public interface h {
	default void a(org.andengine.f.h.e m, c_2 item) {}
	default void b(org.andengine.f.h.e m, c_2 item) {}
	default void a(org.andengine.f.h.e m, Object item) { a(m, (c_2) item); }
	default void b(org.andengine.f.h.e m, Object item) { b(m, (c_2) item); }
}
