// Stand-in for AndEngine's IModifier (listeners receive the modifier as this type).
package org.andengine.f.h;

public interface e {}
