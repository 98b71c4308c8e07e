package com.raldavo.wordninja;

/**
 * Lifecycle hooks for a scene; each receives the Trail driving it.
 */
public interface SceneLifecycle extends org.andengine.opengl.d.c {
    void onLoadResources(Trail activity);
    void onSceneShown(Trail activity);
    void onUnloadResources(Trail activity);
}
