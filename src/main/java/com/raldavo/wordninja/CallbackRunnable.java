package com.raldavo.wordninja;

class CallbackRunnable implements Runnable {

	final SliceTrail owner;

	CallbackRunnable(SliceTrail pSliceTrail) {
		owner = pSliceTrail;
	}

	@Override
	public void run() {
		// Runs restartGame on whichever thread executes this runnable.
		owner.restartGame();
	}
}
