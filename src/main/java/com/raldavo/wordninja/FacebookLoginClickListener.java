/*
 * Click handler for the Facebook off button: it sets loggingIn, which stops the menu passing
 * touches on, then shows progress and starts the Facebook login.
 */
package com.raldavo.wordninja;

class FacebookLoginClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    FacebookLoginClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
		owner.loggingIn = true;
		owner.activity.showProgress();
        owner.activity.loginFacebook();
    }

}
