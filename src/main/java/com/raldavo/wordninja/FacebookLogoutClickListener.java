/*
 * Click handler for the Facebook on button: it plays the button sound and logs out only when
 * currently logged in, then passes false to facebookOnButton and true to facebookOffButton either
 * way.
 */
package com.raldavo.wordninja;

import android.util.Log;

class FacebookLogoutClickListener implements ButtonClickListener {

    final MainMenuScene owner;

    FacebookLogoutClickListener(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(MenuButton button, float x, float y) {
        owner.activity.playButtonSound();
        Log.d("trace","Clicked Callback");
        if (owner.activity.isFacebookLoggedIn()) {
            owner.activity.logoutFacebook();
        }
        owner.facebookOnButton.b(false);
        owner.facebookOffButton.b(true);
    }

}
