package com.raldavo.wordninja;

/**
 * Enables soundOnButton in place of soundOffButton after muteMusic.
 */
class SoundOnClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    SoundOnClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
        owner.activity.muteMusic();
        owner.soundOnButton.b(true);
        owner.soundOffButton.b(false);
    }

}
