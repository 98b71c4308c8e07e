/*
 * Runnable that calls A on the owner menu's previous tip sprite, if one is set, and then clears
 * that field.
 */
package com.raldavo.wordninja;

class DisposeTipTask implements Runnable {

	final MainMenuScene owner;
	
    DisposeTipTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.previousTipSprite != null) {
			owner.previousTipSprite.A();
			owner.previousTipSprite = null;
		}
	}

}
