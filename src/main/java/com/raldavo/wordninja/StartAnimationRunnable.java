/*
 * Runnable that FrameAnimation.detachSafely posts, so the animation's A() call happens only when
 * the runnable runs.
 */
package com.raldavo.wordninja;

class StartAnimationRunnable implements Runnable {
	final FrameAnimation animation;
	StartAnimationRunnable(FrameAnimation animation) {
		this.animation = animation;
	}
	@Override
	public void run() {
		this.animation.A();
	}
}
