/*
 * Modifier listener for a WordSelectScene: its a callback calls showBackButton on the owner, and
 * its b callback does nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class ShowMenuListener implements org.andengine.c.a.h {

    final WordSelectScene owner;

    ShowMenuListener(WordSelectScene owner) {
        this.owner = owner;
    }

    @Override
    public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
        owner.showBackButton();
    }

}
