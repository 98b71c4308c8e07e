package com.raldavo.wordninja;

class CallbackRunnable implements Runnable {

	final Trail owner;

	CallbackRunnable(Trail pTrail) {
		owner = pTrail;
	}

	@Override
	public void run() {
		// Detaches the finished trail on whichever thread executes this runnable.
		owner.A();
	}
}
