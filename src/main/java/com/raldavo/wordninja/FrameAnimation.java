/*
 * Plays a Vector of textures by building a new sprite for each frame. h() resets the counters and
 * builds the first frame's sprite. After start(), each update subtracts the elapsed time from
 * frameTimer; when it runs out, the update advances frameIndex, wraps or counts down loopsLeft,
 * and swaps in a sprite for the next texture. Old sprites are not dropped at once: scheduleRemoval
 * queues them in pendingSprites, and a single ClearPendingRunnable posted via runOnUpdateThread
 * drains them later. The listener hears each advance and the end.
 */
package com.raldavo.wordninja;

import java.util.Vector;

import android.opengl.GLES20;

import org.andengine.c.a_2;

public class FrameAnimation extends a_2 {
	/**
	 * Elements are cast to the texture region type when read, and the Vector must not be empty,
	 * since h() reads element 0 during construction.
	 */
	private Vector frames;
	private FrameAnimationListener listener;
	/**
	 * Because loopsLeft == 0 makes the update return early, loopCount 0 keeps the first frame and
	 * never notifies, while -1 wraps forever. Example: loopCount 2 with 3 frames shows 0,1,2,0,1,2
	 * and ends on the sixth timer expiry.
	 */
	private int loopCount, loopsLeft;
	private boolean useAlphaBlend = false;
	Vector pendingSprites = new Vector();
	boolean removalScheduled = false;
	/**
	 * This field initializer runs before the constructor body, so WordNinjaActivity.getInstance()
	 * must already return an instance.
	 */
	private org.andengine.opengl.d.e vertexBufferObjectManager =
			WordNinjaActivity.getInstance().getVertexBufferObjectManager();
	private float frameDuration = 0.0420f;
	private float frameTimer;
	private int frameIndex;
	private org.andengine.c.d.d frameSprite;
	private org.andengine.opengl.c.d.d currentTexture;

	private boolean running = false;  

	/**
	 * @param loopCount Can be 0 (no loops) to -1 (infinite loops)
	 */
	public FrameAnimation(float x, float y, int loopCount,
			Vector frames, FrameAnimationListener listener) {
		super();
		this.loopCount = loopCount;
		this.listener = listener;
		this.V = x;
		this.W = y;
		this.frames = frames;
		h();
	}
	
	/**
	 * Passes false to the sprite's b and queues it. A ClearPendingRunnable is posted only when
	 * none is pending, so frames queued before it runs share one post.
	 */
	private void scheduleRemoval(org.andengine.c.d.d sprite) {
		sprite.b(false);
		pendingSprites.add(sprite);
		if(!removalScheduled) {
			removalScheduled = true;
			WordNinjaActivity.getInstance().runOnUpdateThread(
					new ClearPendingRunnable(this));
		}
	}
	  
	public void start() {
		running = true;
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if(!running) return;
		if(loopsLeft == 0) return;
		// At most one frame advances per update: the timer is reset to frameDuration instead of
		// carrying the overshoot, so a long update still moves a single frame.
		frameTimer -= pSecondsElapsed;
		if(frameTimer <= 0) {
			frameTimer = frameDuration;
			frameIndex++;
			if(frameIndex >= frames.size()) {
				if(loopsLeft == -1) {
					frameIndex = 0;
				} else {
					loopsLeft--;
					if(loopsLeft == 0) {
						scheduleRemoval(frameSprite);
						// Later updates return at loopsLeft == 0 before touching the null sprite,
						// until h() builds a new one.
						frameSprite = null;
						if(listener != null) {
							listener.onAnimationEnd(this);
						}
						return;
					} else {
						frameIndex = 0;
					}
				}
			}
			currentTexture = (org.andengine.opengl.c.d.d)frames.elementAt(frameIndex);
			scheduleRemoval(frameSprite);
			frameSprite = new org.andengine.c.d.d(0, 0, currentTexture, vertexBufferObjectManager);
			b(frameSprite);
			if(useAlphaBlend) frameSprite.a(
	                 GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			frameSprite.j(y());
			if(listener != null) {
				listener.onFrameAdvanced(this);
			}
		}
	}
	
	/**
	 * Hands the animation's A() call to runOnUpdateThread through StartAnimationRunnable instead
	 * of calling it directly.
	 */
	public void detachSafely() {
		WordNinjaActivity.getInstance().runOnUpdateThread(
				new StartAnimationRunnable(this));
	}

	@Override
	public void h() {
		this.loopsLeft = loopCount;
		this.frameIndex = 0;
		this.frameTimer = frameDuration;
		currentTexture = (org.andengine.opengl.c.d.d)frames.elementAt(frameIndex);
		frameSprite = new org.andengine.c.d.d(0, 0, currentTexture, vertexBufferObjectManager);
		b(frameSprite);
		if(useAlphaBlend) frameSprite.a(
                 GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		frameSprite.j(y());

	}
}
