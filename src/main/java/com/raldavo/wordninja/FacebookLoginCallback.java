/*
 * Main-menu login callback: an exception, or a false session.a(), passes false to facebookOnButton
 * and true to facebookOffButton; any other outcome gives the reverse.
 */
package com.raldavo.wordninja;

class FacebookLoginCallback implements com.facebook.cb {

    final MainMenuScene owner;

    FacebookLoginCallback(MainMenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void a(
            com.facebook.bn session, com.facebook.cg state, Exception exception) {
        if (exception != null || !session.a()) {
        	owner.facebookOnButton.b(false);
        	owner.facebookOffButton.b(true);
        } else {
        	owner.facebookOnButton.b(true);
        	owner.facebookOffButton.b(false);
        }
    }
}
