// Stand-in for AndEngine's OnCreateSceneCallback.
package org.andengine.e;

public interface c { void a(org.andengine.c.b.e scene); }
