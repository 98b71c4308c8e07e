/*
 * Listener on the powered-by modifier started in onReady: its a callback calls refreshButtons, so
 * the buttons are set only after that slide reports; b does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class MainMenuShowListener implements org.andengine.c.a.h {

    final MainMenuScene owner;

    MainMenuShowListener(MainMenuScene owner) {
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
