/*
 * Listener on the powered-by modifier started in onLevelComplete: its a callback calls
 * openSelectedMode to push the scene chosen by the cut, and b does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class MainMenuExitListener implements org.andengine.c.a.h {

    final MainMenuScene owner;

    MainMenuExitListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
        owner.openSelectedMode();
    }

}
