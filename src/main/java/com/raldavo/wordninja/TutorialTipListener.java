/*
 * Listener on each tip sprite's modifier: its a callback moves the current tip into
 * previousTipSprite, nulls tipSprite, then calls clearTutorialTip to hand off its disposal.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class TutorialTipListener implements org.andengine.c.a.h {

    final MainMenuScene owner;

    TutorialTipListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void b(org.andengine.f.h.e pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.f.h.e pModifier, c_2 pItem) {
		owner.previousTipSprite = owner.tipSprite;
		owner.tipSprite = null;
		owner.clearTutorialTip();
    }

}
