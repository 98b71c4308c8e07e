/*
 * Handler on musicOffButton: it unmutes music, plays the button sound, then passes false to
 * musicOffButton and true to musicOnButton, so the pair swaps.
 */
package com.raldavo.wordninja;

class MusicOffClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    MusicOffClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
        owner.activity.unmuteMusic();
        owner.activity.playButtonSound();
        owner.musicOffButton.b(false);
        owner.musicOnButton.b(true);
    }

}
