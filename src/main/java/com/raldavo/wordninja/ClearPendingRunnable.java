/*
 * Drains a FrameAnimation's pendingSprites queue. Each queued sprite goes to the animation's c
 * method, the Vector is emptied, and removalScheduled is cleared so the next scheduleRemoval posts
 * a fresh runnable.
 */
package com.raldavo.wordninja;

import java.util.Iterator;

class ClearPendingRunnable implements Runnable {
	final FrameAnimation animation;
	ClearPendingRunnable(FrameAnimation animation) {
		this.animation = animation;
	}
	@Override
	public void run() {
		for(Iterator i = animation.pendingSprites.iterator(); i.hasNext(); ) {
			animation.c((org.andengine.c.d.d)i.next());
		}
		this.animation.pendingSprites.removeAllElements();
		this.animation.removalScheduled = false;
	}
}
