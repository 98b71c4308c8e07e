package com.raldavo.wordninja;

/**
 * The buffer of a Trail; each call writes one part of its vertex data: colour, position or texture coordinates.
 */
public interface SceneLifecycle extends org.andengine.opengl.d.c {
    void onUpdateColor(Trail trail);
    void onUpdateVertices(Trail trail);
    void onUpdateTextureCoordinates(Trail trail);
}
