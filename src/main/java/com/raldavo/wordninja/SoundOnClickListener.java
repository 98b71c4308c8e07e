/*
 * Handler that MainMenuScene.onLoad attaches to soundOffButton: a click mutes effects and passes
 * true and false back across the pair, and plays no button sound.
 */
package com.raldavo.wordninja;

/**
 * Enables soundOnButton in place of soundOffButton after muteEffects.
 */
class SoundOnClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    SoundOnClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
        owner.activity.muteEffects();
        owner.soundOnButton.b(true);
        owner.soundOffButton.b(false);
    }

}
