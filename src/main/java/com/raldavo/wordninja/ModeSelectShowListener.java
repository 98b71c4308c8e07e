/*
 * Listener on the title modifier started in ModeSelectScene.onReady: its a callback calls
 * refreshButtons, which passes true to the three cut buttons, and b does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ModeSelectShowListener implements org.andengine.c.a.h {

    final ModeSelectScene owner;

    ModeSelectShowListener(ModeSelectScene owner) {
        this.owner = owner;
    }

    @Override
    public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
        owner.refreshButtons();
    }

}
