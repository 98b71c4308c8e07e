/*
 * Modifier listener for a WordSelectScene: its a callback calls returnToWordSelectMenu on the
 * owner, and its b callback does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ModeDispatchListener implements org.andengine.c.a.h {

    final WordSelectScene owner;

    ModeDispatchListener(WordSelectScene owner) {
        this.owner = owner;
    }

    @Override
    public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
        owner.returnToWordSelectMenu();
    }

}
