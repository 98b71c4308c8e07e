/*
 * Handler that onLoad attaches to soundOnButton: it unmutes effects before playing the button
 * sound, then passes false to soundOnButton and true to soundOffButton.
 */
package com.raldavo.wordninja;

class SoundOffClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    SoundOffClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
        owner.activity.unmuteEffects();
        owner.activity.playButtonSound();
        owner.soundOnButton.b(false);
        owner.soundOffButton.b(true);
    }

}
