/*
 * Modifier listener for LevelSelectScene's entry animation: a forwards to onModifierFinished,
 * which calls showBackButton, and b forwards to the empty onModifierStarted. Each casts the item
 * to c_2 first, throwing ClassCastException for other types.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ShowBackButtonListener implements org.andengine.c.a.h {
    
    final LevelSelectScene scene;
    
    ShowBackButtonListener(LevelSelectScene scene) {
        this.scene = scene;
    }
    
    @Override
    public void a(org.andengine.f.h.e modifier, Object item) {
        onModifierFinished(modifier, (c_2) item);
    }

    @Override
    public void b(org.andengine.f.h.e modifier, Object item) {
        onModifierStarted(modifier, (c_2) item);
    }

    public void onModifierStarted(org.andengine.f.h.e modifier, c_2 item) {}
    public void onModifierFinished(org.andengine.f.h.e modifier, c_2 item) {
        scene.showBackButton();
    }
}
