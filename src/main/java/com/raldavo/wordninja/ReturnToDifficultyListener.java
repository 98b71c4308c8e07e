/*
 * Modifier listener for LevelSelectScene's exit animation: a forwards to onModifierFinished, which
 * calls returnToDifficultySelect, and b forwards to the empty onModifierStarted. Both cast the
 * item to c_2, so any other type throws ClassCastException.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ReturnToDifficultyListener implements org.andengine.c.a.h {
    
    final LevelSelectScene scene;
    
    ReturnToDifficultyListener(LevelSelectScene scene) {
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
        scene.returnToDifficultySelect();
    }
}
