/*
 * FrameAnimation calls onFrameAdvanced after each new frame sprite and onAnimationEnd when
 * loopsLeft reaches zero.
 */
package com.raldavo.wordninja;

public interface FrameAnimationListener {
	void onFrameAdvanced(FrameAnimation source);
	void onAnimationEnd(FrameAnimation source);
}
