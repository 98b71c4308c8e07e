/*
 * Ignores each frame advance and, once the animation ends, detaches it through detachSafely.
 */
package com.raldavo.wordninja;

class DialogCallback implements FrameAnimationListener 
{
	final GameOverScene2 owner;
	
	DialogCallback(GameOverScene2 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onFrameAdvanced(FrameAnimation animation) {
		
	}

	@Override
	public void onAnimationEnd(FrameAnimation animation) 
	{
		animation.detachSafely();
	}
}
