package com.raldavo.wordninja;

/**
 * Lifecycle hooks for a scene; each receives the RopeTrail activity driving it.
 */
public interface SceneLifecycle extends org.andengine.opengl.d.c {
    void onLoadResources(RopeTrail activity);
    void onSceneShown(RopeTrail activity);
    void onUnloadResources(RopeTrail activity);
}
