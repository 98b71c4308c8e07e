/*
 * Handler on musicOnButton: it mutes music, plays the button sound, then passes false to
 * musicOnButton and true to musicOffButton, the reverse of MusicOffClickListener.
 */
package com.raldavo.wordninja;

class MusicOnClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    MusicOnClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
        owner.activity.muteMusic();
        owner.activity.playButtonSound();
        owner.musicOnButton.b(false);
        owner.musicOffButton.b(true);
    }

}
