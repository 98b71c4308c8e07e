/*
 * Click handler for the more-games button: it plays the button sound, then calls loadAd on the
 * activity singleton instead of going through the owner.
 */
package com.raldavo.wordninja;

class MoreGamesClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    MoreGamesClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
        WordNinjaActivity.getInstance().playButtonSound();
    	WordNinjaActivity.getInstance().loadAd();
    }

}
