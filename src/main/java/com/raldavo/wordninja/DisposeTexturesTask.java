/*
 * Runnable that, for each of the owner menu's current and previous tip sprites still set, calls B
 * then A on it and then nulls that field.
 */
package com.raldavo.wordninja;

class DisposeTexturesTask implements Runnable {

    final MainMenuScene owner;

    DisposeTexturesTask(MainMenuScene owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		if (owner.tipSprite != null) {
			owner.tipSprite.B();
			owner.tipSprite.A();
			owner.tipSprite = null;
		}
		if (owner.previousTipSprite != null) {
			owner.previousTipSprite.B();
			owner.previousTipSprite.A();
			owner.previousTipSprite = null;
		}
	}

}
